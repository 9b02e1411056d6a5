/*
 * Builds a request whose Data carries four strings and a list of ZJLIST entries. The outer
 * envelope matches SjsdListRequest's: data, fydm, jkid, sign, sysid and version, all with plain
 * accessors. A caller creates ZJLIST items, puts them in a list set on Data, then sets that Data
 * on the outer object. The order of these steps doesn't matter, since each setter only stores a
 * reference.
 */
package com.lanbenex.ssfw_business.sjsd.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SjsdQswsRequest {
    private Data data;
    private String fydm;
    private String jkid;
    private String sign;
    private String sysid;
    private String version;

    public SjsdQswsRequest.Data getData() {
        return this.data;
    }

    public String getFydm() {
        return this.fydm;
    }

    public String getJkid() {
        return this.jkid;
    }

    public String getSign() {
        return this.sign;
    }

    public String getSysid() {
        return this.sysid;
    }

    public String getVersion() {
        return this.version;
    }

    public void setData(SjsdQswsRequest.Data data) {
        this.data = data;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }

    public void setJkid(String jkid) {
        this.jkid = jkid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSysid(String sysid) {
        this.sysid = sysid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Uses the same public-field-plus-accessor pattern as the other request Data types. The field
     * named ZJLIST and the nested type ZJLIST share a name without conflict.
     */
    public static class Data {
        @JSONField(
                name = "FYDM"
        )
        public String FYDM;
        @JSONField(
                name = "LQRXM"
        )
        public String LQRXM;
        @JSONField(
                name = "LQRZJHM"
        )
        public String LQRZJHM;
        /**
         * The list is stored by reference, so items added after setZJLIST are still present when
         * the object is written. If it is left null, fastjson's default settings omit the key
         * rather than writing an empty array.
         */
        @JSONField(
                name = "ZJLIST"
        )
        public List<SjsdQswsRequest.ZJLIST> ZJLIST;
        @JSONField(
                name = "ZXRWID"
        )
        public String ZXRWID;

        public Data() {
        }

        public String getFYDM() {
            return this.FYDM;
        }

        public String getLQRXM() {
            return this.LQRXM;
        }

        public String getLQRZJHM() {
            return this.LQRZJHM;
        }

        public List<SjsdQswsRequest.ZJLIST> getZJLIST() {
            return this.ZJLIST;
        }

        public String getZXRWID() {
            return this.ZXRWID;
        }

        public void setFYDM(String fydm) {
            this.FYDM = fydm;
        }

        public void setLQRXM(String lqrxm) {
            this.LQRXM = lqrxm;
        }

        public void setLQRZJHM(String lqrzjhm) {
            this.LQRZJHM = lqrzjhm;
        }

        public void setZJLIST(List<SjsdQswsRequest.ZJLIST> zjlist) {
            this.ZJLIST = zjlist;
        }

        public void setZXRWID(String zxrwid) {
            this.ZXRWID = zxrwid;
        }
    }

    /**
     * Each entry becomes one JSON object with WJNR, ZPMC and ZPWJGS keys inside the ZJLIST array.
     * All three are strings, so any non-text value has to be turned into a string before it is
     * set.
     */
    public static class ZJLIST {
        @JSONField(
                name = "WJNR"
        )
        public String WJNR;
        @JSONField(
                name = "ZPMC"
        )
        public String ZPMC;
        @JSONField(
                name = "ZPWJGS"
        )
        public String ZPWJGS;

        public ZJLIST() {
        }

        public String getWJNR() {
            return this.WJNR;
        }

        public String getZPMC() {
            return this.ZPMC;
        }

        public String getZPWJGS() {
            return this.ZPWJGS;
        }

        public void setWJNR(String wjnr) {
            this.WJNR = wjnr;
        }

        public void setZPMC(String zpmc) {
            this.ZPMC = zpmc;
        }

        public void setZPWJGS(String zpwjgs) {
            this.ZPWJGS = zpwjgs;
        }
    }
}
