/*
 * Mutable holder for a response made of a status code, a message and one nested data object. The
 * data object pairs a list of attachment records with a single application record, each modelled
 * as its own static nested class. Every value is kept as a String, including amounts, dates and
 * identifiers, so any parsing or formatting is left to the code that reads it. No setter checks or
 * copies its argument, and every field reads back null until it has been set.
 */
package com.lanbenex.ssfw_business.wysq.sssq.bean;

import java.util.List;

/**
 * Outer envelope: code and msg sit beside data, so the status can be read without touching the
 * nested records.
 */
public class SsHtDataResponse {
    /**
     * Held as a String, so comparisons against expected status values must be string comparisons,
     * not numeric ones.
     */
    private String code;
    /**
     * Null until setData runs; check it before walking into the attachment list or the application
     * record.
     */
    private DataBean data;
    /**
     * Message text is stored next to code and returned unchanged.
     */
    private String msg;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups the two parts of the payload; either may be null on its own, since nothing here ties
     * their presence together.
     */
    public static class DataBean {

        /**
         * The getter returns this same list reference, so changes made through it show up for
         * every holder of this DataBean; an unset list reads as null, which differs from an empty
         * list.
         */
        private List<AppealAppendiceDTOListBean> appealAppendiceDTOList;
        /**
         * A single record, not a list, so one DataBean holds at most one application.
         */
        private AppealedApplyDTOBean appealedApplyDTO;

        public List<AppealAppendiceDTOListBean> getAppealAppendiceDTOList() {
            return appealAppendiceDTOList;
        }

        public AppealedApplyDTOBean getAppealedApplyDTO() {
            return appealedApplyDTO;
        }

        /**
         * Stores the given reference directly, null included.
         */
        public void setAppealAppendiceDTOList(List<AppealAppendiceDTOListBean> appealAppendiceDTOList) {
            this.appealAppendiceDTOList = appealAppendiceDTOList;
        }

        public void setAppealedApplyDTO(AppealedApplyDTOBean appealedApplyDTO) {
            this.appealedApplyDTO = appealedApplyDTO;
        }


        /**
         * One attachment entry; the category appears twice, as a code in attachmeCategory and as
         * text in attachmeCategoryName, and the two are set separately, so nothing keeps them
         * consistent.
         */
        public static class AppealAppendiceDTOListBean {
            private String accessoryName;
            private String attachmeCategory;
            private String attachmeCategoryName;
            /**
             * Format is plain text; no mapping to file types happens here.
             */
            private String attachmentFormat;
            private String clid;
            private String fileName;
            private String id;
            /**
             * queueNumber is a String, so ordering by it is lexical: "10" sorts before "9".
             */
            private String queueNumber;
            /**
             * The matching attachment bean in SsSqRequest calls its location field path, so
             * copying between the two needs an explicit remotePath-to-path mapping.
             */
            private String remotePath;

            public String getAccessoryName() {
                return accessoryName;
            }

            public String getAttachmeCategory() {
                return attachmeCategory;
            }

            public String getAttachmeCategoryName() {
                return attachmeCategoryName;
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

            public String getId() {
                return id;
            }

            public String getQueueNumber() {
                return queueNumber;
            }

            public String getRemotePath() {
                return remotePath;
            }

            public void setAccessoryName(String accessoryName) {
                this.accessoryName = accessoryName;
            }

            public void setAttachmeCategory(String attachmeCategory) {
                this.attachmeCategory = attachmeCategory;
            }

            public void setAttachmeCategoryName(String attachmeCategoryName) {
                this.attachmeCategoryName = attachmeCategoryName;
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

            public void setId(String id) {
                this.id = id;
            }

            public void setQueueNumber(String queueNumber) {
                this.queueNumber = queueNumber;
            }

            public void setRemotePath(String remotePath) {
                this.remotePath = remotePath;
            }
        }

        /**
         * One application record; several values come as code and display-text pairs
         * (apealScope/apealScopeName, appealStatus/appealStatusName, appealType/appealTypeName,
         * appellant/appellantName), and each half is set on its own.
         */
        public static class AppealedApplyDTOBean {
            private String apealScope;
            private String apealScopeName;
            /**
             * Amount is text; turning it into a number, for example with new BigDecimal, is the
             * reader's job and throws NumberFormatException on a non-numeric value.
             */
            private String appealAmount;
            private String appealRequest;
            private String appealStatus;
            private String appealStatusName;
            private String appealType;
            private String appealTypeName;
            private String appellant;
            private String appellantName;
            /**
             * caseCode and caseNo are separate fields; SsSqRequest carries both as well, so each
             * can be copied across one to one.
             */
            private String caseCode;
            private String caseNo;
            private String courtCode;
            private String createBy;
            /**
             * createTime and refereeReceiptDate are plain strings; no date format is enforced, so
             * their layout is whatever was set.
             */
            private String createTime;
            /**
             * Both this class and the attachment class have an id field, and nothing here links
             * one to the other.
             */
            private String id;
            /**
             * originating also has a field of the same name in each request class of this package,
             * so the value read here can be copied straight into them.
             */
            private String originating;
            private String refereeReceiptDate;
            /**
             * Set independently of appealStatus; nothing here requires one when the other is
             * present.
             */
            private String reviewConclusion;

            public String getApealScope() {
                return apealScope;
            }

            public String getApealScopeName() {
                return apealScopeName;
            }

            public String getAppealAmount() {
                return appealAmount;
            }

            public String getAppealRequest() {
                return appealRequest;
            }

            public String getAppealStatus() {
                return appealStatus;
            }

            public String getAppealStatusName() {
                return appealStatusName;
            }

            public String getAppealType() {
                return appealType;
            }

            public String getAppealTypeName() {
                return appealTypeName;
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

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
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

            public String getReviewConclusion() {
                return reviewConclusion;
            }

            public void setApealScope(String apealScope) {
                this.apealScope = apealScope;
            }

            public void setApealScopeName(String apealScopeName) {
                this.apealScopeName = apealScopeName;
            }

            public void setAppealAmount(String appealAmount) {
                this.appealAmount = appealAmount;
            }

            public void setAppealRequest(String appealRequest) {
                this.appealRequest = appealRequest;
            }

            public void setAppealStatus(String appealStatus) {
                this.appealStatus = appealStatus;
            }

            public void setAppealStatusName(String appealStatusName) {
                this.appealStatusName = appealStatusName;
            }

            public void setAppealType(String appealType) {
                this.appealType = appealType;
            }

            public void setAppealTypeName(String appealTypeName) {
                this.appealTypeName = appealTypeName;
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

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            public void setReviewConclusion(String reviewConclusion) {
                this.reviewConclusion = reviewConclusion;
            }
        }
    }
}
