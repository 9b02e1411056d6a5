/*
 * Builds the body of a paged list request: pagerows and position as Strings, plus a ParamBean
 * holding three String filters. Fields stay null until set, and nothing here checks that pagerows
 * or position are numeric.
 */
package com.lanbenex.ssfw_business.phdy.bean;

public class PhdyListRequest {

    private String pagerows;
    private String position;
    private ParamBean param;


    public String getPagerows() {
        return pagerows;
    }

    public ParamBean getParam() {
        return param;
    }

    public String getPosition() {
        return position;
    }

    public void setPagerows(String pagerows) {
        this.pagerows = pagerows;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public void setPosition(String position) {
        this.position = position;
    }


    /**
     * Filter values are stored as given. zt here is the raw value, with no mapping like the one in
     * the response getters.
     */
    public static class ParamBean {

        private String sfzjhm;
        private String zt;
        private String ah;

        public String getSfzjhm() {
            return sfzjhm;
        }

        public String getZt() {
            return zt;
        }

        public String getAh() {
            return ah;
        }

        public void setSfzjhm(String sfzjhm) {
            this.sfzjhm = sfzjhm;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }
    }
}
