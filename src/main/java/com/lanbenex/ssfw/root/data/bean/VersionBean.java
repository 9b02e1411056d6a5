package com.lanbenex.ssfw.root.data.bean;

/**
 * The version check's answer as the start screen reads it: the version, its download address, and
 * a code ("0" when read) with its message.
 */
public class VersionBean {
    private String version;
    private String url;
    private String code;
    private String msg;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
