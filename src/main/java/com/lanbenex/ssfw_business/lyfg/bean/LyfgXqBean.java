/*
 * Response bean that extends CommonResponse and holds an int count plus one nested LyfgXqData
 * object with two String fields.
 */
package com.lanbenex.ssfw_business.lyfg.bean;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;

public class LyfgXqBean extends CommonResponse {
    /**
     * Defaults to 0 when never set; nothing here ties it to data, so count and data are set
     * separately.
     */
    private int count;
    private LyfgXqData data;


    public int getCount() {
        return count;
    }

    public LyfgXqData getData() {
        return data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(LyfgXqData data) {
        this.data = data;
    }

    /**
     * Unlike LyfgCxData, this nested holder does not implement Serializable.
     */
    public static class LyfgXqData {
        private String dfnr;
        private String dfrq;


        public String getDfnr() {
            return dfnr;
        }

        public String getDfrq() {
            return dfrq;
        }

        public void setDfnr(String dfnr) {
            this.dfnr = dfnr;
        }

        public void setDfrq(String dfrq) {
            this.dfrq = dfrq;
        }
    }
}
