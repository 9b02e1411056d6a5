package com.lanbenex.app.api.ssfw.response;

/**
 * The answer of a file upload (SsfwApiServer.wjscNew): code "0" on success, with the stored
 * file's id in data.clid.
 */
public class WjscNewResponse {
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
        private String clid;

        public String getClid() {
            return clid;
        }

        public void setClid(String clid) {
            this.clid = clid;
        }
    }
}
