/*
 * Maps a JSON answer for fastjson: code and msg at the top and, under data, gxyyFjDTOList with one
 * entry per file, holding its name, format and remote path. No value is checked or converted here.
 */
package com.lanbenex.ssfw_business.wysq.gxyysq.bean;

import java.util.List;

/**
 * The answer of /gxyy/getGxyyInfo: the objection's materials.
 */
public class GxyyDetailsResponse {
    private String code;
    private String msg;
    /**
     * Null when the answer carries no data object.
     */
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
         * Null if the key is absent from the JSON, and possibly empty.
         */
        private List<GxyyFjDTOListBean> gxyyFjDTOList;

        public List<GxyyFjDTOListBean> getGxyyFjDTOList() {
            return gxyyFjDTOList;
        }

        public void setGxyyFjDTOList(List<GxyyFjDTOListBean> gxyyFjDTOList) {
            this.gxyyFjDTOList = gxyyFjDTOList;
        }

        public static class GxyyFjDTOListBean {
            private String fileName;
            private String fjgs;
            /**
             * Stored exactly as parsed, with no path handling.
             */
            private String remotePath;

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getFjgs() {
                return fjgs;
            }

            public void setFjgs(String fjgs) {
                this.fjgs = fjgs;
            }

            public String getRemotePath() {
                return remotePath;
            }

            public void setRemotePath(String remotePath) {
                this.remotePath = remotePath;
            }
        }
    }
}
