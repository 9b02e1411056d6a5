/*
 * Holds one parsed reply made of a code, a message, a count and a list of DataBean entries, with
 * plain getters and setters and no logic of its own. The outer class and DataBean are both
 * Serializable, so a whole reply or a single entry can be written with Java serialization, for
 * example as an Intent extra. Every value is a String, so callers must parse numeric fields and
 * compare flag fields as text.
 */
package com.lanbenex.ssfw_business.wsla_pre.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes the data list. That works because DataBean is
 * Serializable, but the list implementation must be serializable too.
 */
public class SddzcxResponse implements Serializable{

    private String code;
    private String msg;
    /**
     * count is text, so a caller that wants a number must parse it and handle null or non-digit
     * values. Nothing here checks it against data.size().
     */
    private String count;
    /**
     * Stays null until setData is called. setData stores the caller's list reference and getData
     * returns that same reference, so edits made through either side show up in the other.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Because the class is static, an entry holds no reference to an enclosing reply and can be
     * serialized or passed on its own. Its seventeen fields are independent Strings with no
     * validation.
     */
    public static class DataBean implements Serializable{

        private String lsh;
        private String sddz;
        private String dzsd;
        private String sdqu;
        private String sdqudm;
        private String sdshi;
        private String sdshidm;
        private String sdsheng;
        private String sdshengdm;
        private String sddzqrs;
        private String sddzqrsgs;
        private String sdrxm;
        private String sdrsjhm;
        private String sdjd;
        private String sdrzjhm;
        private String sdyb;
        /**
         * Like every other field here, sfmr is a String, so tests against it must use equals
         * rather than ==. It is null if it was never set.
         */
        private String sfmr;

        public String getLsh() {
            return lsh;
        }

        public String getSddz() {
            return sddz;
        }

        public String getDzsd() {
            return dzsd;
        }

        public String getSdqu() {
            return sdqu;
        }

        public String getSdqudm() {
            return sdqudm;
        }

        public String getSdshi() {
            return sdshi;
        }

        public String getSdshidm() {
            return sdshidm;
        }

        public String getSdsheng() {
            return sdsheng;
        }

        public String getSdshengdm() {
            return sdshengdm;
        }

        public String getSddzqrs() {
            return sddzqrs;
        }

        public String getSddzqrsgs() {
            return sddzqrsgs;
        }

        public String getSdrxm() {
            return sdrxm;
        }

        public String getSdrsjhm() {
            return sdrsjhm;
        }

        public String getSdjd() {
            return sdjd;
        }

        public String getSdrzjhm() {
            return sdrzjhm;
        }

        public String getSdyb() {
            return sdyb;
        }

        public String getSfmr() {
            return sfmr;
        }

        public void setLsh(String lsh) {
            this.lsh = lsh;
        }

        public void setSddz(String sddz) {
            this.sddz = sddz;
        }

        public void setDzsd(String dzsd) {
            this.dzsd = dzsd;
        }

        public void setSdqu(String sdqu) {
            this.sdqu = sdqu;
        }

        public void setSdqudm(String sdqudm) {
            this.sdqudm = sdqudm;
        }

        public void setSdshi(String sdshi) {
            this.sdshi = sdshi;
        }

        public void setSdshidm(String sdshidm) {
            this.sdshidm = sdshidm;
        }

        public void setSdsheng(String sdsheng) {
            this.sdsheng = sdsheng;
        }

        public void setSdshengdm(String sdshengdm) {
            this.sdshengdm = sdshengdm;
        }

        public void setSddzqrs(String sddzqrs) {
            this.sddzqrs = sddzqrs;
        }

        public void setSddzqrsgs(String sddzqrsgs) {
            this.sddzqrsgs = sddzqrsgs;
        }

        public void setSdrxm(String sdrxm) {
            this.sdrxm = sdrxm;
        }

        public void setSdrsjhm(String sdrsjhm) {
            this.sdrsjhm = sdrsjhm;
        }

        public void setSdjd(String sdjd) {
            this.sdjd = sdjd;
        }

        public void setSdrzjhm(String sdrzjhm) {
            this.sdrzjhm = sdrzjhm;
        }

        public void setSdyb(String sdyb) {
            this.sdyb = sdyb;
        }

        public void setSfmr(String sfmr) {
            this.sfmr = sfmr;
        }
    }
}
