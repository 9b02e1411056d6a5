package com.lanbenex.ssfw_commonlib.bean;

import java.io.Serializable;

/**
 * The envelope of the server's answers: a code ("0" for success) and a message.
 */
public class CommonResponse implements Serializable {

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
