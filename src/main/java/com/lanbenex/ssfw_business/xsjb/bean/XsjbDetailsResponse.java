/*
 * Holds a details reply: a status code and message, two top-level text fields, and a list of
 * ClxxBean entries, each with six text fields. It has only plain getters and setters with no
 * logic. Bean-based JSON libraries such as fastjson match keys through these accessor pairs, so
 * renaming one changes the expected key.
 */
package com.lanbenex.ssfw_business.xsjb.bean;

import java.util.List;

public class XsjbDetailsResponse {

    private String code;
    private String msg;
    private String tgnr;
    private String xsly;
    /**
     * Stays null until set and has no default empty list, so readers must handle a missing list.
     */
    private List<ClxxBean> clxx;

    public List<ClxxBean> getClxx() {
        return clxx;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTgnr() {
        return tgnr;
    }

    public String getXsly() {
        return xsly;
    }

    public void setClxx(List<ClxxBean> clxx) {
        this.clxx = clxx;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTgnr(String tgnr) {
        this.tgnr = tgnr;
    }

    public void setXsly(String xsly) {
        this.xsly = xsly;
    }

    /**
     * One entry of clxx; all six values are kept as strings with no parsing or checks.
     */
    public static class ClxxBean {

        private String clrq;
        private String clrxm;
        private String gxxxzt;
        private String hfnr;
        private String xsbh;
        private String xszt;

        public String getClrq() {
            return clrq;
        }

        public String getClrxm() {
            return clrxm;
        }

        public String getGxxxzt() {
            return gxxxzt;
        }

        public String getHfnr() {
            return hfnr;
        }

        public String getXsbh() {
            return xsbh;
        }

        public String getXszt() {
            return xszt;
        }

        public void setClrq(String clrq) {
            this.clrq = clrq;
        }

        public void setClrxm(String clrxm) {
            this.clrxm = clrxm;
        }

        public void setGxxxzt(String gxxxzt) {
            this.gxxxzt = gxxxzt;
        }

        public void setHfnr(String hfnr) {
            this.hfnr = hfnr;
        }

        public void setXsbh(String xsbh) {
            this.xsbh = xsbh;
        }

        public void setXszt(String xszt) {
            this.xszt = xszt;
        }
    }
}
