/*
 * Request bean holding nine string fields, each behind a plain getter and setter with no checks,
 * so unset fields stay null. Three fields keep underscores in both field and accessor names, so
 * JavaBeans property names derived from the accessors keep them too: getCus_name gives the
 * property cus_name, not cusName.
 */
package com.lanbenex.app.api.ssfw.request;

import base.client.bean.api.request.BaseRequest;

/**
 * ssfwApi的request
 */
public class GetEncryptionInfoRequest extends BaseRequest {
    //	商户号
    private String merchant_no;
    //	预落地唯一编号
    private String yldhhm;
    //	证件号码
    private String cus_no;
    //	姓名
    private String cus_name;
    //	案件名称
    private String casename;
    //	案号代码
    private String ahdm;
    //	缴费金额
    private String amount;
    //	电子凭证
    private String xnzh;
    //	订单号
    private String ordercode;

    public String getAhdm() {
        return ahdm;
    }

    /**
     * The amount is kept as text, not as a number, so its precision and format are whatever the
     * caller set; "12.50" stays "12.50".
     */
    public String getAmount() {
        return amount;
    }

    public String getCasename() {
        return casename;
    }

    public String getCus_name() {
        return cus_name;
    }

    public String getCus_no() {
        return cus_no;
    }

    public String getMerchant_no() {
        return merchant_no;
    }

    public String getOrdercode() {
        return ordercode;
    }

    public String getXnzh() {
        return xnzh;
    }

    public String getYldhhm() {
        return yldhhm;
    }

    public void setAhdm(String ahdm) {
        this.ahdm = ahdm;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCasename(String casename) {
        this.casename = casename;
    }

    public void setCus_name(String cus_name) {
        this.cus_name = cus_name;
    }

    public void setCus_no(String cus_no) {
        this.cus_no = cus_no;
    }

    public void setMerchant_no(String merchant_no) {
        this.merchant_no = merchant_no;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    public void setXnzh(String xnzh) {
        this.xnzh = xnzh;
    }

    public void setYldhhm(String yldhhm) {
        this.yldhhm = yldhhm;
    }
}
