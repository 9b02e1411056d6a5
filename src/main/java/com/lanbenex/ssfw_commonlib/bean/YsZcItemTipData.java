package com.lanbenex.ssfw_commonlib.bean;

/** A paragraph of the privacy policy tip: its type ("title", "content" or "tip") and its text. */
public class YsZcItemTipData {
    private final String type;
    private final String text;

    public YsZcItemTipData(String type, String text) {
        this.type = type;
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
