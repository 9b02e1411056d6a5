/*
 * A plain bean holding the user's name, id number and user id for the user-centre face request;
 * every field starts null until its setter is called.
 */
package com.lanbenex.biometricprompt.faceverify.model;

/**
 * Body of FaceVerifyActivity.verifyByYhzx: the user's name, id number and user id.
 */
public class GetFaceByYhzxRequest {
    private String name;
    private String zjNum;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZjNum() {
        return zjNum;
    }

    public void setZjNum(String zjNum) {
        this.zjNum = zjNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
