/*
 * Write-only holder: callers fill its three strings through setters, and no getters are declared,
 * so nothing here reads them back.
 */
package com.lanbenex.ssfw.root.net.request;

/**
 * 用户中心上传文件的参数：应用、本次上传的编号和文件在 FTP 上的目录
 */
public class YhZxUploadRequest {

    private String appID;
    private String uploadID;
    private String ftpDirPath;

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setUploadID(String uploadID) {
        this.uploadID = uploadID;
    }

    public void setFtpDirPath(String ftpDirPath) {
        this.ftpDirPath = ftpDirPath;
    }
}
