package com.lanbenex.ssfw_business.wysq.sssq.bean;

/**
 * The body of /appealApply/v1/getAppealApplyInfo: the appeal id.
 */
public class SsHtDataRequest {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
