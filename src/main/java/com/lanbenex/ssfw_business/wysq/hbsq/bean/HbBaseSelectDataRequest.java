package com.lanbenex.ssfw_business.wysq.hbsq.bean;

/**
 * The body of /avoidApply/getBasicInfo: who applies and for what kind.
 */
public class HbBaseSelectDataRequest {
    private String originating;
    private String type;

    public String getOriginating() {
        return originating;
    }

    public void setOriginating(String originating) {
        this.originating = originating;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
