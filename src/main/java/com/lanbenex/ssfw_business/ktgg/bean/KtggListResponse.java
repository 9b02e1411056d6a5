/*
 * Holds one decoded list response as plain mutable state: a code, a message, a count and a list of
 * DataBean rows, each row a flat set of String fields. Nothing is computed or checked. Every
 * getter returns whatever the matching setter last stored, and all fields start as null.
 */
package com.lanbenex.ssfw_business.ktgg.bean;

import java.util.List;

public class KtggListResponse {

    private String code;
    private String msg;
    /**
     * Kept as a String, not a number, so it is never compared with data.size() here; any numeric
     * use needs the caller to parse it first.
     */
    private String count;
    /**
     * Stored by reference: setData keeps the caller's list and getData hands back that same list,
     * so changes made through either side show in both. It is null until set.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One row of data, with fourteen String fields and no derived values. A field that was never
     * set stays null, so callers should not assume any of them is non-empty.
     */
    public static class DataBean {

        /**
         * Every field in the row is a String whatever its content, so nothing is parsed or checked
         * on the way in.
         */
        private String xh;
        private String ktrq;
        private String ah;
        private String kssj;
        private String fymc;
        private String ftyc;
        private String jssj;
        private String spz;
        private String cbbm;
        private String cbr;
        private String dsrc;
        private String ay;
        private String ktft;
        private String tc;

        public String getAh() {
            return ah;
        }

        public String getAy() {
            return ay;
        }

        public String getCbbm() {
            return cbbm;
        }

        public String getCbr() {
            return cbr;
        }

        public String getDsrc() {
            return dsrc;
        }

        public String getFtyc() {
            return ftyc;
        }

        public String getFymc() {
            return fymc;
        }

        public String getJssj() {
            return jssj;
        }

        public String getKssj() {
            return kssj;
        }

        public String getKtft() {
            return ktft;
        }

        public String getKtrq() {
            return ktrq;
        }

        public String getSpz() {
            return spz;
        }

        public String getTc() {
            return tc;
        }

        public String getXh() {
            return xh;
        }

        /**
         * Setters do no trimming or validation; an empty string and null are each stored exactly
         * as given.
         */
        public void setAh(String ah) {
            this.ah = ah;
        }

        public void setAy(String ay) {
            this.ay = ay;
        }

        public void setCbbm(String cbbm) {
            this.cbbm = cbbm;
        }

        public void setCbr(String cbr) {
            this.cbr = cbr;
        }

        public void setDsrc(String dsrc) {
            this.dsrc = dsrc;
        }

        public void setFtyc(String ftyc) {
            this.ftyc = ftyc;
        }

        public void setFymc(String fymc) {
            this.fymc = fymc;
        }

        public void setJssj(String jssj) {
            this.jssj = jssj;
        }

        public void setKssj(String kssj) {
            this.kssj = kssj;
        }

        public void setKtft(String ktft) {
            this.ktft = ktft;
        }

        public void setKtrq(String ktrq) {
            this.ktrq = ktrq;
        }

        public void setSpz(String spz) {
            this.spz = spz;
        }

        public void setTc(String tc) {
            this.tc = tc;
        }

        public void setXh(String xh) {
            this.xh = xh;
        }
    }
}
