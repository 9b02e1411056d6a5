/*
 * Plain holder of six string fields about the current web user, including a role code, the dzqm
 * value and a name, each read and written through a matching getter and setter.
 */
package com.lanbenex.ssfw.root.data.bean;

public class WebYhXxBean {
    //当前角色代码
    private String currentRoleCode;
    //电子签名
    private String dzqm;
    //姓名
    private String name;
    /**
     * sddz, sjhm and zjhm, like the other fields, start null and are only stored and returned as
     * given.
     */
    private String sddz;
    private String sjhm;
    private String zjhm;

    public String getCurrentRoleCode() {
        return currentRoleCode;
    }

    public String getDzqm() {
        return dzqm;
    }

    public String getName() {
        return name;
    }

    public String getSddz() {
        return sddz;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setCurrentRoleCode(String currentRoleCode) {
        this.currentRoleCode = currentRoleCode;
    }

    public void setDzqm(String dzqm) {
        this.dzqm = dzqm;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSddz(String sddz) {
        this.sddz = sddz;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }
}
