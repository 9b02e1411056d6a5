package com.lanbenex.ssfw_business.scyt.bean;

/**
 * A page of the user's interview applications: the user's id number, the row to start from and
 * how many rows.
 */
public class ScytListRequest {
    private String sfzhm;
    private String pagerows;
    private String position;

    public String getSfzhm() {
        return sfzhm;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public String getPagerows() {
        return pagerows;
    }

    public void setPagerows(String pagerows) {
        this.pagerows = pagerows;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
