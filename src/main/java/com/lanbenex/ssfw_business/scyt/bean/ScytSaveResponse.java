/*
 * Models a response whose data, through BaseScytResponse, carries a single sqid string.
 */
package com.lanbenex.ssfw_business.scyt.bean;

public class ScytSaveResponse extends BaseScytResponse<ScytSaveResponse.Data> {

    public static class Data {

        private String sqid;

        public String getSqid() {
            return sqid;
        }

        public void setSqid(String sqid) {
            this.sqid = sqid;
        }
    }
}
