/*
 * Holds the payment-method query reply: a message, a message code and the list of methods.
 * WsjfQrActivity shows each PAYLISTBean as a row, showing PAYNAME, loading LOGO through
 * /fk/showLogo and drawing a radio icon from isCheck.
 */
package com.lanbenex.ssfw_business.wsjf.bean;

import java.util.List;

/**
 * 缴费方式查询
 */
public class WsjfFsListResponse {

    private String MSG;
    private String MSGCODE;

    /**
     * Rows of the payment-method list; the activity reads its entries by position, so their order
     * is the order shown on screen.
     */
    private List<PAYLISTBean> PAYLIST;

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public String getMSGCODE() {
        return MSGCODE;
    }

    public void setMSGCODE(String MSGCODE) {
        this.MSGCODE = MSGCODE;
    }

    public List<PAYLISTBean> getPAYLIST() {
        return PAYLIST;
    }

    public void setPAYLIST(List<PAYLISTBean> PAYLIST) {
        this.PAYLIST = PAYLIST;
    }

    /**
     * Describes one payment method. BANKID is the value a caller would send as BANKID in
     * WsjfPayRequest.
     */
    public static class PAYLISTBean {

        private String PAYNAME;
        private String BANKID;
        private String DEFAULT;
        private String LOGO;
        private String DYFS;
        /**
         * Selection state used by the list screen. As a primitive it starts false, and
         * WsjfQrActivity.onItemClick keeps at most one item true.
         */
        private boolean isCheck;

        public String getPAYNAME() {
            return PAYNAME;
        }

        public void setPAYNAME(String PAYNAME) {
            this.PAYNAME = PAYNAME;
        }

        public String getBANKID() {
            return BANKID;
        }

        public void setBANKID(String BANKID) {
            this.BANKID = BANKID;
        }

        public String getDEFAULT() {
            return DEFAULT;
        }

        public void setDEFAULT(String DEFAULT) {
            this.DEFAULT = DEFAULT;
        }

        public String getLOGO() {
            return LOGO;
        }

        public void setLOGO(String LOGO) {
            this.LOGO = LOGO;
        }

        public String getDYFS() {
            return DYFS;
        }

        public void setDYFS(String DYFS) {
            this.DYFS = DYFS;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
