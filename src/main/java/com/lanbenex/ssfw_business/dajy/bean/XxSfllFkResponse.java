package com.lanbenex.ssfw_business.dajy.bean;

/**
 * The answer to marking a feedback message read or deleting it (/dajy/GetSfllFk): code "0" when done.
 */
public class XxSfllFkResponse {
    private String code;
    private String msg;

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
