/*
 * Holds the parsed answer for one application's materials; CsClDetailsCallback checks code, then
 * passes data.cssqFjDTOList on.
 */
package com.lanbenex.ssfw_business.wysq.cssq.bean;

import java.util.List;

/**
 * The answer of /cssq/getCssqInfo: code "0" with the application's materials.
 */
public class CsDetailsResponse {
    private String code;
    private String msg;
    /**
     * Null when the answer lacks data; CsClDetailsCallback then passes a null list instead of
     * reading through it.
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
         * Null, not empty, when the key is absent, so readers must check it.
         */
        private List<CssqFjDTOListBean> cssqFjDTOList;

        public List<CssqFjDTOListBean> getCssqFjDTOList() {
            return cssqFjDTOList;
        }

        public void setCssqFjDTOList(List<CssqFjDTOListBean> cssqFjDTOList) {
            this.cssqFjDTOList = cssqFjDTOList;
        }

        /**
         * One material file, with fileName, fjgs and remotePath kept exactly as text; static, so
         * the parser can build it without an outer object.
         */
        public static class CssqFjDTOListBean {
            private String fileName;
            private String fjgs;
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
