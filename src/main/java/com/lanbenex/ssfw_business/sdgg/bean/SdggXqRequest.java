/*
 * Plain holder for one request body: four top-level strings (jkid, sysid, sign, fydm) and a nested
 * DataBean with fydm and ggsdid. Nothing is set by default, and every field stays null until the
 * caller fills it through its setter.
 */
package com.lanbenex.ssfw_business.sdgg.bean;

/**
 * The body of the delivery-notice detail call (interface getSdggxq): the notice id ggsdid.
 */
public class SdggXqRequest {
    private String jkid;
    private String sysid;
    private String sign;
    private String fydm;
    /**
     * Null until setData is called. The nested fydm is a separate field, so setting the top-level
     * fydm does not fill it.
     */
    private DataBean data;

    public String getJkid() {
        return jkid;
    }

    public void setJkid(String jkid) {
        this.jkid = jkid;
    }

    public String getSysid() {
        return sysid;
    }

    public void setSysid(String sysid) {
        this.sysid = sysid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getFydm() {
        return fydm;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created on its own as new SdggXqRequest.DataBean().
     */
    public static class DataBean {
        private String fydm;
        private String ggsdid;

        public String getFydm() {
            return fydm;
        }

        public void setFydm(String fydm) {
            this.fydm = fydm;
        }

        public String getGgsdid() {
            return ggsdid;
        }

        public void setGgsdid(String ggsdid) {
            this.ggsdid = ggsdid;
        }
    }
}
