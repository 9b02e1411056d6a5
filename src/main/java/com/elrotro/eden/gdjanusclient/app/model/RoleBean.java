/*
 * Holds one role's code and name plus its permission flags, with one primitive boolean and one
 * getter and setter per capability. Every flag defaults to false until set, so a role built
 * without explicit settings enables none of these capabilities. Nothing here checks that the flags
 * are consistent with each other.
 */
package com.elrotro.eden.gdjanusclient.app.model;

public class RoleBean {
    /**
     * Code and name are the only reference fields, so they are the only values that can be null;
     * nothing checks their format or uniqueness.
     */
    private String code;
    private String name;
    private boolean isVideoUp;
    private boolean isAudioUp;
    private boolean isTotalAlin;
    private boolean isController;
    private boolean isMutex;
    private boolean isRecordSubmit;
    private boolean isRecordConfirm;
    private boolean isDesktopSharing;
    private boolean isViewEvidence;
    private boolean isSpeechControl;
    private boolean isCollegiateMember;
    private boolean isAddressControl;
    private boolean isTrailDisciplineVideo;

    /**
     * The getter keeps the field's name while the setter drops the is prefix, so the bean property
     * is trailDisciplineVideo; the other flags follow the same pattern.
     */
    public boolean isTrailDisciplineVideo() {
        return isTrailDisciplineVideo;
    }

    public void setTrailDisciplineVideo(boolean trailDisciplineVideo) {
        isTrailDisciplineVideo = trailDisciplineVideo;
    }

    public boolean isAddressControl() {
        return isAddressControl;
    }

    public void setAddressControl(boolean addressControl) {
        isAddressControl = addressControl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public boolean isVideoUp() {
        return isVideoUp;
    }

    public void setVideoUp(boolean videoUp) {
        isVideoUp = videoUp;
    }

    public boolean isAudioUp() {
        return isAudioUp;
    }

    public void setAudioUp(boolean audioUp) {
        isAudioUp = audioUp;
    }

    public boolean isTotalAlin() {
        return isTotalAlin;
    }

    public void setTotalAlin(boolean totalAlin) {
        isTotalAlin = totalAlin;
    }

    public boolean isController() {
        return isController;
    }

    public void setController(boolean controller) {
        isController = controller;
    }

    public boolean isMutex() {
        return isMutex;
    }

    public void setMutex(boolean mutex) {
        isMutex = mutex;
    }

    public boolean isRecordSubmit() {
        return isRecordSubmit;
    }

    public void setRecordSubmit(boolean recordSubmit) {
        isRecordSubmit = recordSubmit;
    }

    public boolean isRecordConfirm() {
        return isRecordConfirm;
    }

    public void setRecordConfirm(boolean recordConfirm) {
        isRecordConfirm = recordConfirm;
    }

    public boolean isDesktopSharing() {
        return isDesktopSharing;
    }

    public void setDesktopSharing(boolean desktopSharing) {
        isDesktopSharing = desktopSharing;
    }

    public boolean isViewEvidence() {
        return isViewEvidence;
    }

    public void setViewEvidence(boolean viewEvidence) {
        isViewEvidence = viewEvidence;
    }

    public boolean isSpeechControl() {
        return isSpeechControl;
    }

    public void setSpeechControl(boolean speechControl) {
        isSpeechControl = speechControl;
    }

    public boolean isCollegiateMember() {
        return isCollegiateMember;
    }

    public void setCollegiateMember(boolean collegiateMember) {
        isCollegiateMember = collegiateMember;
    }
}
