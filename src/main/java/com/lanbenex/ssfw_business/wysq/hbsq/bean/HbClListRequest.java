/*
 * Holds the single hbsqid string sent as a request body, exposed through a plain getter and
 * setter.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.bean;

public class HbClListRequest {

    private String hbsqid;

    public String getHbsqid() {
        return hbsqid;
    }

    public void setHbsqid(String hbsqid) {
        this.hbsqid = hbsqid;
    }
}
