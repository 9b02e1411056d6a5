package com.lanbenex.ssfw_commonlib.bean;

/**
 * What a TableItemView shows (value) and the code kept with it (tag).
 */
public class TableItemValueBean {

    private String value;
    private String tag;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
