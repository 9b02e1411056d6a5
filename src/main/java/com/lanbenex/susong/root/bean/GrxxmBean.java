package com.lanbenex.susong.root.bean;

/** What the personal information code holds: the name and the id number. */
public class GrxxmBean {
    private String xm;
    private String zjhm;

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }
}
