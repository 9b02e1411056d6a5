/*
 * Response bean that extends CommonResponse and carries a list of LyfgCxData records. Each record
 * is a flat holder of twelve String fields with plain getters and setters. No parsing, validation
 * or defaulting happens here, so every value is stored and returned exactly as set.
 */
package com.lanbenex.ssfw_business.lyfg.bean;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;

import java.io.Serializable;
import java.util.List;

public class LyfgCxBean extends CommonResponse {
    /**
     * Null until setData runs; getData hands back the same list reference that was set, so changes
     * made through it show up in the bean.
     */
    private List<LyfgCxData> data;


    public List<LyfgCxData> getData() {
        return data;
    }


    public void setData(List<LyfgCxData> data) {
        this.data = data;
    }


    /**
     * Implements Serializable so a record can go through Java serialization, for example as an
     * Intent extra; every field is a String and serializes with it.
     */
    public static class LyfgCxData implements Serializable{
        /**
         * Fields left unset stay null, and getters return null for them rather than an empty
         * string.
         */
        private String ah;
        private String cbrxm;
        private String dsrmc;
        private String lsh;
        private String sqrmc;
        private String sqrq;
        private String xh;
        private String yjsjap;
        private String yyjg;
        private String yynr;
        private String yyrq;
        private String zt;

        public String getAh() {
            return ah;
        }

        public String getCbrxm() {
            return cbrxm;
        }

        public String getDsrmc() {
            return dsrmc;
        }

        public String getLsh() {
            return lsh;
        }

        public String getSqrmc() {
            return sqrmc;
        }

        public String getSqrq() {
            return sqrq;
        }

        public String getXh() {
            return xh;
        }

        public String getYjsjap() {
            return yjsjap;
        }

        public String getYyjg() {
            return yyjg;
        }

        public String getYynr() {
            return yynr;
        }

        public String getYyrq() {
            return yyrq;
        }

        public String getZt() {
            return zt;
        }

        /**
         * Setters only assign; passing null clears the field, and setting it again overwrites the
         * old value.
         */
        public void setAh(String ah) {
            this.ah = ah;
        }

        public void setCbrxm(String cbrxm) {
            this.cbrxm = cbrxm;
        }

        public void setDsrmc(String dsrmc) {
            this.dsrmc = dsrmc;
        }

        public void setLsh(String lsh) {
            this.lsh = lsh;
        }

        public void setSqrmc(String sqrmc) {
            this.sqrmc = sqrmc;
        }

        public void setSqrq(String sqrq) {
            this.sqrq = sqrq;
        }

        public void setXh(String xh) {
            this.xh = xh;
        }

        public void setYjsjap(String yjsjap) {
            this.yjsjap = yjsjap;
        }

        public void setYyjg(String yyjg) {
            this.yyjg = yyjg;
        }

        public void setYynr(String yynr) {
            this.yynr = yynr;
        }

        public void setYyrq(String yyrq) {
            this.yyrq = yyrq;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }
    }
}
