/*
 * Carries the questionnaire reply in three layers: the outer code and msg, a DataBean, and inside
 * that the head plus two lists. The outer class holds no logic and is not Serializable, while
 * DataBean and all three nested beans are, so DataBean can be passed on alone, for example in a
 * Bundle. Every value, numbers included, is kept as the String the server sent.
 */
package com.lanbenex.susong.root.newmain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The questionnaire: code "0" with data when there is one for the lawyer to fill in; data holds
 * its head (wjxx), the items to evaluate (pjsx) and the choices offered for each (pjxx).
 */
public class LsPjWjDataResponse {
    /**
     * code is text; "0".equals(getCode()) tests it and also copes with a null code.
     */
    private String code;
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
     * Java serialization of a DataBean also writes wjxx and each element of pjsx and pjxx, which
     * is why each nested bean implements Serializable; the lists themselves must be a serializable
     * List such as ArrayList.
     */
    public static class DataBean implements Serializable {
        private WjxxBean wjxx;
        private List<PjsxBean> pjsx;
        /**
         * pjxx sits beside pjsx rather than inside each PjsxBean, so one list of choices serves
         * every item.
         */
        private List<PjxxBean> pjxx;

        public WjxxBean getWjxx() {
            return wjxx;
        }

        public void setWjxx(WjxxBean wjxx) {
            this.wjxx = wjxx;
        }

        public List<PjsxBean> getPjsx() {
            return pjsx;
        }

        public void setPjsx(List<PjsxBean> pjsx) {
            this.pjsx = pjsx;
        }

        public List<PjxxBean> getPjxx() {
            return pjxx;
        }

        public void setPjxx(List<PjxxBean> pjxx) {
            this.pjxx = pjxx;
        }

        /** Number (wjbh), title, how to fill it in, and the fewest and most choices per item. */
        public static class WjxxBean implements Serializable {
            private String wjbh;
            private String wjbt;
            private String txsm;
            /**
             * Both range bounds are Strings: "1" and "3" become the range 1..3 only after
             * Integer.parseInt, which throws NumberFormatException on null, empty or non-numeric
             * text.
             */
            private String pjxxfwks;
            private String pjxxfwjs;

            public String getWjbh() {
                return wjbh;
            }

            public void setWjbh(String wjbh) {
                this.wjbh = wjbh;
            }

            public String getWjbt() {
                return wjbt;
            }

            public void setWjbt(String wjbt) {
                this.wjbt = wjbt;
            }

            public String getTxsm() {
                return txsm;
            }

            public void setTxsm(String txsm) {
                this.txsm = txsm;
            }

            public String getPjxxfwks() {
                return pjxxfwks;
            }

            public void setPjxxfwks(String pjxxfwks) {
                this.pjxxfwks = pjxxfwks;
            }

            public String getPjxxfwjs() {
                return pjxxfwjs;
            }

            public void setPjxxfwjs(String pjxxfwjs) {
                this.pjxxfwjs = pjxxfwjs;
            }
        }

        /** An item to evaluate: order, name, number and its description. */
        public static class PjsxBean implements Serializable {
            /**
             * The lists keep the server's order; pxh is only text, so sorting by it directly puts
             * "10" before "2".
             */
            private String pxh;
            private String pjsxmc;
            private String pjsxbh;
            private String klys;

            public String getPxh() {
                return pxh;
            }

            public void setPxh(String pxh) {
                this.pxh = pxh;
            }

            public String getPjsxmc() {
                return pjsxmc;
            }

            public void setPjsxmc(String pjsxmc) {
                this.pjsxmc = pjsxmc;
            }

            public String getPjsxbh() {
                return pjsxbh;
            }

            public void setPjsxbh(String pjsxbh) {
                this.pjsxbh = pjsxbh;
            }

            public String getKlys() {
                return klys;
            }

            public void setKlys(String klys) {
                this.klys = klys;
            }
        }

        /** A choice (a court): name and number. */
        public static class PjxxBean implements Serializable {
            private String pjxxmc;
            private String pjxxbh;

            public String getPjxxmc() {
                return pjxxmc;
            }

            public void setPjxxmc(String pjxxmc) {
                this.pjxxmc = pjxxmc;
            }

            public String getPjxxbh() {
                return pjxxbh;
            }

            public void setPjxxbh(String pjxxbh) {
                this.pjxxbh = pjxxbh;
            }
        }
    }
}
