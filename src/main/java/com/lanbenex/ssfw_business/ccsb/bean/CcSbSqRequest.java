/*
 * Carries the values of one submission as strings, each with a getter and a setter: case,
 * committer, court, declarant, file path, notes and origin. Nothing is checked or converted. An
 * empty, null or malformed value is stored and returned exactly as given, and a field never set
 * reads back as null.
 */
package com.lanbenex.ssfw_business.ccsb.bean;

public class CcSbSqRequest {

    /**
     * caseCode and caseNo are stored independently; setting one neither fills nor checks the
     * other.
     */
    private String caseCode;
    private String caseNo;
    private String committerIdCardNo;
    private String committerName;
    private String courtCode;
    /**
     * The declarant identity fields are kept apart from the committer ones above; nothing copies
     * one set into the other.
     */
    private String declarantIdCardNo;
    private String declarantName;
    private String declarantPhoneNumber;
    /**
     * The date is a free string with no format parsed or enforced, so the code that builds the
     * request decides its layout.
     */
    private String declarationDate;
    /**
     * Only the path text is kept; this object never opens, reads or checks the file it names.
     */
    private String filePath;
    private String notes;
    /**
     * Stored as given, with no fixed set of allowed values.
     */
    private String originFrom;

    public String getCaseCode() {
        return caseCode;
    }

    public void setCaseCode(String caseCode) {
        this.caseCode = caseCode;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public String getCommitterIdCardNo() {
        return committerIdCardNo;
    }

    public void setCommitterIdCardNo(String committerIdCardNo) {
        this.committerIdCardNo = committerIdCardNo;
    }

    public String getCommitterName() {
        return committerName;
    }

    public void setCommitterName(String committerName) {
        this.committerName = committerName;
    }

    public String getCourtCode() {
        return courtCode;
    }

    public void setCourtCode(String courtCode) {
        this.courtCode = courtCode;
    }

    public String getDeclarantIdCardNo() {
        return declarantIdCardNo;
    }

    public void setDeclarantIdCardNo(String declarantIdCardNo) {
        this.declarantIdCardNo = declarantIdCardNo;
    }

    public String getDeclarantName() {
        return declarantName;
    }

    public void setDeclarantName(String declarantName) {
        this.declarantName = declarantName;
    }

    public String getDeclarantPhoneNumber() {
        return declarantPhoneNumber;
    }

    public void setDeclarantPhoneNumber(String declarantPhoneNumber) {
        this.declarantPhoneNumber = declarantPhoneNumber;
    }

    public String getDeclarationDate() {
        return declarationDate;
    }

    public void setDeclarationDate(String declarationDate) {
        this.declarationDate = declarationDate;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getOriginFrom() {
        return originFrom;
    }

    public void setOriginFrom(String originFrom) {
        this.originFrom = originFrom;
    }
}
