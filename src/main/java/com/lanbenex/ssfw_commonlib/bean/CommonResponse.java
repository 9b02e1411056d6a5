package com.lanbenex.ssfw_commonlib.bean;

/**
 * The envelope of the business answers: code "0" means success, msg tells why not.
 */
public class CommonResponse {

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
