/*
 * Models a response whose data, through BaseScytResponse, holds fymc and fyjc strings and an
 * ajdzList of Dz entries, each a pair of ajbm and ajmc strings. fymc and fyjc share their names
 * with the JcfyBean getters that ScytListActivity reads. Data has no hasData check, so callers
 * must handle a null ajdzList themselves.
 */
package com.lanbenex.ssfw_business.scyt.bean;

import java.util.List;

public class ScytDzResponse extends BaseScytResponse<ScytDzResponse.Data> {

    public static class Data {

        private String      fymc;
        private String      fyjc;
        private List<Dz> ajdzList;


        public String getFymc() {
            return fymc;
        }

        public void setFymc(String fymc) {
            this.fymc = fymc;
        }

        public String getFyjc() {
            return fyjc;
        }

        public void setFyjc(String fyjc) {
            this.fyjc = fyjc;
        }

        public List<Dz> getAjdzList() {
            return ajdzList;
        }

        public void setAjdzList(List<Dz> ajdzList) {
            this.ajdzList = ajdzList;
        }
    }

    public static class Dz {

        private String ajbm;
        private String ajmc;

        public String getAjbm() {
            return ajbm;
        }

        public String getAjmc() {
            return ajmc;
        }

        public void setAjbm(String ajbm) {
            this.ajbm = ajbm;
        }

        public void setAjmc(String ajmc) {
            this.ajmc = ajmc;
        }
    }
}
