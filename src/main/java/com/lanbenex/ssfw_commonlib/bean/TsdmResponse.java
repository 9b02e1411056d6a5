/*
 * Holds a code-list answer in settable fields. Nothing here checks code or fills data, so data
 * stays null until setData is called, and callers read getCode before using getData.
 */
package com.lanbenex.ssfw_commonlib.bean;

import java.util.List;

/**
 * A code list from the server: code "0" means success, data holds the entries, each a display
 * name (mc) and its code.
 */
public class TsdmResponse {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String code;
        private String mc;

        public DataBean() {
        }

        /**
         * Takes the display name first and the code second, the reverse of the field order, so
         * swapped arguments still compile and silently exchange name and code.
         */
        public DataBean(String mc, String code) {
            this.mc = mc;
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMc() {
            return mc;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }
    }
}
