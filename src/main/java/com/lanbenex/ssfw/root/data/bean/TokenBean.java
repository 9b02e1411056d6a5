package com.lanbenex.ssfw.root.data.bean;

/**
 * The code of an answer, read to tell an expired login (401 or 4).
 */
public class TokenBean {

    private int code;

    public int getCode() {
        return code;
    }
}
