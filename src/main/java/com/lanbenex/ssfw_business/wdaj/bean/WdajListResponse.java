/*
 * Holds a parsed page of the user's cases: a code, a message and a list of DataBean entries.
 * CaseListCallback passes getData() to WdajListActivity without looking at code, so a null
 * response or a null list reaches the activity as null, just as a network failure does. Each entry
 * is Serializable, so a whole case can be written out along with the response.
 */
package com.lanbenex.ssfw_business.wdaj.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of the user's case lists (/app/ssfwyhajqd, /waj/xyyhglaj, /ssfw_app/app/getUserAjList): code "0" with a page of cases.
 */
public class WdajListResponse implements Serializable {

    /**
     * With no serialVersionUID declared, any change to the members of these classes changes the
     * one Java derives, and earlier serialized copies no longer read back.
     */
    private String code;
    private String msg;
    /**
     * Returned as stored, not copied; the activity receives this same list object.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One case of the list. */
    public static class DataBean implements Serializable {
        /**
         * Each of the twelve fields is a String that this class neither parses nor checks; ah,
         * ayms, fydm, larq, lsh and zt share names with the case record in WdajDetailsResponse,
         * but the two are filled by separate answers.
         */
        private String fydm;

        public String getFydm() {
            return fydm;
        }

        public void setFydm(String fydm) {
            this.fydm = fydm;
        }

        private String fymc;

        public String getFymc() {
            return fymc;
        }

        public void setFymc(String fymc) {
            this.fymc = fymc;
        }

        private String ah;

        public String getAh() {
            return ah;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }

        private String lsh;

        public String getLsh() {
            return lsh;
        }

        public void setLsh(String lsh) {
            this.lsh = lsh;
        }

        private String slfy;

        public String getSlfy() {
            return slfy;
        }

        public void setSlfy(String slfy) {
            this.slfy = slfy;
        }

        private String sffydm;

        public String getSffydm() {
            return sffydm;
        }

        public void setSffydm(String sffydm) {
            this.sffydm = sffydm;
        }

        private String zt;

        public String getZt() {
            return zt;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        private String ayms;

        public String getAyms() {
            return ayms;
        }

        public void setAyms(String ayms) {
            this.ayms = ayms;
        }

        /**
         * ztmc sits beside zt as its own field; neither one is derived from the other here.
         */
        private String ztmc;

        public String getZtmc() {
            return ztmc;
        }

        public void setZtmc(String ztmc) {
            this.ztmc = ztmc;
        }

        private String larq;

        public String getLarq() {
            return larq;
        }

        public void setLarq(String larq) {
            this.larq = larq;
        }

        /** The user's number among the case's parties (序号), which requests about the case send. */
        private String dsrxh;

        public String getDsrxh() {
            return dsrxh;
        }

        public void setDsrxh(String dsrxh) {
            this.dsrxh = dsrxh;
        }

        /** The judge in charge (the petition names it). */
        private String cbrrmc;

        public String getCbrrmc() {
            return cbrrmc;
        }

        public void setCbrrmc(String cbrrmc) {
            this.cbrrmc = cbrrmc;
        }
    }
}
