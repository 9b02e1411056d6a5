package com.lanbenex.ssfw_business.wysq.cssq.bean;

/**
 * The body of /cssq/getCssqInfo: the application id.
 */
public class CsDetailsRequest {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
