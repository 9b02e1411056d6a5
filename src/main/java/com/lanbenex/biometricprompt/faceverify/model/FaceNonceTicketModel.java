/*
 * Mutable bean for a ticket reply: the same sequence, time, success, code and message fields as
 * the token reply plus a list of Tickets, each holding a value with its expiry as int and as text;
 * accessors only, no checks.
 */
package com.lanbenex.biometricprompt.faceverify.model;

import java.util.List;

public class FaceNonceTicketModel {

    private String bizSeqNo;
    private String transactionTime;
    private boolean success;
    private String code;
    private String msg;
    /**
     * Stays null until set, so callers must check it before iterating.
     */
    private List<Tickets> tickets;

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

    public List<Tickets> getTickets() {
        return tickets;
    }

    public void setTickets(List<Tickets> tickets) {
        this.tickets = tickets;
    }

    /**
     * Non-static inner class: each Tickets instance needs an enclosing FaceNonceTicketModel, so it
     * cannot be created on its own with new Tickets() from outside.
     */
    public class Tickets {

        private String expire_time;
        /**
         * Primitive int, 0 when unset.
         */
        private int expire_in;
        private String value;

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public int getExpire_in() {
            return expire_in;
        }

        public void setExpire_in(int expire_in) {
            this.expire_in = expire_in;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
