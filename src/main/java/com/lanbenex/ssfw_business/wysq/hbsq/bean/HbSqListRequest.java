/*
 * Request body for one page of recusal applications. param holds tjrdm, which selects whose
 * applications are listed, and position and pagerows set the page. Both page values are Strings,
 * so fastjson writes them as JSON strings rather than numbers.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.bean;

/**
 * The body of /avoidApply/listAvoided: whose recusal applications, and the page.
 */
public class HbSqListRequest {
    private ParamBean param;
    private String position;
    private String pagerows;

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPagerows() {
        return pagerows;
    }

    public void setPagerows(String pagerows) {
        this.pagerows = pagerows;
    }

    public static class ParamBean {
        private String tjrdm;

        public String getTjrdm() {
            return tjrdm;
        }

        public void setTjrdm(String tjrdm) {
            this.tjrdm = tjrdm;
        }
    }
}
