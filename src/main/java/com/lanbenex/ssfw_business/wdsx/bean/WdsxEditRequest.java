package com.lanbenex.ssfw_business.wdsx.bean;

/**
 * A personal matter changed (ssfw_app/grbwbj): WdsxAddRequest's fields with the matter's uuid.
 */
public class WdsxEditRequest extends WdsxAddRequest {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
