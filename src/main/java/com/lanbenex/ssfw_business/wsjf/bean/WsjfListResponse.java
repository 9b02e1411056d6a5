/*
 * Holds the fee-payment query reply. Besides MSG and MSGCODE it carries two SSFINFOSBean groups,
 * each holding three lists of WJLISTBean records. Every level implements Serializable, so the
 * whole reply can be written with Java serialization, for example into an Android Bundle or Intent
 * extra. Each WJLISTBean also has a client-side isCheck flag for selection on screen.
 */
package com.lanbenex.ssfw_business.wsjf.bean;

import java.io.Serializable;
import java.util.List;

/**
 【费用交纳查询】 响应
 */
public class WsjfListResponse implements Serializable {
    private String MSG;
    /** 消息编码 */
    private String MSGCODE;
    /**
     * Both groups share the SSFINFOSBean type, so code that walks DZFLIST, WJLIST and YJLIST works
     * the same for SSFINFOS and ZXKINFOS. Either may be null if never set.
     */
    private SSFINFOSBean SSFINFOS;
    private SSFINFOSBean ZXKINFOS;

    public String getMSG() {
        return MSG;
    }

    public String getMSGCODE() {
        return MSGCODE;
    }

    public SSFINFOSBean getSSFINFOS() {
        return SSFINFOS;
    }

    public SSFINFOSBean getZXKINFOS() {
        return ZXKINFOS;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public void setMSGCODE(String MSGCODE) {
        this.MSGCODE = MSGCODE;
    }

    public void setSSFINFOS(SSFINFOSBean SSFINFOS) {
        this.SSFINFOS = SSFINFOS;
    }

    public void setZXKINFOS(SSFINFOSBean ZXKINFOS) {
        this.ZXKINFOS = ZXKINFOS;
    }

    /**
     * Must stay Serializable, because Java serialization of the outer reply reaches this object
     * and would throw NotSerializableException otherwise. The List instances stored here must be
     * serializable too, as ArrayList is.
     */
    public static class SSFINFOSBean implements Serializable{
        private List<WJLISTBean> DZFLIST;
        private List<WJLISTBean> WJLIST;
        private List<WJLISTBean> YJLIST;

        /**
         * The three lists share one record type; each getter returns the stored list itself, so
         * changes to it are seen by every holder of this object.
         */
        public List<WJLISTBean> getDZFLIST() {
            return DZFLIST;
        }

        public List<WJLISTBean> getWJLIST() {
            return WJLIST;
        }

        public List<WJLISTBean> getYJLIST() {
            return YJLIST;
        }

        public void setDZFLIST(List<WJLISTBean> DZFLIST) {
            this.DZFLIST = DZFLIST;
        }

        public void setWJLIST(List<WJLISTBean> WJLIST) {
            this.WJLIST = WJLIST;
        }

        public void setYJLIST(List<WJLISTBean> YJLIST) {
            this.YJLIST = YJLIST;
        }

        /**
         * One fee record. It is Serializable for the same reason as its container, since it is
         * reached through the three lists.
         */
        public static class WJLISTBean implements Serializable {
            /** 案号 */
            private String AH;
            /** 金额 */
            private double AMOUNT;
            /** 订单号 */
            private String DDH;
            /** 法院代码 */
            private String FYDM;
            /** 费用类别 */
            private String FYLB;
            /** 费用名称 */
            private String FYMC;
            /** 金额 */
            private double JE;
            /** 缴费人 */
            private String JFR;
            /** 缴款人 */
            private String JKR;
            private String JZRQ;
            /** 流水号 */
            private String LSH;
            /** 通知书文件地址 */
            private String URL;
            /** 完成时间 */
            private String WCSJ;
            private String YXQX;
            /** 支付方式 */
            private String ZFFS;
            /**
             * 此字段是用户选择的结果，服务器不返回该字段
             */
            private boolean isCheck;

            public String getAH() {
                return AH;
            }

            public double getAMOUNT() {
                return AMOUNT;
            }

            public String getDDH() {
                return DDH;
            }

            public String getFYDM() {
                return FYDM;
            }

            public String getFYLB() {
                return FYLB;
            }

            public String getFYMC() {
                return FYMC;
            }

            public double getJE() {
                return JE;
            }

            public String getJFR() {
                return JFR;
            }

            public String getJKR() {
                return JKR;
            }

            public String getJZRQ() {
                return JZRQ;
            }

            public String getLSH() {
                return LSH;
            }

            public String getURL() {
                return URL;
            }

            public String getWCSJ() {
                return WCSJ;
            }

            public String getYXQX() {
                return YXQX;
            }

            public String getZFFS() {
                return ZFFS;
            }

            /**
             * Getter and setter follow the boolean property pattern: the field isCheck is read by
             * isCheck() and written by setCheck().
             */
            public boolean isCheck() {
                return isCheck;
            }

            public void setAH(String AH) {
                this.AH = AH;
            }

            public void setAMOUNT(double AMOUNT) {
                this.AMOUNT = AMOUNT;
            }

            public void setDDH(String DDH) {
                this.DDH = DDH;
            }

            public void setFYDM(String FYDM) {
                this.FYDM = FYDM;
            }

            public void setFYLB(String FYLB) {
                this.FYLB = FYLB;
            }

            public void setFYMC(String FYMC) {
                this.FYMC = FYMC;
            }

            public void setJE(double JE) {
                this.JE = JE;
            }

            public void setJFR(String JFR) {
                this.JFR = JFR;
            }

            public void setJKR(String JKR) {
                this.JKR = JKR;
            }

            public void setJZRQ(String JZRQ) {
                this.JZRQ = JZRQ;
            }

            public void setLSH(String LSH) {
                this.LSH = LSH;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }

            public void setWCSJ(String WCSJ) {
                this.WCSJ = WCSJ;
            }

            public void setYXQX(String YXQX) {
                this.YXQX = YXQX;
            }

            public void setZFFS(String ZFFS) {
                this.ZFFS = ZFFS;
            }

            /**
             * isCheck is not transient, so a selection made on screen is kept when the record is
             * serialized and restored.
             */
            public void setCheck(boolean check) {
                isCheck = check;
            }
        }
    }
}
