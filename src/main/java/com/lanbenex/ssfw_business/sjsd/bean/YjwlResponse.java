/*
 * Plain holder for a tracking reply: code and msg as strings, and the steps as a list of Data.
 */
package com.lanbenex.ssfw_business.sjsd.bean;

import java.util.List;

/** The mail's tracking: code "000" with its steps. */
public class YjwlResponse {
    /**
     * Text, so "000".equals(getCode()) matches while "0" would not.
     */
    private String code;
    private String msg;
    /**
     * Kept in the order received; nothing sorts it, and it is null when never set.
     */
    private List<Data> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /** One step: where, what, when. */
    public static class Data {
        /**
         * All three step fields stay strings; nothing parses CLSJ as a time.
         */
        private String CLDD;
        private String CLZT;
        private String CLSJ;

        public String getCLDD() {
            return CLDD;
        }

        public void setCLDD(String CLDD) {
            this.CLDD = CLDD;
        }

        public String getCLZT() {
            return CLZT;
        }

        public void setCLZT(String CLZT) {
            this.CLZT = CLZT;
        }

        public String getCLSJ() {
            return CLSJ;
        }

        public void setCLSJ(String CLSJ) {
            this.CLSJ = CLSJ;
        }
    }
}
