package com.lanbenex.ssfw_commonlib.ui.onselect;

/**
 * A pick from a SelectDialog: the names shown (selectValue) and their codes (selectKey), several
 * joined with ",".
 */
public class SelectTuple {

    public final String selectValue;
    public final String selectKey;

    public SelectTuple(String selectValue, String selectKey) {
        this.selectValue = selectValue;
        this.selectKey = selectKey;
    }
}
