/*
 * A plain data holder for one case as the app receives it; CaseInfoModel.createModel reads it to
 * build display text.
 */
package com.elrotro.eden.gdjanusclient.app.model;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class CaseBean {
    private String caseCode;
    private String caseId;
    private String caseNumber;
    /**
     * createModel concatenates this directly in front of roomName, with no separator, to make the
     * address.
     */
    private String courtName;
    private String logo;
    private String caseTitle;
    private String mixType;
    private String causeAction;
    /**
     * When null, createModel puts an empty schedule string into the formatted text.
     */
    private Date scheduleTime;
    private String trialType;
    /**
     * Appended right after courtName in the address. If both are null, the address format gets an
     * empty string.
     */
    private String roomName;
    /**
     * Each entry is an untyped key/value map, so callers must know the keys and cast the values
     * themselves.
     */
    private List<Map<String,Object>> urlCodelist;

    public String getCaseTitle() {
        return caseTitle;
    }

    public void setCaseTitle(String caseTitle) {
        this.caseTitle = caseTitle;
    }

    public List<Map<String,Object>> getUrlCodelist() {
        return urlCodelist;
    }

    public void setUrlCodelist(List<Map<String,Object>> urlCodelist) {
        this.urlCodelist = urlCodelist;
    }

    public String getCaseCode() {
        return caseCode;
    }

    public void setCaseCode(String caseCode) {
        this.caseCode = caseCode;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getCaseNumber() {
        return caseNumber;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public String getCourtName() {
        return courtName;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMixType() {
        return mixType;
    }

    public void setMixType(String mixType) {
        this.mixType = mixType;
    }

    public String getCauseAction() {
        return causeAction;
    }

    public void setCauseAction(String causeAction) {
        this.causeAction = causeAction;
    }

    public Date getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(Date scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public String getTrialType() {
        return trialType;
    }

    public void setTrialType(String trialType) {
        this.trialType = trialType;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
