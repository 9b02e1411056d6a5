/*
 * Holds the parsed details of one case: a code and message, plus a data object with the case
 * record, its hearing list, its party list and its process-node list. CaseDetailsCallback treats
 * the answer as usable only when data and its ajxx are both present, and then hands the whole
 * response to WdajDetailsActivity. Every class here implements Serializable, so an instance and
 * all its nested objects can be written out as one graph.
 */
package com.lanbenex.ssfw_business.wdaj.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of a case's details: the case, its hearings, parties and process nodes.
 */
public class WdajDetailsResponse implements Serializable {

    /**
     * Read only as a string; CaseDetailsCallback decides on data and ajxx being present, not on
     * this code, so an answer that has data passes whatever code it carries.
     */
    private String code;
    /**
     * Becomes the toast text in CaseDetailsCallback when data or ajxx is missing.
     */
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

    /**
     * Like the other classes here it declares no serialVersionUID, so Java derives one from the
     * class's shape, and adding or removing a member makes copies written earlier fail to read
     * back. A list the answer omits stays null rather than empty, since nothing here gives these
     * fields a default.
     */
    public static class DataBean implements Serializable {
        /**
         * The only field CaseDetailsCallback requires; when it is null the detail screen is not
         * filled at all.
         */
        private AjxxBean ajxx;
        /**
         * Hearing entries in the order the answer lists them; this class neither sorts nor filters
         * them.
         */
        private List<KtxxBean> ktxx;
        private List<DsrBean> dsr;
        private List<LcjdBean> lcjd;

        /**
         * Returns the stored object itself, so any change a caller makes to it also shows up in
         * this response.
         */
        public AjxxBean getAjxx() {
            return ajxx;
        }

        public void setAjxx(AjxxBean ajxx) {
            this.ajxx = ajxx;
        }

        public List<KtxxBean> getKtxx() {
            return ktxx;
        }

        public void setKtxx(List<KtxxBean> ktxx) {
            this.ktxx = ktxx;
        }

        public List<DsrBean> getDsr() {
            return dsr;
        }

        public void setDsr(List<DsrBean> dsr) {
            this.dsr = dsr;
        }

        public List<LcjdBean> getLcjd() {
            return lcjd;
        }

        public void setLcjd(List<LcjdBean> lcjd) {
            this.lcjd = lcjd;
        }

        /** The case. */
        public static class AjxxBean implements Serializable {
            /**
             * Fields and accessors sit side by side in this class; getters and setters pair with
             * fields by name, so where a declaration sits has no effect. Every value of the case
             * record is a String that nothing here parses or checks.
             */
            private String zt;

            public String getZt() {
                return zt;
            }

            public void setZt(String zt) {
                this.zt = zt;
            }

            /**
             * ah, ayms, lsh, larq, zt and fydm carry the same names as fields of a case in
             * WdajListResponse, but the two classes are separate and nothing here copies values
             * between them.
             */
            private String ah;

            public String getAh() {
                return ah;
            }

            public void setAh(String ah) {
                this.ah = ah;
            }

            private String ayms;

            public String getAyms() {
                return ayms;
            }

            public void setAyms(String ayms) {
                this.ayms = ayms;
            }

            private String lsh;

            public String getLsh() {
                return lsh;
            }

            public void setLsh(String lsh) {
                this.lsh = lsh;
            }

            private String sarq;

            public String getSarq() {
                return sarq;
            }

            public void setSarq(String sarq) {
                this.sarq = sarq;
            }

            private String larq;

            public String getLarq() {
                return larq;
            }

            public void setLarq(String larq) {
                this.larq = larq;
            }

            private String ajslf;

            public String getAjslf() {
                return ajslf;
            }

            public void setAjslf(String ajslf) {
                this.ajslf = ajslf;
            }

            private String cbr;

            public String getCbr() {
                return cbr;
            }

            public void setCbr(String cbr) {
                this.cbr = cbr;
            }

            private String spzh;

            public String getSpzh() {
                return spzh;
            }

            public void setSpzh(String spzh) {
                this.spzh = spzh;
            }

            private String sycx;

            public String getSycx() {
                return sycx;
            }

            public void setSycx(String sycx) {
                this.sycx = sycx;
            }

            private String hycy;

            public String getHycy() {
                return hycy;
            }

            public void setHycy(String hycy) {
                this.hycy = hycy;
            }

            private String sjy;

            public String getSjy() {
                return sjy;
            }

            public void setSjy(String sjy) {
                this.sjy = sjy;
            }

            private String jafs;

            public String getJafs() {
                return jafs;
            }

            public void setJafs(String jafs) {
                this.jafs = jafs;
            }

            private String jarq;

            public String getJarq() {
                return jarq;
            }

            public void setJarq(String jarq) {
                this.jarq = jarq;
            }

            private String fydm;

            public String getFydm() {
                return fydm;
            }

            public void setFydm(String fydm) {
                this.fydm = fydm;
            }
        }

        /** A hearing. */
        public static class KtxxBean implements Serializable {
            private String ftyt;

            public String getFtyt() {
                return ftyt;
            }

            public void setFtyt(String ftyt) {
                this.ftyt = ftyt;
            }

            private String ktrq;

            public String getKtrq() {
                return ktrq;
            }

            public void setKtrq(String ktrq) {
                this.ktrq = ktrq;
            }

            /**
             * kssj and jssj appear here and again in LcjdBean; they are separate fields of
             * separate objects, and changing one class leaves the other as it is.
             */
            private String kssj;

            public String getKssj() {
                return kssj;
            }

            public void setKssj(String kssj) {
                this.kssj = kssj;
            }

            private String jssj;

            public String getJssj() {
                return jssj;
            }

            public void setJssj(String jssj) {
                this.jssj = jssj;
            }

            private String ktft;

            public String getKtft() {
                return ktft;
            }

            public void setKtft(String ktft) {
                this.ktft = ktft;
            }
        }

        /** A party. */
        public static class DsrBean implements Serializable {
            /**
             * Same field name as dsrxh in a WdajListResponse case; no code here links the two
             * values.
             */
            private String dsrxh;

            public String getDsrxh() {
                return dsrxh;
            }

            public void setDsrxh(String dsrxh) {
                this.dsrxh = dsrxh;
            }

            private String xinm;

            public String getXinm() {
                return xinm;
            }

            public void setXinm(String xinm) {
                this.xinm = xinm;
            }

            private String ssdw;

            public String getSsdw() {
                return ssdw;
            }

            public void setSsdw(String ssdw) {
                this.ssdw = ssdw;
            }

            private String dz;

            public String getDz() {
                return dz;
            }

            public void setDz(String dz) {
                this.dz = dz;
            }
        }

        /** A process node. */
        public static class LcjdBean implements Serializable {
            private String hddc;

            public String getHddc() {
                return hddc;
            }

            public void setHddc(String hddc) {
                this.hddc = hddc;
            }

            private String kssj;

            public String getKssj() {
                return kssj;
            }

            public void setKssj(String kssj) {
                this.kssj = kssj;
            }

            private String jssj;

            public String getJssj() {
                return jssj;
            }

            public void setJssj(String jssj) {
                this.jssj = jssj;
            }

            private String clr;

            public String getClr() {
                return clr;
            }

            public void setClr(String clr) {
                this.clr = clr;
            }

            /**
             * Named like AjxxBean's zt but held per node, so each node carries its own value.
             */
            private String zt;

            public String getZt() {
                return zt;
            }

            public void setZt(String zt) {
                this.zt = zt;
            }
        }
    }
}
