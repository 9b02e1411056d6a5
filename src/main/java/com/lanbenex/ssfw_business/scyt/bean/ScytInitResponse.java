/*
 * Holds the response that ScytListActivity.loadInitList parses with fastjson and forwards to
 * ScytInitActivity. It forms a three-level tree: a list of Item groups, each with a wdlist of
 * Question entries, each with a cyhdnr list of Answer entries. Every class implements Serializable
 * because the whole tree travels inside an Intent extra; a field of a non-serializable type would
 * break that hand-off at runtime. Unlike the other responses, it does not extend BaseScytResponse
 * and carries its own code and msg.
 */
package com.lanbenex.ssfw_business.scyt.bean;

import java.io.Serializable;
import java.util.List;

public class ScytInitResponse implements Serializable {

    /**
     * isSuccess compares code against this; hasData ignores code, and loadInitList calls only
     * hasData.
     */
    private static final String SUCCESS_CODE = "1";

    private String     code;
    private String     msg;
    private List<Item> data;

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

    public List<Item> getData() {
        return data;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    /**
     * Null and empty lists both count as no data; a body whose data is [] gives false.
     */
    public boolean hasData() {
        return data != null && !data.isEmpty();
    }

    public boolean isSuccess() {
        // equals is called on the constant, so a missing code gives false instead of throwing.
        return SUCCESS_CODE.equals(code);
    }

    public static class Item implements Serializable {

        private String       pxh;
        private String       zlbbt;
        private String       zlbbtdm;
        private List<Question> wdlist;

        public String getPxh() {
            return pxh;
        }

        public void setPxh(String pxh) {
            this.pxh = pxh;
        }

        public String getZlbbt() {
            return zlbbt;
        }

        public void setZlbbt(String zlbbt) {
            this.zlbbt = zlbbt;
        }

        public String getZlbbtdm() {
            return zlbbtdm;
        }

        public void setZlbbtdm(String zlbbtdm) {
            this.zlbbtdm = zlbbtdm;
        }

        public List<Question> getWdlist() {
            return wdlist;
        }

        public void setWdlist(List<Question> wdlist) {
            this.wdlist = wdlist;
        }
    }

    public static class Question implements Serializable {

        private String    pxh;
        private String    wtdm;
        private String    wtnr;
        private List<Answer> cyhdnr;

        public String getPxh() {
            return pxh;
        }

        public void setPxh(String pxh) {
            this.pxh = pxh;
        }

        public String getWtdm() {
            return wtdm;
        }

        public void setWtdm(String wtdm) {
            this.wtdm = wtdm;
        }

        public String getWtnr() {
            return wtnr;
        }

        public void setWtnr(String wtnr) {
            this.wtnr = wtnr;
        }

        public List<Answer> getCyhdnr() {
            return cyhdnr;
        }

        public void setCyhdnr(List<Answer> cyhdnr) {
            this.cyhdnr = cyhdnr;
        }
    }

    public static class Answer implements Serializable {

        private String nr;
        private String pxh;

        public String getNr() {
            return nr;
        }

        public void setNr(String nr) {
            this.nr = nr;
        }

        public String getPxh() {
            return pxh;
        }

        public void setPxh(String pxh) {
            this.pxh = pxh;
        }
    }

}
