/*
 * Plain holder for the mailing-detail reply: OPERATESTATE and SUCCESS as ints, MSG and MESSAGE as
 * strings, and a nested DataBean with three string fields.
 */
package com.lanbenex.ssfw_business.sjsd.bean;

/** A mailing's details: OPERATESTATE 0 a failed call (MSG); SUCCESS 0 with DATA, else MESSAGE. */
public class YjxqResponse {
    /**
     * Also starts at 0, the value for a failed call.
     */
    private int OPERATESTATE;
    private String MSG;
    /**
     * An int here, unlike the string SUCCESS of SdyjResponse. It starts at 0, so a reply without
     * SUCCESS reads as the success value, and DATA may still be null.
     */
    private int SUCCESS;
    private String MESSAGE;
    /**
     * Null when never set; its three fields are kept as received strings.
     */
    private DataBean DATA;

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

    public int getSUCCESS() {
        return SUCCESS;
    }

    public void setSUCCESS(int SUCCESS) {
        this.SUCCESS = SUCCESS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public DataBean getDATA() {
        return DATA;
    }

    public void setDATA(DataBean DATA) {
        this.DATA = DATA;
    }

    /** The document, the mail number and the kind of mail. */
    public static class DataBean {
        private String STYID;
        private String MAILSHEET;
        private String TYPE;

        public String getSTYID() {
            return STYID;
        }

        public void setSTYID(String STYID) {
            this.STYID = STYID;
        }

        public String getMAILSHEET() {
            return MAILSHEET;
        }

        public void setMAILSHEET(String MAILSHEET) {
            this.MAILSHEET = MAILSHEET;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }
    }
}
