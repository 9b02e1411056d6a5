/*
 * Response bean that extends CommonResponse and holds one nested YzmData object with two String
 * fields, both null until set.
 */
package com.lanbenex.ssfw_business.lyfg.bean;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;

public class YzmBean extends CommonResponse {
    private YzmData data;



    public YzmData getData() {
        return data;
    }


    public void setData(YzmData data) {
        this.data = data;
    }


    /**
     * Plain holder with no Serializable marker; values pass through the getters and setters
     * unchanged.
     */
    public static class YzmData {
        private String yxqx;
        private String zym;

        public String getYxqx() {
            return yxqx;
        }

        public String getZym() {
            return zym;
        }

        public void setYxqx(String yxqx) {
            this.yxqx = yxqx;
        }

        public void setZym(String zym) {
            this.zym = zym;
        }
    }
}
