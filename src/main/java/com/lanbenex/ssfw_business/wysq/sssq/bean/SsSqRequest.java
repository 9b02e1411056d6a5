/*
 * Mutable holder grouping case identifiers, court code, appellant, amount, scope, type, request
 * text and a list of attachment entries. Its fields largely mirror the application record in
 * SsHtDataResponse, but it carries codes only, without the display-text fields apart from
 * appellantName, and it adds xyyhdm and zjhm. Every value is a String, and no setter validates or
 * copies its argument.
 */
package com.lanbenex.ssfw_business.wysq.sssq.bean;

import java.util.List;

public class SsSqRequest {
    private String apealScope;
    /**
     * Stored exactly as given: "1500.00" stays "1500.00", with no rounding or parsing.
     */
    private String appealAmount;
    /**
     * The list reference is stored and returned as is; null means no list was set, which differs
     * from an empty list.
     */
    private List<AppealAppendicesBean> appealAppendices;
    private String appealRequest;
    private String appealType;
    private String appellant;
    private String appellantName;
    private String caseCode;
    private String caseNo;
    private String courtCode;
    private String id;
    private String originating;
    private String refereeReceiptDate;
    /**
     * xyyhdm and zjhm have no counterpart in SsHtDataResponse, so their values cannot be copied
     * from that response.
     */
    private String xyyhdm;
    private String zjhm;

    public String getApealScope() {
        return apealScope;
    }

    public String getAppealAmount() {
        return appealAmount;
    }

    public List<AppealAppendicesBean> getAppealAppendices() {
        return appealAppendices;
    }

    public String getAppealRequest() {
        return appealRequest;
    }

    public String getAppealType() {
        return appealType;
    }

    public String getAppellant() {
        return appellant;
    }

    public String getAppellantName() {
        return appellantName;
    }

    public String getCaseCode() {
        return caseCode;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public String getCourtCode() {
        return courtCode;
    }

    public String getId() {
        return id;
    }

    public String getOriginating() {
        return originating;
    }

    public String getRefereeReceiptDate() {
        return refereeReceiptDate;
    }

    public String getXyyhdm() {
        return xyyhdm;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setApealScope(String apealScope) {
        this.apealScope = apealScope;
    }

    public void setAppealAmount(String appealAmount) {
        this.appealAmount = appealAmount;
    }

    public void setAppealAppendices(List<AppealAppendicesBean> appealAppendices) {
        this.appealAppendices = appealAppendices;
    }

    public void setAppealRequest(String appealRequest) {
        this.appealRequest = appealRequest;
    }

    public void setAppealType(String appealType) {
        this.appealType = appealType;
    }

    public void setAppellant(String appellant) {
        this.appellant = appellant;
    }

    public void setAppellantName(String appellantName) {
        this.appellantName = appellantName;
    }

    public void setCaseCode(String caseCode) {
        this.caseCode = caseCode;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public void setCourtCode(String courtCode) {
        this.courtCode = courtCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginating(String originating) {
        this.originating = originating;
    }

    public void setRefereeReceiptDate(String refereeReceiptDate) {
        this.refereeReceiptDate = refereeReceiptDate;
    }

    public void setXyyhdm(String xyyhdm) {
        this.xyyhdm = xyyhdm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    /**
     * One attachment entry; compared with the response attachment it drops accessoryName,
     * attachmeCategoryName, id and queueNumber, and names the location path instead of remotePath.
     */
    public static class AppealAppendicesBean {

        /**
         * Category code only; no display text is carried alongside it.
         */
        private String attachmeCategory;
        private String attachmentFormat;
        private String clid;
        private String fileName;
        /**
         * Set as given; there is no check that it is non-empty.
         */
        private String path;

        public String getAttachmeCategory() {
            return attachmeCategory;
        }

        public String getAttachmentFormat() {
            return attachmentFormat;
        }

        public String getClid() {
            return clid;
        }

        public String getFileName() {
            return fileName;
        }

        public String getPath() {
            return path;
        }

        public void setAttachmeCategory(String attachmeCategory) {
            this.attachmeCategory = attachmeCategory;
        }

        public void setAttachmentFormat(String attachmentFormat) {
            this.attachmentFormat = attachmentFormat;
        }

        public void setClid(String clid) {
            this.clid = clid;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
