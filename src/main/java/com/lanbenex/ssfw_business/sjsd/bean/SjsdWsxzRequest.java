/*
 * Wraps a request whose inner Data carries only FYDM and ZXRWID, inside the same outer envelope of
 * data, fydm, jkid, sign, sysid and version that SjsdListRequest uses. A caller sets both Data
 * fields, attaches the Data with setData and fills the outer strings. Every setter stores its
 * argument as given, with no check for null or empty values.
 */
package com.lanbenex.ssfw_business.sjsd.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class SjsdWsxzRequest {
    private Data data;
    private String fydm;
    private String jkid;
    private String sign;
    private String sysid;
    private String version;

    public SjsdWsxzRequest.Data getData() {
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

    public void setData(SjsdWsxzRequest.Data data) {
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
     * The outer fydm and this FYDM are two separate fields written under different keys, fydm and
     * FYDM. Setting one does not fill the other.
     */
    public static class Data {
        @JSONField(
                name = "FYDM"
        )
        public String FYDM;
        @JSONField(
                name = "ZXRWID"
        )
        public String ZXRWID;

        public Data() {
        }

        public String getFYDM() {
            return this.FYDM;
        }

        public String getZXRWID() {
            return this.ZXRWID;
        }

        public void setFYDM(String fydm) {
            this.FYDM = fydm;
        }

        public void setZXRWID(String zxrwid) {
            this.ZXRWID = zxrwid;
        }
    }
}
