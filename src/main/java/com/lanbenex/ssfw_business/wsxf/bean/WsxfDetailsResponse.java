/*
 * Holds one petition's detail answer as parsed from JSON: code and msg at the top, and data with
 * one xfxx object and the ajxx and hfxx lists.
 */
package com.lanbenex.ssfw_business.wsxf.bean;

import java.util.List;

/** One petition: its text (xfxx), the cases it names (ajxx) and the court's answers (hfxx). */
public class WsxfDetailsResponse {
    private String code;
    private String msg;
    /**
     * Stays null when the answer has no data key, so it must be checked before getXfxx, getAjxx or
     * getHfxx is called.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so the parser can build it without an enclosing response object.
     */
    public static class DataBean {
        private XfxxBean xfxx;
        /**
         * ajxx and hfxx are lists while xfxx is one object, matching a JSON array and a JSON
         * object; either list is null, not empty, when its key is missing.
         */
        private List<AjxxBean> ajxx;
        private List<HfxxBean> hfxx;

        public XfxxBean getXfxx() {
            return xfxx;
        }

        public List<AjxxBean> getAjxx() {
            return ajxx;
        }

        public List<HfxxBean> getHfxx() {
            return hfxx;
        }

        public void setXfxx(XfxxBean xfxx) {
            this.xfxx = xfxx;
        }

        public void setAjxx(List<AjxxBean> ajxx) {
            this.ajxx = ajxx;
        }

        public void setHfxx(List<HfxxBean> hfxx) {
            this.hfxx = hfxx;
        }

        public static class XfxxBean {
            private String xfnr;

            public String getXfnr() {
                return xfnr;
            }

            public void setXfnr(String xfnr) {
                this.xfnr = xfnr;
            }
        }

        /**
         * The setters let the parser fill each field by key name; for example, the key "ah" goes
         * through setAh.
         */
        public static class AjxxBean {
            private String ah;
            private String jbfy;

            public String getAh() {
                return ah;
            }

            public String getJbfy() {
                return jbfy;
            }

            public void setAh(String ah) {
                this.ah = ah;
            }

            public void setJbfy(String jbfy) {
                this.jbfy = jbfy;
            }
        }

        public static class HfxxBean {
            private String clrq;
            private String hfnr;

            public String getClrq() {
                return clrq;
            }

            public String getHfnr() {
                return hfnr;
            }

            public void setClrq(String clrq) {
                this.clrq = clrq;
            }

            public void setHfnr(String hfnr) {
                this.hfnr = hfnr;
            }
        }
    }
}
