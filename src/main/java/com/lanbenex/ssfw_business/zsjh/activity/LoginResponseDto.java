package com.lanbenex.ssfw_business.zsjh.activity;

/** The guest login's answer (/uaa/open/login): the token the queue requests carry. */
public class LoginResponseDto {

    public String errcode;
    private String jwttoken;

    public String getJwttoken() {
        return jwttoken;
    }
}
