/*
 * Groups one trial room's data: its id, type and status, the participant list, and per-service
 * configuration objects, including the ConfigBean court settings. It has plain accessors only, and
 * no field is checked or given a default.
 */
package com.elrotro.eden.gdjanusclient.app.model;

import java.util.List;

public class TrialBean {
    /**
     * Boxed Long, so the id is null until set, and unboxing it into a long throws
     * NullPointerException.
     */
    private Long roomId;
    private String roomType;
    private String trialStatus;
    /**
     * The list is stored and returned by reference, so edits made through the getter change this
     * bean's own list.
     */
    private List<UserBean> userbeans;
    private JanusBean janusConfig;
    private AlinBean alinConfig;
    private ConfigBean courtConfig;
    private CaseBean caseInfo;

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public List<UserBean> getUserbeans() {
        return userbeans;
    }

    public void setUserbeans(List<UserBean> userbeans) {
        this.userbeans = userbeans;
    }

    public JanusBean getJanusConfig() {
        return janusConfig;
    }

    public void setJanusConfig(JanusBean janusConfig) {
        this.janusConfig = janusConfig;
    }

    public AlinBean getAlinConfig() {
        return alinConfig;
    }

    public void setAlinConfig(AlinBean alinConfig) {
        this.alinConfig = alinConfig;
    }

    public ConfigBean getCourtConfig() {
        return courtConfig;
    }

    public void setCourtConfig(ConfigBean courtConfig) {
        this.courtConfig = courtConfig;
    }

    public String getTrialStatus() {
        return trialStatus;
    }

    public void setTrialStatus(String trialStatus) {
        this.trialStatus = trialStatus;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public CaseBean getCaseInfo() {
        return caseInfo;
    }

    public void setCaseInfo(CaseBean caseInfo) {
        this.caseInfo = caseInfo;
    }
}
