/*
 * Parsed answer of the execution-clue list, shaped as an envelope of code and msg, then a
 * DataBeanX wrapper, then the DataBean rows under data.data. ListLoadCallback treats the answer as
 * usable only when code is "0" and the wrapper is present, and then hands the inner list to
 * XsjbSzListActivity. All row fields are strings, taken as they come.
 */
package com.lanbenex.ssfw_business.xsjb.bean;

import java.util.List;

/** The execution clues registered by a person: data holds one page (data.data). */
public class XsjbSzListResponse {
    private String code;
    private String msg;
    /**
     * This can be null even when code is "0", which is why ListLoadCallback checks it before
     * reaching the rows.
     */
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * The wrapper level holds only the rows, with no paging counts.
     */
    public static class DataBeanX {
        /**
         * The page's rows. They can be null inside a wrapper that is present, and ListLoadCallback
         * passes that null on unchanged.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One clue as listed. Unlike XsjbListResponse.DataBean it does not implement Serializable,
         * so it cannot be put into an Intent extra as it is.
         */
        public static class DataBean {
            private String caseNo;
            /**
             * state is kept as raw text, and no display name for it is held in this class.
             */
            private String state;
            private String clueProviderName;
            private String contractorName;
            /**
             * Both dates arrive as text and are not parsed here.
             */
            private String provideDate;
            private String reviewerName;
            private String reviewDate;
            private String reviewResultExplanation;
            /**
             * reviewResult and its explanation are separate strings, and either may be null if the
             * answer omits it.
             */
            private String reviewResult;

            public String getCaseNo() {
                return caseNo;
            }

            public String getState() {
                return state;
            }

            public String getClueProviderName() {
                return clueProviderName;
            }

            public String getContractorName() {
                return contractorName;
            }

            public String getProvideDate() {
                return provideDate;
            }

            public String getReviewerName() {
                return reviewerName;
            }

            public String getReviewDate() {
                return reviewDate;
            }

            public String getReviewResultExplanation() {
                return reviewResultExplanation;
            }

            public String getReviewResult() {
                return reviewResult;
            }

            public void setCaseNo(String caseNo) {
                this.caseNo = caseNo;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setClueProviderName(String clueProviderName) {
                this.clueProviderName = clueProviderName;
            }

            public void setContractorName(String contractorName) {
                this.contractorName = contractorName;
            }

            public void setProvideDate(String provideDate) {
                this.provideDate = provideDate;
            }

            public void setReviewerName(String reviewerName) {
                this.reviewerName = reviewerName;
            }

            public void setReviewDate(String reviewDate) {
                this.reviewDate = reviewDate;
            }

            public void setReviewResultExplanation(String reviewResultExplanation) {
                this.reviewResultExplanation = reviewResultExplanation;
            }

            public void setReviewResult(String reviewResult) {
                this.reviewResult = reviewResult;
            }
        }
    }
}
