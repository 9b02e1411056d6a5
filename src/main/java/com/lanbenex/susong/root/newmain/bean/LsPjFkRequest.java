/*
 * A plain mutable request bean with five strings and a list of nested LspjVOBean entries. Each
 * field has a getter and setter pair with no checks or conversion. Every field starts null, so an
 * unset value stays null for whatever reads the bean.
 */
package com.lanbenex.susong.root.newmain.bean;

import java.util.List;

/** The evaluation sent back: who evaluates, the questionnaire's number and each choice made. */
public class LsPjFkRequest {
    private String pjr;
    private String pjrId;
    private String pjrsjhm;
    private String pjrzjhm;
    private String wjbh;
    /**
     * The getter returns this same list object, and the setter stores the caller's list. Changes
     * made through either reference therefore show in the bean.
     */
    private List<LspjVOBean> lspjVO;

    public String getPjr() {
        return pjr;
    }

    public void setPjr(String pjr) {
        this.pjr = pjr;
    }

    public String getPjrId() {
        return pjrId;
    }

    public void setPjrId(String pjrId) {
        this.pjrId = pjrId;
    }

    public String getPjrsjhm() {
        return pjrsjhm;
    }

    public void setPjrsjhm(String pjrsjhm) {
        this.pjrsjhm = pjrsjhm;
    }

    public String getPjrzjhm() {
        return pjrzjhm;
    }

    public void setPjrzjhm(String pjrzjhm) {
        this.pjrzjhm = pjrzjhm;
    }

    public String getWjbh() {
        return wjbh;
    }

    public void setWjbh(String wjbh) {
        this.wjbh = wjbh;
    }

    public List<LspjVOBean> getLspjVO() {
        return lspjVO;
    }

    public void setLspjVO(List<LspjVOBean> lspjVO) {
        this.lspjVO = lspjVO;
    }

    /** One choice: the item (number, name) and the choice (number, name). */
    public static class LspjVOBean {
        /**
         * LspjVOBean is a static nested class, so entries can be built without a request instance.
         * Its four strings follow the same getter and setter pattern and also start null.
         */
        private String pjsxbh;
        private String pjsxmc;
        private String pjxxbh;
        private String pjxxmc;

        public String getPjsxbh() {
            return pjsxbh;
        }

        public void setPjsxbh(String pjsxbh) {
            this.pjsxbh = pjsxbh;
        }

        public String getPjsxmc() {
            return pjsxmc;
        }

        public void setPjsxmc(String pjsxmc) {
            this.pjsxmc = pjsxmc;
        }

        public String getPjxxbh() {
            return pjxxbh;
        }

        public void setPjxxbh(String pjxxbh) {
            this.pjxxbh = pjxxbh;
        }

        public String getPjxxmc() {
            return pjxxmc;
        }

        public void setPjxxmc(String pjxxmc) {
            this.pjxxmc = pjxxmc;
        }
    }
}
