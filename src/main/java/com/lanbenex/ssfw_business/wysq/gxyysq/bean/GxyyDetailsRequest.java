package com.lanbenex.ssfw_business.wysq.gxyysq.bean;

/**
 * The body of /gxyy/getGxyyInfo: the objection id.
 */
public class GxyyDetailsRequest {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
