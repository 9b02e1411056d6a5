/*
 * Holds one answer choice: its name, its code and a select flag that starts false. setSelect only
 * sets this bean, so nothing here stops several choices in a list from being selected together.
 */
package com.lanbenex.susong.root.newmain.bean;

/** A choice of an item, and whether the lawyer ticked it. */
public class LsPjAnswerItemBean {
    private String name;
    private String code;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
