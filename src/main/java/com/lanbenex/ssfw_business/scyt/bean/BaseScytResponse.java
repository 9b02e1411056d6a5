package com.lanbenex.ssfw_business.scyt.bean;

/**
 * The envelope of the interview server's answers: code "1" is success (as ScytInitResponse),
 * msg tells why not, data the payload.
 */
public class BaseScytResponse<T> {
    private String code;
    private String msg;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return "1".equals(code);
    }
}
