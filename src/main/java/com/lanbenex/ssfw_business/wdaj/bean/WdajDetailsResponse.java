package com.lanbenex.ssfw_business.wdaj.bean;

import java.util.List;

/**
 * The answer of a case detail (/ssfw_app/app/wajajxx): code "0" with the case (ajxx) and its steps (lcjd).
 */
public class WdajDetailsResponse {
    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private AjxxBean ajxx;
        private List<LcjdBean> lcjd;

        public AjxxBean getAjxx() {
            return ajxx;
        }

        public void setAjxx(AjxxBean ajxx) {
            this.ajxx = ajxx;
        }

        public List<LcjdBean> getLcjd() {
            return lcjd;
        }

        public void setLcjd(List<LcjdBean> lcjd) {
            this.lcjd = lcjd;
        }

        public static class AjxxBean {
            private String ah;
            private String ayms;
            private String zt;

            public String getAh() {
                return ah;
            }

            public void setAh(String ah) {
                this.ah = ah;
            }

            public String getAyms() {
                return ayms;
            }

            public void setAyms(String ayms) {
                this.ayms = ayms;
            }

            public String getZt() {
                return zt;
            }

            public void setZt(String zt) {
                this.zt = zt;
            }
        }

        public static class LcjdBean {
            private String hddc;
            private String kssj;
            private String jssj;

            public String getHddc() {
                return hddc;
            }

            public void setHddc(String hddc) {
                this.hddc = hddc;
            }

            public String getKssj() {
                return kssj;
            }

            public void setKssj(String kssj) {
                this.kssj = kssj;
            }

            public String getJssj() {
                return jssj;
            }

            public void setJssj(String jssj) {
                this.jssj = jssj;
            }
        }
    }
}
