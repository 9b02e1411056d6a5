/*
 * Holds the parsed body of a face-related response: the inherited CommonResponse fields plus a
 * nested DataBean with string identifiers, a nonce, a signature, an order number, a success flag
 * and a transaction time. Every member is a plain getter/setter pair, so the object carries no
 * logic. Any field absent from the response stays null, or false for the flag.
 */
package com.lanbenex.face_check.net.response;

import com.lanbenex.common.model.CommonResponse;

public class GetFaceByYhzxResponse extends CommonResponse {

    /**
     * Payload object; stays null when the response carries no data section.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String bizSeqNo;
        private String faceId;
        private String openApiNonce;
        private String openApiSign;
        private String orderNo;
        /**
         * Separate from whatever status CommonResponse holds; defaults to false when never set.
         */
        private boolean success;
        private String transactionTime;

        public String getBizSeqNo() {
            return bizSeqNo;
        }

        public void setBizSeqNo(String bizSeqNo) {
            this.bizSeqNo = bizSeqNo;
        }

        public String getFaceId() {
            return faceId;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public String getOpenApiNonce() {
            return openApiNonce;
        }

        public void setOpenApiNonce(String openApiNonce) {
            this.openApiNonce = openApiNonce;
        }

        public String getOpenApiSign() {
            return openApiSign;
        }

        public void setOpenApiSign(String openApiSign) {
            this.openApiSign = openApiSign;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }
    }
}
