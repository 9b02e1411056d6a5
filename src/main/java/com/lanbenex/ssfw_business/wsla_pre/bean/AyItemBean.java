package com.lanbenex.ssfw_business.wsla_pre.bean;

/**
 * One case cause on the risk-assessment grid: its name and whether it is picked.
 */
public class AyItemBean {
    private String name;
    private boolean check;

    public AyItemBean(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
