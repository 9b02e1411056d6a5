/*
 * Request bean of nine string fields: identity number and name, order number, sign, a source photo
 * with its type, user id, version and an app id; it has only an empty constructor and plain
 * accessors, so every field is null until its setter runs and none is checked or formatted.
 */
package com.lanbenex.biometricprompt.faceverify.model;

public class GetFaceIdRequest {
    private String idNo;
    private String name;
    private String orderNo;
    private String sign;
    /**
     * Kept as text; the bean does not encode or limit it, so any conversion of the photo to a
     * string happens before setSourcePhotoStr.
     */
    private String sourcePhotoStr;
    private String sourcePhotoType;
    private String userId;
    private String version;
    private String webankAppId;

    /**
     * Explicit no-arg constructor; the bean has no other.
     */
    public GetFaceIdRequest() {
    }

    public String getIdNo() {
        return this.idNo;
    }

    public String getName() {
        return this.name;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getSign() {
        return this.sign;
    }

    public String getSourcePhotoStr() {
        return this.sourcePhotoStr;
    }

    public String getSourcePhotoType() {
        return this.sourcePhotoType;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getVersion() {
        return this.version;
    }

    public String getWebankAppId() {
        return this.webankAppId;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSourcePhotoStr(String sourcePhotoStr) {
        this.sourcePhotoStr = sourcePhotoStr;
    }

    public void setSourcePhotoType(String sourcePhotoType) {
        this.sourcePhotoType = sourcePhotoType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWebankAppId(String webankAppId) {
        this.webankAppId = webankAppId;
    }
}
