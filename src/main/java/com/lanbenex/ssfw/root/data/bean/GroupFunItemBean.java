/*
 * Holds one titled group of service function items for a grouped menu layout, with a row count and
 * an int image value; every field is set and read through plain accessors with no checks.
 */
package com.lanbenex.ssfw.root.data.bean;

import java.util.List;

public class GroupFunItemBean {
    //组标题
    private String groupTitle;
    //占比行数
    private int groupRowNum;
    //顶端窗口图片
    private int topImg;

    /**
     * The group's entries, stored by reference and null until setChildList is called.
     */
    private List<ServiceFunctionBean> childList;

    public List<ServiceFunctionBean> getChildList() {
        return childList;
    }

    public int getGroupRowNum() {
        return groupRowNum;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public int getTopImg() {
        return topImg;
    }

    public void setChildList(List<ServiceFunctionBean> childList) {
        this.childList = childList;
    }

    public void setGroupRowNum(int groupRowNum) {
        this.groupRowNum = groupRowNum;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setTopImg(int topImg) {
        this.topImg = topImg;
    }
}
