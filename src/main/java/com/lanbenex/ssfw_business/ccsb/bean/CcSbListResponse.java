/*
 * Models the JSON reply of the property declaration list: an envelope of code, msg and data, where
 * data wraps the list of declarations. LoadListCallback counts the reply as a success only when
 * code is "0" and data is non-null. It then passes data.list to the list screen. Each field is a
 * string or a nested bean with a plain getter and setter, so the JSON library fills it by property
 * name. Nothing here checks, converts or defaults any value.
 */
package com.lanbenex.ssfw_business.ccsb.bean;

import java.util.List;

/**
 * The answer of the property declarations list: code "0", data.list holds the declarations.
 */
public class CcSbListResponse {
    /**
     * Compared as the string "0" by LoadListCallback, not as a number.
     */
    private String code;
    /**
     * Server text that LoadListCallback passes on when the reply is not a success.
     */
    private String msg;
    /**
     * May be null; LoadListCallback checks it before reading the list.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Exists only so the JSON path to the declarations is data.list.
     */
    public static class DataBean {
        /**
         * Can be null even on code "0". The list screen then receives null.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** One declaration as the list shows it. */
        public static class ListBean {
            /**
             * Each field keeps the server's text unchanged, so display formatting belongs to the
             * list screen.
             */
            private String caseNo;
            private String statusName;
            private String undertookJudgeName;
            private String declarantName;
            /**
             * declarationDate and examineDate stay strings in whatever format the server sends;
             * nothing here parses them.
             */
            private String declarationDate;
            private String examinerName;
            private String examineDate;
            /**
             * The examination result and its explanation are separate fields, so either can be
             * null on its own.
             */
            private String examinationResult;
            private String examinationResultExplanation;

            public String getCaseNo() {
                return caseNo;
            }

            public void setCaseNo(String caseNo) {
                this.caseNo = caseNo;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getUndertookJudgeName() {
                return undertookJudgeName;
            }

            public void setUndertookJudgeName(String undertookJudgeName) {
                this.undertookJudgeName = undertookJudgeName;
            }

            public String getDeclarantName() {
                return declarantName;
            }

            public void setDeclarantName(String declarantName) {
                this.declarantName = declarantName;
            }

            public String getDeclarationDate() {
                return declarationDate;
            }

            public void setDeclarationDate(String declarationDate) {
                this.declarationDate = declarationDate;
            }

            public String getExaminerName() {
                return examinerName;
            }

            public void setExaminerName(String examinerName) {
                this.examinerName = examinerName;
            }

            public String getExamineDate() {
                return examineDate;
            }

            public void setExamineDate(String examineDate) {
                this.examineDate = examineDate;
            }

            public String getExaminationResult() {
                return examinationResult;
            }

            public void setExaminationResult(String examinationResult) {
                this.examinationResult = examinationResult;
            }

            public String getExaminationResultExplanation() {
                return examinationResultExplanation;
            }

            public void setExaminationResultExplanation(String examinationResultExplanation) {
                this.examinationResultExplanation = examinationResultExplanation;
            }
        }
    }
}
