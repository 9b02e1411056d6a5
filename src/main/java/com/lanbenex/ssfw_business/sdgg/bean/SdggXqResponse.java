/*
 * Holder for a reply that has code and msg beside a two-level data wrapper. The outer data is a
 * DataBeanX, whose own data is the DataBean with five string fields. A reader reaches those fields
 * through getData().getData(), so each level has to be checked for null in turn.
 */
package com.lanbenex.ssfw_business.sdgg.bean;

/**
 * The answer of the delivery-notice detail: code "0" with the notice in data.data.
 */
public class SdggXqResponse {
    /**
     * Kept as a string, so a check compares text, as in "0".equals(getCode()); an absent code
     * leaves it null.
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
     * This is only the wrapper level; the X suffix keeps its name apart from the inner DataBean.
     */
    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * All five fields, ggrq included, stay strings as received; nothing here parses or checks
         * them.
         */
        public static class DataBean {
            private String ah;
            private String fymc;
            private String mc;
            private String ggrq;
            private String ggnr;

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

            public String getGgnr() {
                return ggnr;
            }

            public void setGgnr(String ggnr) {
                this.ggnr = ggnr;
            }
        }
    }
}
