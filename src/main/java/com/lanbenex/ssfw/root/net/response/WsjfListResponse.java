/*
 * Holds a reply with two groups, SSFINFOS and ZXKINFOS, which share the SSFINFOSBean type, and
 * each group splits its entries into three lists, YJLIST, DZFLIST and WJLIST, all of WJLISTBean.
 * Code that reads an entry goes from response to group to one list. Any of those steps is null
 * when the payload omits its key, while an empty array gives an empty list instead. The nested
 * types are Serializable, so a group or a single entry can be passed on whole.
 */
package com.lanbenex.ssfw.root.net.response;

import com.lanbenex.common.model.CommonResponse;

import java.io.Serializable;
import java.util.List;

public class WsjfListResponse extends CommonResponse {

    /**
     * MSG : OK
     * MSGCODE : 0
     * SSFINFOS : {"YJLIST":[],"DZFLIST":[],"WJLIST":[{"LSH":"e270d53141f74f9584e99340012b77af","FYMC":"中华人民共和国禹城市人民法院(禹城市人民法院)","FYDM":"371482","AMOUNT":0.01,"JBR":null,"JE":0.01,"FYLB":"1","ZFFS":"0","WCSJ":"","YXQX":"1","JZRQ":"2019-11-18 00:00:00"}]}
     * ZXKINFOS : {"YJLIST":[],"DZFLIST":[],"WJLIST":[]}
     */

    private String MSG;
    private String MSGCODE;
    private SSFINFOSBean SSFINFOS;
    /**
     * ZXKINFOS reuses the SSFINFOS type, so both groups have the same three lists and the same
     * entry fields.
     */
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
     * All three lists hold WJLISTBean even though only one carries that name, so code written for
     * one list works for the other two.
     */
    public static class SSFINFOSBean  implements Serializable {
        private List<WJLISTBean> YJLIST;
        private List<WJLISTBean> DZFLIST;
        private List<WJLISTBean> WJLIST;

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
         * Most entry fields are Strings, with AMOUNT and JE the only doubles, and isCheck is an
         * extra flag that the sample doesn't carry.
         */
        public static class WJLISTBean implements Serializable{
            /**
             * LSH : e270d53141f74f9584e99340012b77af
             * FYMC : 中华人民共和国禹城市人民法院(禹城市人民法院)
             * FYDM : 371482
             * AMOUNT : 0.01
             * JBR : null
             * JE : 0.01
             * FYLB : 1
             */
            private String DDH;
            private String URL;// 聚合支付URL
            private String FYLB;// 法院类别
            /**
             * YXQX is text here ("1" in the sample) and JZRQ holds a date-time string, and neither
             * is parsed, so any date arithmetic must parse them first.
             */
            private String YXQX;
            private String JZRQ;// 交纳结束日期
            private String LSH;// 流程号
            private String FYDM;
            private String AH;// 案号
            private String ZFFS;// 支付方式
            private String FYMC;
            /**
             * The sample's JBR key has no matching field in this class, and JFR and JKR are filled
             * only when the payload sends those keys.
             */
            private String JFR;// 交费人
            private String JKR; // 缴款人
            /**
             * In the sample WCSJ is an empty string and not null, so test for both cases when
             * checking whether it is set.
             */
            private String WCSJ;
            /**
             * AMOUNT and JE are double, so a sum over many entries can pick up binary rounding, as
             * when 0.1 + 0.2 gives 0.30000000000000004; round or format totals before showing or
             * comparing them.
             */
            private double AMOUNT;
            private double JE;

            /**
             * False after parsing until set, and because each entry holds its own flag, a total
             * over the checked entries has to loop through the list.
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

            public boolean isCheck() {
                return isCheck;
            }

            public void setAH(String AH) {
                this.AH = AH;
            }

            public void setAMOUNT(double AMOUNT) {
                this.AMOUNT = AMOUNT;
            }

            /**
             * Sets only the flag and leaves AMOUNT and JE unchanged.
             */
            public void setCheck(boolean check) {
                isCheck = check;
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
        }
    }
}
