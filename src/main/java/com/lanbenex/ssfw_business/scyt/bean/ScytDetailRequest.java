/*
 * Bean with one sqid string property and its getter and setter.
 */
package com.lanbenex.ssfw_business.scyt.bean;

public class ScytDetailRequest {

    private String sqid;

    public String getSqid() {
        return sqid;
    }

    public void setSqid(String sqid) {
        this.sqid = sqid;
    }
}
