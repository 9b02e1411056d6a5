/*
 * Two-level response bean: the top level holds sequence number, code, message and transaction
 * time, and result nests the outcome with face id, order number, success flag and its own sequence
 * number and time. Both levels are plain getter and setter holders with explicit empty
 * constructors.
 */
package com.lanbenex.biometricprompt.faceverify.model;

public class GetFaceIdResponse {
    private String bizSeqNo;
    private String code;
    private String msg;
    /**
     * Null until setResult runs; getResult then returns null, so check it before reading the face
     * id.
     */
    private GetFaceIdResponse.Result result;
    private String transactionTime;

    /**
     * Non-static inner class, so each Result must be created through an existing GetFaceIdResponse
     * instance rather than on its own.
     */
    public class Result {
        private String bizSeqNo;
        private String faceId;
        private String orderNo;
        /**
         * Primitive, false when never set, so a missing flag reads as failure.
         */
        private boolean success;
        private String transactionTime;

        public Result() {
        }

        public String getBizSeqNo() {
            return this.bizSeqNo;
        }

        public String getFaceId() {
            return this.faceId;
        }

        public String getOrderNo() {
            return this.orderNo;
        }

        public String getTransactionTime() {
            return this.transactionTime;
        }

        public boolean isSuccess() {
            return this.success;
        }

        public void setBizSeqNo(String bizSeqNo) {
            this.bizSeqNo = bizSeqNo;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }
    }

    public GetFaceIdResponse() {
    }

    public String getBizSeqNo() {
        return this.bizSeqNo;
    }

    public String getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public GetFaceIdResponse.Result getResult() {
        return this.result;
    }

    public String getTransactionTime() {
        return this.transactionTime;
    }

    public void setBizSeqNo(String bizSeqNo) {
        this.bizSeqNo = bizSeqNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(GetFaceIdResponse.Result result) {
        this.result = result;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }
}
