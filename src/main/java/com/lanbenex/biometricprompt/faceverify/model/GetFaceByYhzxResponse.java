/*
 * Response bean that adds a data payload to the common response fields inherited from
 * CommonResponse; the payload carries a face id, an order number, a nonce and a sign, plus a
 * sequence number, a transaction time and a success flag, each with a getter and setter.
 */
package com.lanbenex.biometricprompt.faceverify.model;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;

public class GetFaceByYhzxResponse extends CommonResponse
{
    /**
     * Null until set; readers should check it before calling its getters.
     */
    private DataBean data;

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built without an enclosing response, unlike the inner
     * result classes in the other response beans.
     */
    public static class DataBean
    {
        private String bizSeqNo;
        private String faceId;
        private String openApiNonce;
        private String openApiSign;
        private String orderNo;
        /**
         * Primitive, false when the payload lacks it.
         */
        private boolean success;
        private String transactionTime;

        public String getBizSeqNo()
        {
            return bizSeqNo;
        }

        public void setBizSeqNo(String bizSeqNo)
        {
            this.bizSeqNo = bizSeqNo;
        }

        public String getFaceId()
        {
            return faceId;
        }

        public void setFaceId(String faceId)
        {
            this.faceId = faceId;
        }

        public String getOpenApiNonce()
        {
            return openApiNonce;
        }

        public void setOpenApiNonce(String openApiNonce)
        {
            this.openApiNonce = openApiNonce;
        }

        public String getOpenApiSign()
        {
            return openApiSign;
        }

        public void setOpenApiSign(String openApiSign)
        {
            this.openApiSign = openApiSign;
        }

        public String getOrderNo()
        {
            return orderNo;
        }

        public void setOrderNo(String orderNo)
        {
            this.orderNo = orderNo;
        }

        public String getTransactionTime()
        {
            return transactionTime;
        }

        public void setTransactionTime(String transactionTime)
        {
            this.transactionTime = transactionTime;
        }

        public boolean isSuccess()
        {
            return success;
        }

        public void setSuccess(boolean success)
        {
            this.success = success;
        }
    }
}
