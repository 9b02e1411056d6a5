/*
 * Holds the filter and paging values for a list query as plain strings; each setter stores its
 * argument unchanged, and a getter returns null for any field never set.
 */
package com.lanbenex.ssfw_business.ccsb.bean;

public class CcSbListRequest {
    private String caseCode;
    private String committerIdCardNo;
    private String courtCode;
    /**
     * pagen and pagesize are kept as text rather than numbers, so nothing here parses or
     * range-checks them; callers supply them already formatted.
     */
    private String pagen;
    private String pagesize;
    private String status;

    public void setCaseCode(String caseCode) {
        this.caseCode = caseCode;
    }

    public void setCommitterIdCardNo(String committerIdCardNo) {
        this.committerIdCardNo = committerIdCardNo;
    }

    public void setCourtCode(String courtCode) {
        this.courtCode = courtCode;
    }

    public void setPagen(String pagen) {
        this.pagen = pagen;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCaseCode() {
        return caseCode;
    }

    public String getCommitterIdCardNo() {
        return committerIdCardNo;
    }

    public String getCourtCode() {
        return courtCode;
    }

    public String getPagen() {
        return pagen;
    }

    public String getPagesize() {
        return pagesize;
    }

    public String getStatus() {
        return status;
    }
}
