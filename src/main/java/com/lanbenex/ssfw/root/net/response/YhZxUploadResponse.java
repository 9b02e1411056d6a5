/*
 * Holds the result of an upload, with appID and uploadID as Strings and one FilesBean per file
 * carrying its filename and ftpPath.
 */
package com.lanbenex.ssfw.root.net.response;

import com.lanbenex.common.model.CommonResponse;

import java.util.List;

public class YhZxUploadResponse extends CommonResponse {

    /**
     * appID : 9692479906
     * files : [{"filename":"93d907eb5d9a4f089979d8310c7da004_temp.txt","ftpPath":"..."}]
     * uploadID : 9692479906
     */

    private String appID;
    private String uploadID;
    /**
     * Null when the payload omits files, and each FilesBean keeps its two strings exactly as
     * received.
     */
    private List<FilesBean> files;

    public String getAppID() {
        return appID;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public String getUploadID() {
        return uploadID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    public void setUploadID(String uploadID) {
        this.uploadID = uploadID;
    }

    /**
     * Not Serializable, unlike the list records elsewhere in this package, and nothing here joins
     * filename and ftpPath into one path.
     */
    public static class FilesBean {
        /**
         * filename : 93d907eb5d9a4f089979d8310c7da004_temp.txt
         * ftpPath : FTP 上的文件路径
         */

        private String filename;
        private String ftpPath;

        public String getFilename() {
            return filename;
        }

        public String getFtpPath() {
            return ftpPath;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setFtpPath(String ftpPath) {
            this.ftpPath = ftpPath;
        }
    }
}
