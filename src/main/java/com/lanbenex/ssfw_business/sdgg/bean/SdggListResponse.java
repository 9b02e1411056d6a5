/*
 * Mirrors the notice list JSON for fastjson: code and msg at the top, then data, whose own data
 * field holds the notices. SdggListCallback treats code "0" as success and reads
 * getData().getData().
 */
package com.lanbenex.ssfw_business.sdgg.bean;

import java.util.List;

/**
 * The answer of the delivery-notice list: code "0" with the page of notices in data.data.
 */
public class SdggListResponse {
    /**
     * code is compared as the string "0", so a value such as "00" does not count as success.
     */
    private String code;
    private String msg;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Two levels are both named data: this outer object and, inside it, the list. Either may be
     * null in a reply.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One notice row. Every value, the date ggrq included, stays a string, so no date parsing
         * happens when the row is bound.
         */
        public static class DataBean {
            /**
             * The getters and setters carry no checks, so a key missing from the JSON leaves its
             * field null.
             */
            private String ggsdid;
            private String ggbt;
            private String ah;
            private String fymc;
            private String mc;
            private String ggrq;

            public String getGgsdid() {
                return ggsdid;
            }

            public void setGgsdid(String ggsdid) {
                this.ggsdid = ggsdid;
            }

            public String getGgbt() {
                return ggbt;
            }

            public void setGgbt(String ggbt) {
                this.ggbt = ggbt;
            }

            public String getAh() {
                return ah;
            }

            public void setAh(String ah) {
                this.ah = ah;
            }

            public String getFymc() {
                return fymc;
            }

            public void setFymc(String fymc) {
                this.fymc = fymc;
            }

            public String getMc() {
                return mc;
            }

            public void setMc(String mc) {
                this.mc = mc;
            }

            public String getGgrq() {
                return ggrq;
            }

            public void setGgrq(String ggrq) {
                this.ggrq = ggrq;
            }
        }
    }
}
