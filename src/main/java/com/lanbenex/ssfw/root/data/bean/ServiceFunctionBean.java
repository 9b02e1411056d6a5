/*
 * Describes one service function entry: a name, an int icon and an icon URL, an optional click
 * listener, login and disabled flags with a tip, routing fields and an optional nested list of the
 * same type for a second menu level. Instances are filled through the two-argument constructor or
 * the setters and read back unchanged. No field is checked or given a default beyond Java's null,
 * false and zero.
 */
package com.lanbenex.ssfw.root.data.bean;

import android.view.View;

import java.io.Serializable;
import java.util.List;

/**
 * =================================
 * 描    述：服务功能项
 */
public class ServiceFunctionBean implements Serializable{
    //自定义编码
    private String funCode;

    private String funName;
    /**
     * Kept beside funIconUrl; nothing here picks one over the other, and it stays 0 unless set by
     * the constructor or setFunIco.
     */
    private int funIco;
    private String funIconUrl;
    private View.OnClickListener itemClickListener;
    //是否需要登录
    private boolean needLogin;
    //是否不使用
    private boolean isNotUse;
    //二级菜单列表
    private List<ServiceFunctionBean> secondFunList;
    //不使用时点击提示
    private String notUseTip;
    /**
     * 跳转目标类型
     */
    private String routerType;
    /**
     * 打开的链接
     */
    private String webUrl;
    //微信小程序id
    private String wxXcxId;

    /**
     * Leaves every field at its default: null references, false flags and a zero icon.
     */
    public ServiceFunctionBean() {

    }
    /**
     * Sets only name, icon and listener; the other fields, including needLogin and isNotUse, keep
     * their defaults until their setters run.
     */
    public ServiceFunctionBean(String funName, int funIco, View.OnClickListener itemClickListener) {
        this.funName = funName;
        this.funIco = funIco;
        this.itemClickListener = itemClickListener;
    }

    public String getFunCode() {
        return funCode;
    }

    public int getFunIco() {
        return funIco;
    }

    public String getFunIconUrl() {
        return funIconUrl;
    }

    public String getFunName() {
        return funName;
    }

    public View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    public String getNotUseTip() {
        return notUseTip;
    }

    public String getRouterType() {
        return routerType;
    }

    /**
     * Same type as the outer item, so entries can nest to any depth; null when no second level has
     * been set.
     */
    public List<ServiceFunctionBean> getSecondFunList() {
        return secondFunList;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getWxXcxId() {
        return wxXcxId;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public boolean isNotUse() {
        return isNotUse;
    }

    public void setFunCode(String funCode) {
        this.funCode = funCode;
    }

    public void setFunIco(int funIco) {
        this.funIco = funIco;
    }

    public void setFunIconUrl(String funIconUrl) {
        this.funIconUrl = funIconUrl;
    }

    public void setFunName(String funName) {
        this.funName = funName;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    /**
     * The parameter is named notUse but writes the isNotUse field that isNotUse() returns.
     */
    public void setNotUse(boolean notUse) {
        isNotUse = notUse;
    }

    public void setNotUseTip(String notUseTip) {
        this.notUseTip = notUseTip;
    }

    public void setRouterType(String routerType) {
        this.routerType = routerType;
    }

    public void setSecondFunList(List<ServiceFunctionBean> secondFunList) {
        this.secondFunList = secondFunList;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setWxXcxId(String wxXcxId) {
        this.wxXcxId = wxXcxId;
    }
}
