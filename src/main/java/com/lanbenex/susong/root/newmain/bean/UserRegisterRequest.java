/*
 * Gathers what a registration or info completion sends: routing values (cid, fydm), the account's
 * text fields, the SMS code (yzm) and five picture references. Each field is a String or a small
 * bean with no logic, and it stays null until its setter runs. ChoosePicView supplies the picture
 * values: its getChooseId is the id the server gave the upload and its getChooseGs the file's
 * extension, which fit fileId and fileFormat here. Nothing in this class says which pictures a
 * given statusType or personalType needs, and none is required.
 */
package com.lanbenex.susong.root.newmain.bean;

/**
 * A registration (or the completion of an account's info) as the register screen sends it, with
 * the ids of the pictures it uploaded.
 */
public class UserRegisterRequest {

    /**
     * cid and fydm use the same keys that DxyzmView sends with its SMS code request; that view
     * fixes their values in code, while here they hold whatever the caller sets.
     */
    private String cid;
    private String fydm;
    /**
     * yhdm has the same name and type in UserLoginResponse.DataBean, so the value can be copied
     * across unchanged.
     */
    private String yhdm;
    private String phone;
    private String password;
    /**
     * yzm holds the SMS code; DxyzmView.getInputYzm returns its input exactly as typed, untrimmed,
     * and DxyzmView.validate only checks that it is not empty.
     */
    private String yzm;
    /**
     * statusType, personalType and certification are String codes; their values are not defined
     * here and no setter checks them.
     */
    private String statusType;
    private String personalType;
    private String certification;
    private String userName;
    private String idNumber;
    /**
     * The four card dates are plain text in whatever format the caller supplies; no parsing takes
     * place, and nothing compares an issue date against its effective date.
     */
    private String issueDateOfIdCard;
    private String effectiveDateOfIdCard;
    private String lawFirmName;
    private String lawyerNumber;
    private String issueDateOfLawCard;
    private String effectiveDateOfLawCard;
    /**
     * organizationName, organizationAddress and organizationCode sit beside the person and lawyer
     * fields; this class requires no group to be set.
     */
    private String organizationName;
    private String organizationAddress;
    private String organizationCode;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getFydm() {
        return fydm;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }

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

    public String getYzm() {
        return yzm;
    }

    public void setYzm(String yzm) {
        this.yzm = yzm;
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

    /**
     * Each picture field holds a whole bean, not just an id, so setting one means building a bean
     * and filling its fileId and fileFormat (and fileName if wanted) first.
     */
    private FrontOfIdCardBean frontOfIdCard;
    private ReverseOfIdCardBean reverseOfIdCard;
    private OrganizationCertificateBean organizationCertificate;
    private LawyerCertificateBean lawyerCertificate;
    private PassportBean passport;

    public FrontOfIdCardBean getFrontOfIdCard() {
        return frontOfIdCard;
    }

    public void setFrontOfIdCard(FrontOfIdCardBean frontOfIdCard) {
        this.frontOfIdCard = frontOfIdCard;
    }

    public ReverseOfIdCardBean getReverseOfIdCard() {
        return reverseOfIdCard;
    }

    public void setReverseOfIdCard(ReverseOfIdCardBean reverseOfIdCard) {
        this.reverseOfIdCard = reverseOfIdCard;
    }

    public OrganizationCertificateBean getOrganizationCertificate() {
        return organizationCertificate;
    }

    public void setOrganizationCertificate(OrganizationCertificateBean organizationCertificate) {
        this.organizationCertificate = organizationCertificate;
    }

    public LawyerCertificateBean getLawyerCertificate() {
        return lawyerCertificate;
    }

    public void setLawyerCertificate(LawyerCertificateBean lawyerCertificate) {
        this.lawyerCertificate = lawyerCertificate;
    }

    public PassportBean getPassport() {
        return passport;
    }

    public void setPassport(PassportBean passport) {
        this.passport = passport;
    }

    /**
     * The five picture classes have the same three String fields yet are distinct types, so one
     * cannot be assigned or cast to another, and filling them takes one instance of the right
     * class per picture. For a picked file named scan.jpg, fileFormat would get "jpg" from
     * getChooseGs and fileId the server's clid.
     */
    public static class FrontOfIdCardBean {

        private String fileId;
        private String fileFormat;
        /**
         * ChoosePicView exposes only the id and the format, so fileName stays null unless it is
         * set.
         */
        private String fileName;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFileFormat() {
            return fileFormat;
        }

        public void setFileFormat(String fileFormat) {
            this.fileFormat = fileFormat;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

    }

    /**
     * Same fields as FrontOfIdCardBean; only the type tells the back of the card from the front.
     */
    public static class ReverseOfIdCardBean {

        private String fileId;
        private String fileFormat;
        private String fileName;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFileFormat() {
            return fileFormat;
        }

        public void setFileFormat(String fileFormat) {
            this.fileFormat = fileFormat;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

    }

    /**
     * Same three fields; the type alone places it in organizationCertificate.
     */
    public static class OrganizationCertificateBean {

        private String fileId;
        private String fileFormat;
        private String fileName;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFileFormat() {
            return fileFormat;
        }

        public void setFileFormat(String fileFormat) {
            this.fileFormat = fileFormat;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

    }

    /**
     * Same three fields; the type alone places it in lawyerCertificate.
     */
    public static class LawyerCertificateBean {

        private String fileId;
        private String fileFormat;
        private String fileName;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFileFormat() {
            return fileFormat;
        }

        public void setFileFormat(String fileFormat) {
            this.fileFormat = fileFormat;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

    }

    /**
     * Same three fields; the type alone places it in passport.
     */
    public static class PassportBean {

        private String fileId;
        private String fileFormat;
        private String fileName;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFileFormat() {
            return fileFormat;
        }

        public void setFileFormat(String fileFormat) {
            this.fileFormat = fileFormat;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

    }
}
