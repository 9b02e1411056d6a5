package com.lanbenex.ssfw_business.sjsd.bean;

/** A mailing's details asked for (YjxqEmsData). */
public class YjxqRequest {
    private String fydm;
    private String jkid;
    private String sign;
    private String sysid;
    private Data data;

    public String getFydm() {
        return fydm;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }

    public String getJkid() {
        return jkid;
    }

    public void setJkid(String jkid) {
        this.jkid = jkid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSysid() {
        return sysid;
    }

    public void setSysid(String sysid) {
        this.sysid = sysid;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /** The mailing's id and the sending court. */
    public static class Data {
        private String FWID;
        private String JJFY;

        public String getFWID() {
            return FWID;
        }

        public void setFWID(String FWID) {
            this.FWID = FWID;
        }

        public String getJJFY() {
            return JJFY;
        }

        public void setJJFY(String JJFY) {
            this.JJFY = JJFY;
        }
    }
}
