package com.lanbenex.ssfw_business.zsjh.bean;

/** The queue ticket read from a scanned QR code. */
public class ZsjhQrxxBean {

    private String name;
    private String num;
    private String fydm;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getFydm() {
        return fydm;
    }
}
