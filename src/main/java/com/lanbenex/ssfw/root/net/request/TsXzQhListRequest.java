/*
 * Query for administrative division entries by a code dm or a parent code fdm.
 */
package com.lanbenex.ssfw.root.net.request;

/**
 * ==============================
 * 描    述：行政区划
 * ==================
 */

public class TsXzQhListRequest {
    //行政区划上级代码 根节点是000000000000
    public static final String S_FDM = "000000000000";
    //行政区划代码
    private String dm;
    //行政区划父级代码
    private String fdm;

    public String getDm() {
        return dm;
    }

    public String getFdm() {
        return fdm;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    /**
     * To request top-level entries, pass S_FDM here; fdm stays null until set, because the class
     * gives it no default.
     */
    public void setFdm(String fdm) {
        this.fdm = fdm;
    }
}
