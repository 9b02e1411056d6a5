/*
 * Carries a petition form in the shape fastjson turns into the posted JSON: four top-level
 * strings, a list of ajxx case entries, one xfxx block and a list of clxx material entries. Every
 * field has a getter and setter pair, through which fastjson reads and writes it; fastjson leaves
 * a null field out of the JSON by default.
 */
package com.lanbenex.ssfw_business.wsxf.bean;

import java.util.List;

/** A petition as the form posts it (/ssfw_app/app/wsxfsq): the court, its cases, the petitioner and the materials. */
    public class WsxfSqRequest {
        /**
         * cid and fydm are plain strings set by the caller; CsSqUploadTask sends values from
         * AppConfig under the same two keys.
         */
        private String cid;
        private String fydm;
        private String type;
        private String sjly;
        /**
         * A list, so one petition can name several cases, each with its own ah, ajxh, cbr and
         * jbfy.
         */
        private List<AjxxBean> ajxx;
        /**
         * A single object, not a list, so each request describes one petitioner and one petition
         * text.
         */
        private XfxxBean xfxx;
        /**
         * One entry per material; all of its values, clxh included, are strings, so a value set as
         * "2" is posted as the JSON string "2", not the number 2.
         */
        private List<ClxxBean> clxx;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getFydm() {
            return fydm;
        }

        public void setFydm(String fydm) {
            this.fydm = fydm;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSjly() {
            return sjly;
        }

        public void setSjly(String sjly) {
            this.sjly = sjly;
        }

        public List<AjxxBean> getAjxx() {
            return ajxx;
        }

        public void setAjxx(List<AjxxBean> ajxx) {
            this.ajxx = ajxx;
        }

        public XfxxBean getXfxx() {
            return xfxx;
        }

        public void setXfxx(XfxxBean xfxx) {
            this.xfxx = xfxx;
        }

        public List<ClxxBean> getClxx() {
            return clxx;
        }

        public void setClxx(List<ClxxBean> clxx) {
            this.clxx = clxx;
        }

    /**
     * Static, so each case entry can be built with new WsxfSqRequest.AjxxBean() and no outer
     * request; it is a separate type from WsxfDetailsResponse.AjxxBean, although both have ah and
     * jbfy.
     */
    public static class AjxxBean {
        private String ah;
        private String ajxh;
        private String cbr;
        private String jbfy;

        public String getAh() {
            return ah;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }

        public String getAjxh() {
            return ajxh;
        }

        public void setAjxh(String ajxh) {
            this.ajxh = ajxh;
        }

        public String getCbr() {
            return cbr;
        }

        public void setCbr(String cbr) {
            this.cbr = cbr;
        }

        public String getJbfy() {
            return jbfy;
        }

        public void setJbfy(String jbfy) {
            this.jbfy = jbfy;
        }
    }

    /**
     * Every field is a String, so whatever format sqrq takes is set by the code that fills it.
     */
    public static class XfxxBean {
        private String id;
        private String sf;
        private String xm;
        private String zjhm;
        private String sjhm;
        private String lxdz;
        private String xfsy;
        private String xfnr;
        private String sqrq;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSf() {
            return sf;
        }

        public void setSf(String sf) {
            this.sf = sf;
        }

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getZjhm() {
            return zjhm;
        }

        public void setZjhm(String zjhm) {
            this.zjhm = zjhm;
        }

        public String getSjhm() {
            return sjhm;
        }

        public void setSjhm(String sjhm) {
            this.sjhm = sjhm;
        }

        public String getLxdz() {
            return lxdz;
        }

        public void setLxdz(String lxdz) {
            this.lxdz = lxdz;
        }

        public String getXfsy() {
            return xfsy;
        }

        public void setXfsy(String xfsy) {
            this.xfsy = xfsy;
        }

        public String getXfnr() {
            return xfnr;
        }

        public void setXfnr(String xfnr) {
            this.xfnr = xfnr;
        }

        public String getSqrq() {
            return sqrq;
        }

        public void setSqrq(String sqrq) {
            this.sqrq = sqrq;
        }
    }

    /**
     * Filled once per material; the entries are posted in the order they appear in the list.
     */
    public static class ClxxBean {
        private String clid;
        private String clmc;
        private String clgs;
        private String clxh;

        public String getClid() {
            return clid;
        }

        public void setClid(String clid) {
            this.clid = clid;
        }

        public String getClmc() {
            return clmc;
        }

        public void setClmc(String clmc) {
            this.clmc = clmc;
        }

        public String getClgs() {
            return clgs;
        }

        public void setClgs(String clgs) {
            this.clgs = clgs;
        }

        public String getClxh() {
            return clxh;
        }

        public void setClxh(String clxh) {
            this.clxh = clxh;
        }
    }
}
