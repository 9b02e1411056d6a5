package com.lanbenex.ssfw_business.common;

/**
 * What VersionService.upload reports for one file: its path, name and type (clgs), and the
 * server's CODE and MSG.
 */
public class UploadResult {
    private String path;
    private String name;
    private String clgs;
    private String code;
    private String msg;

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setClgs(String clgs) {
        this.clgs = clgs;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
