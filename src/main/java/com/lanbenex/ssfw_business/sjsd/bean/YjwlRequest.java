package com.lanbenex.ssfw_business.sjsd.bean;

/** The mail's tracking asked for (YjwlEmsData). */
public class YjwlRequest {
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

    /** The mail number. */
    public static class Data {
        private String YJDH;

        public String getYJDH() {
            return YJDH;
        }

        public void setYJDH(String YJDH) {
            this.YJDH = YJDH;
        }
    }
}
