/*
 * The parsed clue-list answer holds code, msg and the rows directly in data. Each row is
 * Serializable, so it can be put into an Intent or Bundle as it is.
 */
package com.lanbenex.ssfw_business.xsjb.bean;

import java.io.Serializable;
import java.util.List;

/** The user's clues: code "0" is success, data one page of them. */
public class XsjbListResponse {
    private String code;
    private String msg;
    /**
     * This is null when the answer carries no list. ListLoadCallback passes it on only when code
     * is "0" and sends null otherwise.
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
     * Implementing Serializable lets a whole row travel to another screen. All five of its fields
     * are strings.
     */
    public static class DataBean implements Serializable {
        private String ah;
        private String xslsh;
        private String xh;
        private String xszt;
        private String tgrq;

        public String getAh() {
            return ah;
        }

        public String getXslsh() {
            return xslsh;
        }

        public String getXh() {
            return xh;
        }

        public String getXszt() {
            return xszt;
        }

        public String getTgrq() {
            return tgrq;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }

        public void setXslsh(String xslsh) {
            this.xslsh = xslsh;
        }

        public void setXh(String xh) {
            this.xh = xh;
        }

        public void setXszt(String xszt) {
            this.xszt = xszt;
        }

        public void setTgrq(String tgrq) {
            this.tgrq = tgrq;
        }
    }
}
