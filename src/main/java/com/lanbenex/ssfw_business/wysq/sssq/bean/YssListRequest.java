/*
 * Request body for the appealed-list query. param carries the creator filter, and position and
 * pagerows carry the paging, both as strings.
 */
package com.lanbenex.ssfw_business.wysq.sssq.bean;

/**
 * The body of /appealApply/v1/ListAppealedApplyInfo: whose appeals, and the page.
 */
public class YssListRequest {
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

    /**
     * The filter object wrapped in param. Its single field, createBy, selects whose appeals the
     * list returns.
     */
    public static class ParamBean {
        private String createBy;

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }
    }
}
