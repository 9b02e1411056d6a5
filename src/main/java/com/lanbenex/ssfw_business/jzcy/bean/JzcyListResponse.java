/*
 * Data holder for one page of requests, parsed by ListResponseCallback, which passes data on only
 * when code is "0". Each DataBean is Serializable, so a row can go into an Intent extra or a
 * Bundle.
 */
package com.lanbenex.ssfw_business.jzcy.bean;

import java.io.Serializable;
import java.util.List;

/** The user's file reading requests: code "0" is success, data one page of them. */
public class JzcyListResponse {
    private String code;
    private String msg;
    /**
     * Null when the answer has no data key; ListResponseCallback forwards it as is on success.
     */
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

    /**
     * Every field is a String, which keeps the row serializable with no extra work.
     */
    public static class DataBean implements Serializable {
        private String ah;
        private String sqrq;
        /** "2" agreed, "3" not agreed, anything else applied. */
        private String zt;
        private String lsh;
        private String xh;

        public String getAh() {
            return ah;
        }

        public String getSqrq() {
            return sqrq;
        }

        /**
         * Returned untrimmed and possibly null, so compare it as "2".equals(zt) rather than
         * calling equals on zt.
         */
        public String getZt() {
            return zt;
        }

        public String getLsh() {
            return lsh;
        }

        public String getXh() {
            return xh;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }

        public void setSqrq(String sqrq) {
            this.sqrq = sqrq;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        public void setLsh(String lsh) {
            this.lsh = lsh;
        }

        public void setXh(String xh) {
            this.xh = xh;
        }
    }
}
