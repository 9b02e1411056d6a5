/*
 * Holds a request in two layers: an outer object with data, fydm, jkid, sign and sysid, read and
 * written through plain accessors, and a nested Data whose five string fields carry fastjson key
 * names. A caller fills a Data, passes it to setData and sets the outer strings. Unlike the other
 * request types in this package, there is no version field, and the inner keys are lower-case.
 */
package com.lanbenex.ssfw_business.sjsd.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class SdyjRequest {
    /**
     * Stays null until setData is called, because nothing in this class creates a Data on its own.
     */
    private Data data;
    private String fydm;
    private String jkid;
    private String sign;
    private String sysid;

    public SdyjRequest.Data getData() {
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

    public void setData(SdyjRequest.Data data) {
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

    /**
     * The fields are public and also have accessors, and each annotation pins its JSON key to the
     * spelling given. The outer fydm is a separate value, and nothing here copies it into this
     * one.
     */
    public static class Data {
        @JSONField(
                name = "fydm"
        )
        public String fydm;
        @JSONField(
                name = "sjrdz"
        )
        public String sjrdz;
        @JSONField(
                name = "sjrlxdh"
        )
        public String sjrlxdh;
        @JSONField(
                name = "sjrxm"
        )
        public String sjrxm;
        @JSONField(
                name = "zxrwid"
        )
        public String zxrwid;

        public Data() {
        }

        public String getFydm() {
            return this.fydm;
        }

        public String getSjrdz() {
            return this.sjrdz;
        }

        public String getSjrlxdh() {
            return this.sjrlxdh;
        }

        public String getSjrxm() {
            return this.sjrxm;
        }

        public String getZxrwid() {
            return this.zxrwid;
        }

        public void setFydm(String fydm) {
            this.fydm = fydm;
        }

        public void setSjrdz(String sjrdz) {
            this.sjrdz = sjrdz;
        }

        public void setSjrlxdh(String sjrlxdh) {
            this.sjrlxdh = sjrlxdh;
        }

        public void setSjrxm(String sjrxm) {
            this.sjrxm = sjrxm;
        }

        public void setZxrwid(String zxrwid) {
            this.zxrwid = zxrwid;
        }
    }
}
