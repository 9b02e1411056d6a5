/*
 * Holds court and client configuration as a mutable set of flags, labels and strings, with one
 * getter and one setter per field and no other logic. Nothing is validated or given a default. The
 * wrapper Boolean fields start as null, while the primitive boolean fields start as false. A
 * missing Boolean setting therefore reads as null, but a missing primitive flag reads as false.
 * TrialBean carries one instance as its court configuration. Getters return the stored references,
 * so a caller that edits the returned map changes this object's state.
 */
package com.elrotro.eden.gdjanusclient.app.model;

import java.util.HashMap;

public class ConfigBean {
    private String logo;
    /**
     * Wrapper Boolean, so null means the value was never set. Unboxing it in a condition throws
     * NullPointerException, so test it with Boolean.TRUE.equals.
     */
    private Boolean showCaseInfo;
    private String documentTitle;
    private boolean xsyLive;//是否开启新星雨直播
    private boolean live;//是否开启直播
    /**
     * Free-form string; no set of allowed values is checked here.
     */
    private String videoMode;
    /**
     * Primitive, unlike most flags here, so it can never be null and reads false until set.
     */
    private boolean isNeedFeedBack;
    /**
     * Every is-prefixed wrapper field except isAllowShowMeetingType gets accessors without the
     * prefix, for example getFaceLogin and setFaceLogin. The bean property names are therefore
     * faceLogin, videoTest and so on, not the field names.
     */
    private Boolean isFaceLogin;
    /**
     * The open, end and stop scene strings are three separate values, stored exactly as given.
     */
    private String openSceneStr;
    private String endSceneStr;
    private String stopSceneStr;
    private String hostName;
    private String actorName;
    private Boolean isAllowVoiceCommand;
    private Boolean isVideoTest;
    private Boolean isAppEntry;
    private Boolean isProtocol;
    private Boolean isAllowAlin;
    private Boolean isAllowAddUser;
    private Boolean isAlloweCheckIdentity;
    private Boolean isRecordCode;
    private Boolean isAllowVideoPhone;
    private String layoutType;
    private Boolean isAllowSmsVerify;
    private String videoServerType;//视频服务类型
    /**
     * The only is-prefixed field whose accessors keep the prefix: getIsAllowShowMeetingType and
     * setIsAllowShowMeetingType.
     */
    private Boolean isAllowShowMeetingType;
    private String callingNumber;
    private String disciplineLabelStr;
    private String recordLabelStr;
    private String personnelInformationlLabelStr;
    private String trailDisciplineVideoUrl;//庭审纪律视频地址
    /**
     * Raw HashMap with no type arguments, so keys and values come back as Object and callers must
     * cast them.
     */
    private HashMap rolesNameMap;
    /**
     * Layout is kept as an unparsed JSON string; nothing here checks that it is valid JSON.
     */
    private String videoLayoutJson;
    private Boolean allowFingerSign;//允许指纹签名 true:已开启 false:未开启
    /**
     * Returns the wrapper as stored, which may be null.
     */
    public Boolean getFaceLogin() {
        return isFaceLogin;
    }

    public void setFaceLogin(Boolean faceLogin) {
        isFaceLogin = faceLogin;
    }

    public Boolean getVideoTest() {
        return isVideoTest;
    }

    public void setVideoTest(Boolean videoTest) {
        isVideoTest = videoTest;
    }

    public Boolean getAppEntry() {
        return isAppEntry;
    }

    public void setAppEntry(Boolean appEntry) {
        isAppEntry = appEntry;
    }

    public Boolean getProtocol() {
        return isProtocol;
    }

    public void setProtocol(Boolean protocol) {
        isProtocol = protocol;
    }

    public Boolean getRecordCode() {
        return isRecordCode;
    }

    public void setRecordCode(Boolean recordCode) {
        isRecordCode = recordCode;
    }

    public Boolean getAllowVideoPhone() {
        return isAllowVideoPhone;
    }

    public void setAllowVideoPhone(Boolean allowVideoPhone) {
        isAllowVideoPhone = allowVideoPhone;
    }
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
    public String getOpenSceneStr() {
        return openSceneStr;
    }

    public void setOpenSceneStr(String openSceneStr) {
        this.openSceneStr = openSceneStr;
    }

    public String getStopSceneStr() {
        return stopSceneStr;
    }

    public void setStopSceneStr(String stopSceneStr) {
        this.stopSceneStr = stopSceneStr;
    }

    public String getEndSceneStr() {
        return endSceneStr;
    }

    public void setEndSceneStr(String endSceneStr) {
        this.endSceneStr = endSceneStr;
    }
    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }
    public String getVideoMode() {
        return videoMode;
    }

    public void setVideoMode(String videoMode) {
        this.videoMode = videoMode;
    }

    /**
     * Keeps the field's own name because the field is a primitive boolean; it returns false until
     * set.
     */
    public boolean isNeedFeedBack() {
        return isNeedFeedBack;
    }

    public void setNeedFeedBack(boolean needFeedBack) {
        isNeedFeedBack = needFeedBack;
    }

    public String getVideoServerType() {
        return videoServerType;
    }

    public void setVideoServerType(String videoServerType) {
        this.videoServerType = videoServerType;
    }


    public Boolean getAllowSmsVerify() {
        return isAllowSmsVerify;
    }

    public void setAllowSmsVerify(Boolean allowSmsVerify) {
        isAllowSmsVerify = allowSmsVerify;
    }

    public Boolean getAlloweCheckIdentity() {
        return isAlloweCheckIdentity;
    }

    public void setAlloweCheckIdentity(Boolean alloweCheckIdentity) {
        isAlloweCheckIdentity = alloweCheckIdentity;
    }

    public Boolean getAllowAlin() {
        return isAllowAlin;
    }

    public void setAllowAlin(Boolean allowAlin) {
        isAllowAlin = allowAlin;
    }

    public Boolean getAllowVoiceCommand() {
        return isAllowVoiceCommand;
    }

    public void setAllowVoiceCommand(Boolean allowVoiceCommand) {
        isAllowVoiceCommand = allowVoiceCommand;
    }

    public String getCallingNumber() {
        return callingNumber;
    }

    public void setCallingNumber(String callingNumber) {
        this.callingNumber = callingNumber;
    }

    public String getDocumentTitle() {
        return documentTitle;
    }

    public void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }

    public String getTrailDisciplineVideoUrl() {
        return trailDisciplineVideoUrl;
    }

    public void setTrailDisciplineVideoUrl(String trailDisciplineVideoUrl) {
        this.trailDisciplineVideoUrl = trailDisciplineVideoUrl;
    }

    public Boolean getShowCaseInfo() {
        return showCaseInfo;
    }

    public void setShowCaseInfo(Boolean showCaseInfo) {
        this.showCaseInfo = showCaseInfo;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getActorName() {
        return actorName;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public Boolean getAllowAddUser() {
        return isAllowAddUser;
    }

    public void setAllowAddUser(Boolean allowAddUser) {
        isAllowAddUser = allowAddUser;
    }

    /**
     * Primitive flag, so it reads false until setLive is called, never null.
     */
    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean isXsyLive() {
        return xsyLive;
    }

    public void setXsyLive(boolean xsyLive) {
        this.xsyLive = xsyLive;
    }

    public String getDisciplineLabelStr() {
        return disciplineLabelStr;
    }

    public void setDisciplineLabelStr(String disciplineLabelStr) {
        this.disciplineLabelStr = disciplineLabelStr;
    }

    public String getPersonnelInformationlLabelStr() {
        return personnelInformationlLabelStr;
    }

    public void setPersonnelInformationlLabelStr(String personnelInformationlLabelStr) {
        this.personnelInformationlLabelStr = personnelInformationlLabelStr;
    }

    public String getRecordLabelStr() {
        return recordLabelStr;
    }

    public void setRecordLabelStr(String recordLabelStr) {
        this.recordLabelStr = recordLabelStr;
    }

    public Boolean getIsAllowShowMeetingType() {
        return isAllowShowMeetingType;
    }

    public void setIsAllowShowMeetingType(Boolean isAllowShowMeetingType) {
        this.isAllowShowMeetingType = isAllowShowMeetingType;
    }

    /**
     * Returns the stored map itself, not a copy, so changes made through it are seen by every
     * holder of this ConfigBean.
     */
    public HashMap getRolesNameMap() {
        return rolesNameMap;
    }

    /**
     * Stores the caller's map by reference, so later changes the caller makes show through
     * getRolesNameMap.
     */
    public void setRolesNameMap(HashMap rolesNameMap) {
        this.rolesNameMap = rolesNameMap;
    }

    public String getVideoLayoutJson() {
        return videoLayoutJson;
    }

    public void setVideoLayoutJson(String videoLayoutJson) {
        this.videoLayoutJson = videoLayoutJson;
    }

    /**
     * May return null when the setting was never supplied, which is different from an explicit
     * false.
     */
    public Boolean getAllowFingerSign() {
        return allowFingerSign;
    }

    public void setAllowFingerSign(Boolean allowFingerSign) {
        this.allowFingerSign = allowFingerSign;
    }
}
