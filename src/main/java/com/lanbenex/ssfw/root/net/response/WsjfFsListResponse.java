/*
 * Holds a reply that lists payment options, where MSG and MSGCODE give the status and PAYLIST
 * holds one PAYLISTBean per option. Each bean has fields filled from the payload plus an isCheck
 * flag that the sample payload does not carry. The flag starts false and changes only through
 * setCheck, which lets the list also hold the state of a selection.
 */
package com.lanbenex.ssfw.root.net.response;

import com.lanbenex.common.model.CommonResponse;

import java.util.List;

public class WsjfFsListResponse extends CommonResponse {

    /**
     * MSG : OK
     * MSGCODE : 0
     * PAYLIST : [{"PAYNAME":"网银支付","DYFS":"gatebank","BANKID":"FAST","DEFAULT":""},{"PAYNAME":"招商银行支付","DYFS":"cmbbank","BANKID":"1","DEFAULT":"Y"},{"PAYNAME":"微信支付","DYFS":"scanpay","BANKID":"WXPAY","DEFAULT":""},{"PAYNAME":"支付宝支付","DYFS":"scanpay","BANKID":"ALIPAY","DEFAULT":""},{"PAYNAME":"银联APP支付","DYFS":"scanpay","BANKID":"UNIONPAY","DEFAULT":""},{"PAYNAME":"招商银行APP扫码支付","DYFS":"scanpay","BANKID":"2","DEFAULT":""},{"PAYNAME":"龙支付","DYFS":"scanpay","BANKID":"101","DEFAULT":""},{"PAYNAME":"龙币转账","DYFS":"scanpay","BANKID":"102","DEFAULT":""}]
     */

    private String MSG;
    private String MSGCODE;
    /**
     * Null when the payload omits PAYLIST, so check it before iterating.
     */
    private List<PAYLISTBean> PAYLIST;

    public String getMSG() {
        return MSG;
    }

    public String getMSGCODE() {
        return MSGCODE;
    }

    public List<PAYLISTBean> getPAYLIST() {
        return PAYLIST;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public void setMSGCODE(String MSGCODE) {
        this.MSGCODE = MSGCODE;
    }

    public void setPAYLIST(List<PAYLISTBean> PAYLIST) {
        this.PAYLIST = PAYLIST;
    }

    public static class PAYLISTBean {
        /**
         * PAYNAME : 网银支付
         * DYFS : gatebank
         * BANKID : FAST
         * DEFAULT :
         */

        private String PAYNAME;
        private String DYFS;
        private String BANKID;
        /**
         * In the sample DEFAULT is "Y" on one entry and empty on the others, so find the default
         * option by comparing with "Y", since there is no boolean for it.
         */
        private String DEFAULT;
        /**
         * LOGO is missing from the sample, so it is null unless the payload carries it.
         */
        private String LOGO;
        /**
         * Stays false after parsing until set, and setCheck changes only this entry, so a single
         * selection means clearing the flag on every other entry as well.
         */
        private boolean isCheck;

        public String getBANKID() {
            return BANKID;
        }

        public String getDEFAULT() {
            return DEFAULT;
        }

        public String getDYFS() {
            return DYFS;
        }

        public String getLOGO() {
            return LOGO;
        }

        public String getPAYNAME() {
            return PAYNAME;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setBANKID(String BANKID) {
            this.BANKID = BANKID;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setDEFAULT(String DEFAULT) {
            this.DEFAULT = DEFAULT;
        }

        public void setDYFS(String DYFS) {
            this.DYFS = DYFS;
        }

        public void setLOGO(String LOGO) {
            this.LOGO = LOGO;
        }

        public void setPAYNAME(String PAYNAME) {
            this.PAYNAME = PAYNAME;
        }
    }
}
