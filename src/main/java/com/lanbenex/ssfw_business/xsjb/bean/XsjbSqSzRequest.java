/*
 * Carries one submission that XsjbSzSqActivity.submitClue fills from its form and serializes with
 * fastjson for the add endpoint. It only stores the values; no field is checked or derived here.
 */
package com.lanbenex.ssfw_business.xsjb.bean;

public class XsjbSqSzRequest {
    /**
     * caseNo gets the case selector's display text (ah), and caseCode gets its code (lsh).
     */
    private String caseNo;
    private String caseCode;
    /**
     * Receives the date selector's code in yyyyMMdd form, not the dashed display text.
     */
    private String provideDate;
    /**
     * Name and code come from the provider selector; for a non-lawyer, both hold the user's own
     * name.
     */
    private String clueProviderName;
    private String clueProviderCode;
    /**
     * Taken from the other-provider input as typed, and sent even when empty.
     */
    private String clueProviderOther;
    private String clueProviderPhone;
    private String clueProviderIdNumber;
    /**
     * Only the source selector's code is sent, not its text.
     */
    private String clueSource;
    private String clueContent;
    /**
     * Filled from UserInfo rather than from a form input, unlike the submitter name and ID.
     */
    private String submitterCode;
    private String submitterName;
    private String submitterIdNumber;
    /**
     * Null when no case has been picked, since the activity only sets it in onActivityResult.
     */
    private String courtCode;
    /**
     * Holds one of two fixed codes, chosen by whether the user is a lawyer.
     */
    private String submitSource;

    public String getCaseCode() {
        return caseCode;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public String getClueContent() {
        return clueContent;
    }

    public String getClueProviderCode() {
        return clueProviderCode;
    }

    public String getClueProviderIdNumber() {
        return clueProviderIdNumber;
    }

    public String getClueProviderName() {
        return clueProviderName;
    }

    public String getClueProviderOther() {
        return clueProviderOther;
    }

    public String getClueProviderPhone() {
        return clueProviderPhone;
    }

    public String getClueSource() {
        return clueSource;
    }

    public String getCourtCode() {
        return courtCode;
    }

    public String getProvideDate() {
        return provideDate;
    }

    public String getSubmitSource() {
        return submitSource;
    }

    public String getSubmitterCode() {
        return submitterCode;
    }

    public String getSubmitterIdNumber() {
        return submitterIdNumber;
    }

    public String getSubmitterName() {
        return submitterName;
    }

    public void setCaseCode(String caseCode) {
        this.caseCode = caseCode;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public void setClueContent(String clueContent) {
        this.clueContent = clueContent;
    }

    public void setClueProviderCode(String clueProviderCode) {
        this.clueProviderCode = clueProviderCode;
    }

    public void setClueProviderIdNumber(String clueProviderIdNumber) {
        this.clueProviderIdNumber = clueProviderIdNumber;
    }

    public void setClueProviderName(String clueProviderName) {
        this.clueProviderName = clueProviderName;
    }

    public void setClueProviderOther(String clueProviderOther) {
        this.clueProviderOther = clueProviderOther;
    }

    public void setClueProviderPhone(String clueProviderPhone) {
        this.clueProviderPhone = clueProviderPhone;
    }

    public void setClueSource(String clueSource) {
        this.clueSource = clueSource;
    }

    public void setCourtCode(String courtCode) {
        this.courtCode = courtCode;
    }

    public void setProvideDate(String provideDate) {
        this.provideDate = provideDate;
    }

    public void setSubmitSource(String submitSource) {
        this.submitSource = submitSource;
    }

    public void setSubmitterCode(String submitterCode) {
        this.submitterCode = submitterCode;
    }

    public void setSubmitterIdNumber(String submitterIdNumber) {
        this.submitterIdNumber = submitterIdNumber;
    }

    public void setSubmitterName(String submitterName) {
        this.submitterName = submitterName;
    }
}
