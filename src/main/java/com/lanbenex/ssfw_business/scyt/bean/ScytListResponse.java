/*
 * Binds the answer of the application list on top of BaseScytResponse, with the rows under
 * data.zxccjdLists.
 */
package com.lanbenex.ssfw_business.scyt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's interview applications (data.zxccjdLists).
 */
public class ScytListResponse extends BaseScytResponse<ScytListResponse.ListData> {

    /**
     * True only with code "1", a data object and a non-null list; an empty list still counts as
     * having data.
     */
    public boolean hasData() {
        return isSuccess() && getData() != null && getData().getZxccjdLists() != null;
    }

    /**
     * Holds just the list. It is static, so it can be created without a ScytListResponse instance.
     */
    public static class ListData {
        private List<Item> zxccjdLists;

        public List<Item> getZxccjdLists() {
            return zxccjdLists;
        }

        public void setZxccjdLists(List<Item> zxccjdLists) {
            this.zxccjdLists = zxccjdLists;
        }

        /** One application: its id, case number, when it was made and its state ("0" to "3"). */
        public static class Item implements Serializable {
            /**
             * Item is Serializable, so a row can be put whole into an Intent or Bundle. All its
             * values, the time and the state included, are kept as strings.
             */
            private String sqid;
            private String ysah;
            private String sqsj;
            private String zt;

            public String getSqid() {
                return sqid;
            }

            public void setSqid(String sqid) {
                this.sqid = sqid;
            }

            public String getYsah() {
                return ysah;
            }

            public void setYsah(String ysah) {
                this.ysah = ysah;
            }

            public String getSqsj() {
                return sqsj;
            }

            public void setSqsj(String sqsj) {
                this.sqsj = sqsj;
            }

            public String getZt() {
                return zt;
            }

            public void setZt(String zt) {
                this.zt = zt;
            }
        }
    }
}
