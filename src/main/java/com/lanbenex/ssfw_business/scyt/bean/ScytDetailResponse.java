/*
 * Models a response whose data, through BaseScytResponse, is a list of Question entries, each
 * holding a list of Answer entries. Question carries pxh, zlbbt and zlbbtdm along with its wdlist,
 * the same property names as ScytInitResponse.Item. Answer carries hdnr next to pxh, wtdm and
 * wtnr, and the last two match ScytInitResponse.Question. Unlike the ScytInitResponse classes,
 * none of these classes implements Serializable.
 */
package com.lanbenex.ssfw_business.scyt.bean;

import java.util.List;

public class ScytDetailResponse extends BaseScytResponse<ScytDetailResponse.Data> {


    public static class Data {

        /**
         * Package-private, unlike the other fields, so code in the same package can read it
         * without the getter.
         */
        List<Question> zxccjdMxs;

        public List<Question> getZxccjdMxs() {
            return zxccjdMxs;
        }

        public void setZxccjdMxs(List<Question> zxccjdMxs) {
            this.zxccjdMxs = zxccjdMxs;
        }

        /**
         * True only for a non-null, non-empty list; an empty list counts the same as no data.
         */
        public boolean hasData() {
            return zxccjdMxs != null && !zxccjdMxs.isEmpty();
        }
    }

    public static class Question {
        private String      pxh;
        private String      zlbbt;
        private String      zlbbtdm;
        private List<Answer> wdlist;

        public String getPxh() {
            return pxh;
        }

        public void setPxh(String pxh) {
            this.pxh = pxh;
        }

        public String getZlbbt() {
            return zlbbt;
        }

        public void setZlbbt(String zlbbt) {
            this.zlbbt = zlbbt;
        }

        public String getZlbbtdm() {
            return zlbbtdm;
        }

        public void setZlbbtdm(String zlbbtdm) {
            this.zlbbtdm = zlbbtdm;
        }

        public List<Answer> getWdlist() {
            return wdlist;
        }

        public void setWdlist(List<Answer> wdlist) {
            this.wdlist = wdlist;
        }
    }

    public static class Answer {
        private String hdnr;
        private String pxh;
        private String wtdm;
        private String wtnr;

        public String getHdnr() {
            return hdnr;
        }

        public void setHdnr(String hdnr) {
            this.hdnr = hdnr;
        }

        public String getPxh() {
            return pxh;
        }

        public void setPxh(String pxh) {
            this.pxh = pxh;
        }

        public String getWtdm() {
            return wtdm;
        }

        public void setWtdm(String wtdm) {
            this.wtdm = wtdm;
        }

        public String getWtnr() {
            return wtnr;
        }

        public void setWtnr(String wtnr) {
            this.wtnr = wtnr;
        }
    }
}
