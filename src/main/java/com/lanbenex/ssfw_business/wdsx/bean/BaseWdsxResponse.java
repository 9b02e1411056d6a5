package com.lanbenex.ssfw_business.wdsx.bean;

import java.io.Serializable;

/**
 * The matters' answer envelope: code "0" success, "1" nothing found, any other a failure with msg.
 */
public class BaseWdsxResponse implements Serializable {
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

    public boolean isSuccess() {
        return "0".equals(code);
    }

    public boolean isNoData() {
        return "1".equals(code);
    }
}
