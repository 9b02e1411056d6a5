/*
 * Holds one page of the user's petition list as parsed from JSON; WsxfListResponseCallback reads
 * code, msg and the xfxx rows from it.
 */
package com.lanbenex.ssfw_business.wsxf.bean;

import java.io.Serializable;
import java.util.List;

/** The user's petitions: code "0" is success, xfxx one page of them. */
public class WsxfListResponse {
    private String code;
    private String msg;
    /**
     * Null when the key is missing; WsxfListResponseCallback then adds no rows.
     */
    private List<XfxxBean> xfxx;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<XfxxBean> getXfxx() {
        return xfxx;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setXfxx(List<XfxxBean> xfxx) {
        this.xfxx = xfxx;
    }

    /**
     * Serializable, so a row can be put into an Intent or Bundle as a Serializable extra.
     */
    public static class XfxxBean implements Serializable {
        private String lsh;
        private String xm;
        private String sqrq;
        private String xfsy;
        /** "00" registered, "90" answered, else being handled. */
        private String xfzt;

        public String getLsh() {
            return lsh;
        }

        public String getXm() {
            return xm;
        }

        public String getSqrq() {
            return sqrq;
        }

        public String getXfsy() {
            return xfsy;
        }

        public String getXfzt() {
            return xfzt;
        }

        public void setLsh(String lsh) {
            this.lsh = lsh;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public void setSqrq(String sqrq) {
            this.sqrq = sqrq;
        }

        public void setXfsy(String xfsy) {
            this.xfsy = xfsy;
        }

        public void setXfzt(String xfzt) {
            this.xfzt = xfzt;
        }

        @Override
        public String toString() {
            // Joins lsh and xfsy with one space, so lsh "12" and xfsy "A" print "12 A"; a null
            // field prints as the word null.
            return lsh + " " + xfsy;
        }
    }
}
