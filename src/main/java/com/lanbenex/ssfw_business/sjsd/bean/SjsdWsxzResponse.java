/*
 * Plain holder for the document-download reply: OPERATESTATE as an int, MSG and SUCCESS as
 * strings, and a list of WSLIST entries.
 */
package com.lanbenex.ssfw_business.sjsd.bean;

import java.util.List;

/** A signed case's documents (zzdy_wsxzjk): OPERATESTATE 0 a failed call (MSG), SUCCESS "true" with WSLIST. */
public class SjsdWsxzResponse {
    /**
     * Starts at 0, so a reply without OPERATESTATE reads as a failed call.
     */
    private int OPERATESTATE;
    private String MSG;
    private String SUCCESS;
    /**
     * The field and the nested class share the name WSLIST; Java keeps them apart, so in a type
     * position the name means the class. The field is null when never set.
     */
    private List<WSLIST> WSLIST;

    public int getOPERATESTATE() {
        return OPERATESTATE;
    }

    public void setOPERATESTATE(int OPERATESTATE) {
        this.OPERATESTATE = OPERATESTATE;
    }

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public String getSUCCESS() {
        return SUCCESS;
    }

    public void setSUCCESS(String SUCCESS) {
        this.SUCCESS = SUCCESS;
    }

    public List<WSLIST> getWSLIST() {
        return WSLIST;
    }

    public void setWSLIST(List<WSLIST> WSLIST) {
        this.WSLIST = WSLIST;
    }

    /** One document: name, format and content (Base64). */
    public static class WSLIST {
        private String wjmc;
        private String wjgs;
        /**
         * The whole document sits here as one Base64 string, so each entry holds its full content
         * in memory.
         */
        private String base64;

        public String getWjmc() {
            return wjmc;
        }

        public void setWjmc(String wjmc) {
            this.wjmc = wjmc;
        }

        public String getWjgs() {
            return wjgs;
        }

        public void setWjgs(String wjgs) {
            this.wjgs = wjgs;
        }

        public String getBase64() {
            return base64;
        }

        public void setBase64(String base64) {
            this.base64 = base64;
        }
    }
}
