/*
 * Mutable bean describing an access-token reply: the token, its lifetime as an int and an expiry
 * time as text, a sequence number, a transaction time, a success flag and a code with message;
 * every field has a plain getter and setter and nothing is validated.
 */
package com.lanbenex.biometricprompt.faceverify.model;

public class FaceAccessTokenModel {

    /**
     * Primitive, so it reads 0 when the reply omitted it, not null.
     */
    private int expire_in;
    private String expire_time;
    private String access_token;
    private String bizSeqNo;
    private String transactionTime;
    /**
     * Defaults to false, so a reply without this field reads as unsuccessful.
     */
    private boolean success;
    private String code;
    private String msg;

    public int getExpire_in() {
        return expire_in;
    }

    public void setExpire_in(int expire_in) {
        this.expire_in = expire_in;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getBizSeqNo() {
        return bizSeqNo;
    }

    public void setBizSeqNo(String bizSeqNo) {
        this.bizSeqNo = bizSeqNo;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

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
}
