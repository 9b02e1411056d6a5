/*
 * Plain holder for caseCode, identNo and originating; all three are Strings that read back null
 * until set, and they are stored and returned without any checks.
 */
package com.lanbenex.ssfw_business.wysq.sssq.bean;

public class SsrListRequest {
    private String caseCode;
    private String identNo;
    private String originating;

    public String getCaseCode() {
        return caseCode;
    }

    public String getIdentNo() {
        return identNo;
    }

    public String getOriginating() {
        return originating;
    }

    public void setCaseCode(String caseCode) {
        this.caseCode = caseCode;
    }

    public void setIdentNo(String identNo) {
        this.identNo = identNo;
    }

    public void setOriginating(String originating) {
        this.originating = originating;
    }
}
