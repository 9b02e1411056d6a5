/*
 * Request body for the paged list query, with pagerows and position kept as strings and param
 * holding the filter. XsjbSzListActivity sets position from its page index and pagerows to the
 * fixed value "20".
 */
package com.lanbenex.ssfw_business.xsjb.bean;

public class XsjbSzListRequest {


    private String pagerows;
    private ParamBean param;
    private String position;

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
     * Filter fields for the list query. XsjbSzListActivity sets only idNumber; caseNo and state
     * stay null, so fastjson's default settings leave them out of the JSON.
     */
    public static class ParamBean {

        private String caseNo;
        private String idNumber;
        private String state;

        public String getCaseNo() {
            return caseNo;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getState() {
            return state;
        }

        public void setCaseNo(String caseNo) {
            this.caseNo = caseNo;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
