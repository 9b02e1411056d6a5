/*
 * Holds the parsed answer to the refundable-cases query: a code and message, and a list of
 * AjxxlistBean rows. Every value is a string as sent by the server; fastjson fills them through
 * the setters by key name, so a key absent from the answer leaves its field null.
 */
package com.lanbenex.ssfw_business.fk.tfsq.bean;

import java.util.List;

/** The user's cases a refund can be asked for (/api/v1/dsrsq/ajxxlist.do), with the amounts paid, borne and refundable. */
    public class TfAjListResponse {
        private String code;
        private String msg;
        /**
         * Null when the answer has no ajxxlist key; an empty array gives an empty list.
         */
        private List<AjxxlistBean> ajxxlist;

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

        public List<AjxxlistBean> getAjxxlist() {
            return ajxxlist;
        }

        public void setAjxxlist(List<AjxxlistBean> ajxxlist) {
            this.ajxxlist = ajxxlist;
        }

    /**
     * Every field is a String, including those the class comment calls amounts, so any sum or
     * comparison needs a number parse first, and that parse fails on null or blank text.
     */
    public static class AjxxlistBean {
        private String ah;
        private String ahdm;
        private String fydm;
        private String dsrxh;
        private String dsr;
        private String jnje;
        private String cpfdje;
        private String tfje;

        /**
         * Plain accessors: none trims, checks or converts its value.
         */
        public String getAh() {
            return ah;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }

        public String getAhdm() {
            return ahdm;
        }

        public void setAhdm(String ahdm) {
            this.ahdm = ahdm;
        }

        public String getFydm() {
            return fydm;
        }

        public void setFydm(String fydm) {
            this.fydm = fydm;
        }

        public String getDsrxh() {
            return dsrxh;
        }

        public void setDsrxh(String dsrxh) {
            this.dsrxh = dsrxh;
        }

        public String getDsr() {
            return dsr;
        }

        public void setDsr(String dsr) {
            this.dsr = dsr;
        }

        public String getJnje() {
            return jnje;
        }

        public void setJnje(String jnje) {
            this.jnje = jnje;
        }

        public String getCpfdje() {
            return cpfdje;
        }

        public void setCpfdje(String cpfdje) {
            this.cpfdje = cpfdje;
        }

        public String getTfje() {
            return tfje;
        }

        public void setTfje(String tfje) {
            this.tfje = tfje;
        }
    }
}
