/*
 * Holds the appealed-list answer in three levels: code and msg at the top, a DataBeanX wrapper
 * under data, and the DataBean rows under data.data. Every field is a String, and every accessor
 * is a plain getter or setter. A caller therefore has to check code, the wrapper and the inner
 * list before reading any row.
 */
package com.lanbenex.ssfw_business.wysq.sssq.bean;

import java.util.List;

/**
 * The answer of /appealApply/v1/ListAppealedApplyInfo: a page of appeals in data.data.
 */
public class YssListResponse {
    private String code;
    private String msg;
    /**
     * Null when the answer carries no data object, so getData().getData() must be guarded.
     */
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * The wrapper between the envelope and the rows. It holds nothing but the list.
     */
    public static class DataBeanX {
        /**
         * The page's rows. This is null when the answer holds no list, even when the wrapper
         * itself is present.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One appeal as listed. All eleven fields are strings, copied as they come without any
         * conversion.
         */
        public static class DataBean {
            private String id;
            private String caseNo;
            /**
             * appealStatus is the raw status and appealStatusName is the text beside it. They are
             * stored separately, and nothing here keeps them in step.
             */
            private String appealStatus;
            private String appealStatusName;
            private String appellantName;
            private String appealRequest;
            /**
             * Kept as the server's text and not parsed into a date.
             */
            private String createTime;
            /**
             * The amount stays a string, so any arithmetic needs it parsed first.
             */
            private String appealAmount;
            /**
             * The property keeps its spelling in the field, getter and setter alike, so the parsed
             * key has to match it.
             */
            private String apealScopeName;
            private String handlingOpinions;
            /**
             * Like every other field, each of these is null when the answer omits it.
             */
            private String reviewConclusion;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCaseNo() {
                return caseNo;
            }

            public void setCaseNo(String caseNo) {
                this.caseNo = caseNo;
            }

            public String getAppealStatus() {
                return appealStatus;
            }

            public void setAppealStatus(String appealStatus) {
                this.appealStatus = appealStatus;
            }

            public String getAppealStatusName() {
                return appealStatusName;
            }

            public void setAppealStatusName(String appealStatusName) {
                this.appealStatusName = appealStatusName;
            }

            public String getAppellantName() {
                return appellantName;
            }

            public void setAppellantName(String appellantName) {
                this.appellantName = appellantName;
            }

            public String getAppealRequest() {
                return appealRequest;
            }

            public void setAppealRequest(String appealRequest) {
                this.appealRequest = appealRequest;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getAppealAmount() {
                return appealAmount;
            }

            public void setAppealAmount(String appealAmount) {
                this.appealAmount = appealAmount;
            }

            public String getApealScopeName() {
                return apealScopeName;
            }

            public void setApealScopeName(String apealScopeName) {
                this.apealScopeName = apealScopeName;
            }

            public String getHandlingOpinions() {
                return handlingOpinions;
            }

            public void setHandlingOpinions(String handlingOpinions) {
                this.handlingOpinions = handlingOpinions;
            }

            public String getReviewConclusion() {
                return reviewConclusion;
            }

            public void setReviewConclusion(String reviewConclusion) {
                this.reviewConclusion = reviewConclusion;
            }
        }
    }
}
