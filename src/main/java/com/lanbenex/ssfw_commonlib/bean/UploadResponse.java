/*
 * Holds the upload answer in settable fields. data stays null until setData is called, so callers
 * check it, and the code, before reading getClid.
 */
package com.lanbenex.ssfw_commonlib.bean;

/**
 * The answer to an uploaded file (wjsc_new): code "0" and the stored file's id (data.clid).
 */
public class UploadResponse {

    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The stored file's id is the only value the upload answer carries back.
         */
        private String clid;

        public String getClid() {
            return clid;
        }

        public void setClid(String clid) {
            this.clid = clid;
        }
    }
}
