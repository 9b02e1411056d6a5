/*
 * Collects one declaration for saving as fourteen independent string fields: identity and contact
 * details, court name, and several free-text property sections. Every setter stores its argument
 * unchanged and every getter returns it, so there is no validation, trimming or cross-field rule,
 * and any field never set stays null. Whoever fills the object decides the content and format of
 * each section.
 */
package com.lanbenex.ssfw_business.ccsb.bean;

public class CcsbbSaveRequest {

    /**
     * Stored as free text; nothing here splits it into parts or checks it.
     */
    private String address;
    private String basicInfo;
    private String cashOrSavingsOrIncome;
    /**
     * clid is used as it stands; no field here is derived from it or checked against it.
     */
    private String clid;
    /**
     * Holds a court name, not a code like the courtCode fields of the other request types in this
     * package.
     */
    private String courtName;
    /**
     * Each property category is a single string, so any list or amount structure inside it is up
     * to the code that writes and reads it.
     */
    private String curPropertyInfo;
    private String declarantName;
    /**
     * Neither the ID number nor the phone number below is checked for length or characters.
     */
    private String idCardNo;
    private String movableProperty;
    private String others;
    private String phoneNo;
    /**
     * Like the other property fields, this is one opaque string with no date or period parsed from
     * it.
     */
    private String propertyChangesInAYear;
    private String propertyRights;
    private String realProperty;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(String basicInfo) {
        this.basicInfo = basicInfo;
    }

    public String getCashOrSavingsOrIncome() {
        return cashOrSavingsOrIncome;
    }

    public void setCashOrSavingsOrIncome(String cashOrSavingsOrIncome) {
        this.cashOrSavingsOrIncome = cashOrSavingsOrIncome;
    }

    public String getClid() {
        return clid;
    }

    public void setClid(String clid) {
        this.clid = clid;
    }

    public String getCourtName() {
        return courtName;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public String getCurPropertyInfo() {
        return curPropertyInfo;
    }

    public void setCurPropertyInfo(String curPropertyInfo) {
        this.curPropertyInfo = curPropertyInfo;
    }

    public String getDeclarantName() {
        return declarantName;
    }

    public void setDeclarantName(String declarantName) {
        this.declarantName = declarantName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getMovableProperty() {
        return movableProperty;
    }

    public void setMovableProperty(String movableProperty) {
        this.movableProperty = movableProperty;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPropertyChangesInAYear() {
        return propertyChangesInAYear;
    }

    public void setPropertyChangesInAYear(String propertyChangesInAYear) {
        this.propertyChangesInAYear = propertyChangesInAYear;
    }

    public String getPropertyRights() {
        return propertyRights;
    }

    public void setPropertyRights(String propertyRights) {
        this.propertyRights = propertyRights;
    }

    public String getRealProperty() {
        return realProperty;
    }

    public void setRealProperty(String realProperty) {
        this.realProperty = realProperty;
    }
}
