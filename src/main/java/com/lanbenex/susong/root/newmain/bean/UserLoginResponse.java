/*
 * Maps the login or registration reply into code, msg and a nested account DataBean, all plain
 * Strings set through setters with no checks. Only DataBean is Serializable; the outer reply is
 * not, so the account can be passed on without it. DataBean repeats most account fields of
 * UserRegisterRequest under the same names, yhdm through organizationCode, and adds email,
 * postcode and gender, while it has no cid, fydm, yzm or picture beans. Copying an account into a
 * request is therefore field by field, and those three extra fields have nowhere to go.
 */
package com.lanbenex.susong.root.newmain.bean;

import java.io.Serializable;

/**
 * The court server's answer to a login or a registration: code "0" means success, data holds the
 * account (handed to the info completion screen as an extra, hence Serializable).
 */
public class UserLoginResponse {

    /**
     * code is compared as text; "0".equals(getCode()) is the form that does not throw when code is
     * null.
     */
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * data stays null until set, so readers check it before calling its getters.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializing a DataBean writes all twenty fields; every one is a String, so no nested type
     * here needs to implement Serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * yhdm is stored as given; this bean sets no format or length rule for it.
         */
        private String yhdm;
        private String phone;
        private String password;
        /**
         * statusType, personalType and certification are codes held as Strings; their values come
         * from the server and nothing here maps or checks them.
         */
        private String statusType;
        private String personalType;
        private String certification;
        private String userName;
        private String idNumber;
        /**
         * Dates are kept as the text the server sent; nothing here parses them, checks their
         * format or checks that the effective date follows the issue date.
         */
        private String issueDateOfIdCard;
        private String effectiveDateOfIdCard;
        private String lawFirmName;
        private String lawyerNumber;
        private String issueDateOfLawCard;
        private String effectiveDateOfLawCard;
        /**
         * organizationName, organizationAddress and organizationCode sit beside the person and
         * lawyer fields in the same bean; nothing here says which group is filled for a given
         * account.
         */
        private String organizationName;
        private String organizationAddress;
        private String organizationCode;
        private String email;
        private String postcode;
        private String gender;

        public String getYhdm() {
            return yhdm;
        }

        public void setYhdm(String yhdm) {
            this.yhdm = yhdm;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getStatusType() {
            return statusType;
        }

        public void setStatusType(String statusType) {
            this.statusType = statusType;
        }

        public String getPersonalType() {
            return personalType;
        }

        public void setPersonalType(String personalType) {
            this.personalType = personalType;
        }

        public String getCertification() {
            return certification;
        }

        public void setCertification(String certification) {
            this.certification = certification;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getIssueDateOfIdCard() {
            return issueDateOfIdCard;
        }

        public void setIssueDateOfIdCard(String issueDateOfIdCard) {
            this.issueDateOfIdCard = issueDateOfIdCard;
        }

        public String getEffectiveDateOfIdCard() {
            return effectiveDateOfIdCard;
        }

        public void setEffectiveDateOfIdCard(String effectiveDateOfIdCard) {
            this.effectiveDateOfIdCard = effectiveDateOfIdCard;
        }

        public String getLawFirmName() {
            return lawFirmName;
        }

        public void setLawFirmName(String lawFirmName) {
            this.lawFirmName = lawFirmName;
        }

        public String getLawyerNumber() {
            return lawyerNumber;
        }

        public void setLawyerNumber(String lawyerNumber) {
            this.lawyerNumber = lawyerNumber;
        }

        public String getIssueDateOfLawCard() {
            return issueDateOfLawCard;
        }

        public void setIssueDateOfLawCard(String issueDateOfLawCard) {
            this.issueDateOfLawCard = issueDateOfLawCard;
        }

        public String getEffectiveDateOfLawCard() {
            return effectiveDateOfLawCard;
        }

        public void setEffectiveDateOfLawCard(String effectiveDateOfLawCard) {
            this.effectiveDateOfLawCard = effectiveDateOfLawCard;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public String getOrganizationAddress() {
            return organizationAddress;
        }

        public void setOrganizationAddress(String organizationAddress) {
            this.organizationAddress = organizationAddress;
        }

        public String getOrganizationCode() {
            return organizationCode;
        }

        public void setOrganizationCode(String organizationCode) {
            this.organizationCode = organizationCode;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

    }
}
