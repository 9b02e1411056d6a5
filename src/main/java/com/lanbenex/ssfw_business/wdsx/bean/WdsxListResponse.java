/*
 * Models a response envelope: a code and a msg string plus one DataBean. The DataBean holds a date
 * and three lists whose element types each carry a title, a key and their own date and time
 * strings. Every class here is a static nested Serializable bean, so the whole object graph can be
 * written by Java serialization. No field is parsed or checked, and any field never set stays
 * null.
 */
package com.lanbenex.ssfw_business.wdsx.bean;

import java.io.Serializable;
import java.util.List;

public class WdsxListResponse implements Serializable {

    /**
     * code is a String, so checking it against an expected value takes equals, and a null code has
     * to be handled before calling methods on it.
     */
    private String code;
    private String msg;

    private DataBean data;

    public String getCode() {
        return code;
    }
    public DataBean getData() {
        return data;
    }
    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }
    public void setData(DataBean data) {
        this.data = data;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups the three lists under one date; any list may be null when never set, so callers check
     * before iterating.
     */
    public static class DataBean implements Serializable {
        private String date;

        private List<FtsyBean> ftsy;
        private List<FwSqmainBean> fwSqmain;
        private List<GrbwBean> grbw;

        public String getDate() {
            return date;
        }

        /**
         * List getters return the stored reference, so changes made through the returned list
         * change this bean.
         */
        public List<FtsyBean> getFtsy() {
            return ftsy;
        }

        public List<FwSqmainBean> getFwSqmain() {
            return fwSqmain;
        }

        public List<GrbwBean> getGrbw() {
            return grbw;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setFtsy(List<FtsyBean> ftsy) {
            this.ftsy = ftsy;
        }

        public void setFwSqmain(List<FwSqmainBean> fwSqmain) {
            this.fwSqmain = fwSqmain;
        }

        public void setGrbw(List<GrbwBean> grbw) {
            this.grbw = grbw;
        }

        /**
         * FtsyBean holds lsh and xh, the same two keys WdsxKtsxXqActivity reads from its intent
         * extras to request a session's details.
         */
        public static class FtsyBean implements Serializable {

            private String xh;
            private String lsh;
            private String ah;
            private String kssj;
            /**
             * ktrq and kssj stay raw strings, so any date or time format is whatever the data
             * supplies.
             */
            private String ktrq;
            private String title;

            public String getAh() {
                return ah;
            }
            public String getKssj() {
                return kssj;
            }
            public String getKtrq() {
                return ktrq;
            }
            public String getLsh() {
                return lsh;
            }
            public String getTitle() {
                return title;
            }
            public String getXh() {
                return xh;
            }

            public void setAh(String ah) {
                this.ah = ah;
            }
            public void setKssj(String kssj) {
                this.kssj = kssj;
            }
            public void setKtrq(String ktrq) {
                this.ktrq = ktrq;
            }
            public void setLsh(String lsh) {
                this.lsh = lsh;
            }
            public void setTitle(String title) {
                this.title = title;
            }
            public void setXh(String xh) {
                this.xh = xh;
            }

        }

        /**
         * GrbwBean is keyed by uuid and keeps its date and time apart in sxrq and sxsj, the same
         * pair of names WdsxAddRequest sends.
         */
        public static class GrbwBean implements Serializable {

            private String uuid;
            private String sxsj;
            private String sxnr;
            private String sxrq;
            private String title;

            public String getSxnr() {
                return sxnr;
            }
            public String getSxrq() {
                return sxrq;
            }
            public String getSxsj() {
                return sxsj;
            }
            public String getTitle() {
                return title;
            }
            public String getUuid() {
                return uuid;
            }

            public void setSxnr(String sxnr) {
                this.sxnr = sxnr;
            }
            public void setSxrq(String sxrq) {
                this.sxrq = sxrq;
            }
            public void setSxsj(String sxsj) {
                this.sxsj = sxsj;
            }
            public void setTitle(String title) {
                this.title = title;
            }
            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }

        /**
         * FwSqmainBean is keyed by fwbh and splits its date and time into sqrq and sqsj;
         * WdsxListBean.Item also has an fwbh field.
         */
        public static class FwSqmainBean implements Serializable {

            private String fwbh;
            private String sqsj;
            private String sqnr;
            private String sqrq;
            private String title;

            public String getFwbh() {
                return fwbh;
            }

            public String getSqnr() {
                return sqnr;
            }
            public String getSqrq() {
                return sqrq;
            }
            public String getSqsj() {
                return sqsj;
            }
            public String getTitle() {
                return title;
            }

            public void setFwbh(String fwbh) {
                this.fwbh = fwbh;
            }
            public void setSqnr(String sqnr) {
                this.sqnr = sqnr;
            }
            public void setSqrq(String sqrq) {
                this.sqrq = sqrq;
            }
            public void setSqsj(String sqsj) {
                this.sqsj = sqsj;
            }
            /**
             * Setters here, as in the other beans, store the value unchanged and return nothing.
             */
            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
