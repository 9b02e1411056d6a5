/*
 * Plain holder with no logic or checks: each setter stores what it is given, null included, and
 * setAnswerList keeps the caller's list object itself, so later changes to that list show through
 * getAnswerList.
 */
package com.lanbenex.susong.root.newmain.bean;

import java.util.List;

/** One page of the evaluation: an item to evaluate with its choices. */
public class LsPjQuestionItemBean {
    /**
     * pxh is text, so sorting items by it compares strings: "10" comes before "9" unless it is
     * parsed to a number first.
     */
    private String pxh;
    private String name;
    private String code;
    private String content;
    private List<LsPjAnswerItemBean> answerList;

    public String getPxh() {
        return pxh;
    }

    public void setPxh(String pxh) {
        this.pxh = pxh;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<LsPjAnswerItemBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<LsPjAnswerItemBean> answerList) {
        this.answerList = answerList;
    }
}
