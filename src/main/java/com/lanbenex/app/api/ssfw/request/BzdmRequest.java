/*
 * Request bean carrying one code-category value, kind, which callers set from one of the KIND_
 * constants; the constants are plain strings, and setKind stores any string, null included,
 * without checking it against them.
 */
package com.lanbenex.app.api.ssfw.request;

import base.client.bean.api.request.BaseRequest;

/**
 * ssfwApi的request
 */
public class BzdmRequest extends BaseRequest {
    //	性别
    public static final String KIND_XB = "00003";
    //	国籍
    public static final String KIND_GJ = "00004";
    //	民族
    public static final String KIND_MZ = "00005";
    //	政治面貌
    public static final String KIND_ZZMM = "00008";
    //	证件类型
    public static final String KIND_ZJLX = "00015";
    //	保函类型
    public static final String KIND_BHLX = "01010";
    //	当事人类型
    public static final String KIND_DSRLX = "01001";
    //	执行依据
    public static final String KIND_ZXYJ = "05007";

    /** 编码类别 */
    private String kind;

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }
}
