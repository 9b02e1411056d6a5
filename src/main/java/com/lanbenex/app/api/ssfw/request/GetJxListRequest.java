/*
 * Request bean with three unchecked string fields, lb, pagerows and postion; the accessors follow
 * the spelling postion, so getPostion and setPostion define the property name that tooling sees.
 */
package com.lanbenex.app.api.ssfw.request;

import base.client.bean.api.request.BaseRequest;

public class GetJxListRequest extends BaseRequest {
    private String lb;
    private String pagerows;
    /**
     * postion	位置
     */
    private String postion;

    public String getLb() {
        return lb;
    }

    public String getPagerows() {
        return pagerows;
    }

    public String getPostion() {
        return postion;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    public void setPagerows(String pagerows) {
        this.pagerows = pagerows;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }
}
