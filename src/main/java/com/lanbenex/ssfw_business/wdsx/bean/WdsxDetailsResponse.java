/*
 * Holds a service matter's progress answer as read from JSON. FwDetailCallback checks that code
 * equals the string "0" and data is non-null, then copies data's steps into the progress list;
 * otherwise it shows msg.
 */
package com.lanbenex.ssfw_business.wdsx.bean;

import java.util.List;

/**
 * A service matter's progress (sys/bzdm/v1/findFwDetail): code "0" with its steps in order.
 */
public class WdsxDetailsResponse {
    private String code;
    private String msg;
    /**
     * Null when the answer carries no data key; each element is one step.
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

    /** One step: when (yyyy-MM-dd HH:mm:ss), what, by whom, at which court. */
    public static class DataBean {
        /**
         * The four step fields are plain strings with no parsing here, so a time keeps whatever
         * text the answer gave.
         */
        private String clsj;
        private String czms;
        private String clr;
        private String clfy;

        public String getClsj() {
            return clsj;
        }

        public void setClsj(String clsj) {
            this.clsj = clsj;
        }

        public String getCzms() {
            return czms;
        }

        public void setCzms(String czms) {
            this.czms = czms;
        }

        public String getClr() {
            return clr;
        }

        public void setClr(String clr) {
            this.clr = clr;
        }

        public String getClfy() {
            return clfy;
        }

        public void setClfy(String clfy) {
            this.clfy = clfy;
        }
    }
}
