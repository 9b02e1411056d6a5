/*
 * Holds the parsed answer of the document list request: code and msg tell whether it worked, and
 * data carries one DataBean per document with plain getters and setters. Nothing is checked or
 * converted here, so any entry missing from the answer stays null, and readers must test code and
 * data before using a row.
 */
package com.lanbenex.ssfw_business.cpws.bean;

import java.util.List;

/**
 * The answer of /ssfw_app/app/cpws: code "0" with a page of judgement documents.
 */
public class CpwsListResponse {
    private String code;
    private String msg;
    /**
     * The page of documents; null when the answer has no data entry, so callers check it as well
     * as code.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One document row; each field keeps the received string as it came, with no parsing of any
     * kind.
     */
    public static class DataBean {
        private String lsh;
        private String swwsxh;
        private String ah;
        private String fymc;
        private String swwsmc;
        private String fbrq;

        public String getLsh() {
            return lsh;
        }

        public void setLsh(String lsh) {
            this.lsh = lsh;
        }

        public String getSwwsxh() {
            return swwsxh;
        }

        public void setSwwsxh(String swwsxh) {
            this.swwsxh = swwsxh;
        }

        public String getAh() {
            return ah;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }

        public String getFymc() {
            return fymc;
        }

        public void setFymc(String fymc) {
            this.fymc = fymc;
        }

        public String getSwwsmc() {
            return swwsmc;
        }

        public void setSwwsmc(String swwsmc) {
            this.swwsmc = swwsmc;
        }

        public String getFbrq() {
            return fbrq;
        }

        public void setFbrq(String fbrq) {
            this.fbrq = fbrq;
        }
    }
}
