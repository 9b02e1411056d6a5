/*
 * Carries the request that asks for an order number. It holds issuing-body, client, court,
 * category, channel and user identifiers plus a list of file serial numbers.
 */
package com.lanbenex.ssfw_business.wsjf.bean;

import java.util.List;

/**
 【生成订单号】 请求
 */
public class WsjfDdhRequest {
    /** 颁发机构编号 */
    private String BANKID;
    /** 客户端身份标识 */
    private String CID;
    /** 法院代码 */
    private String FYDM;
    /** 缴费类别代码 */
    private String LB;
    /** 渠道 */
    private String QD;
    /** 用户身份标识 */
    private String UID;
    /** 文件流水列表 */
    private List<WJLISTBean> WJLIST;

    public String getBANKID() {
        return BANKID;
    }

    public String getCID() {
        return CID;
    }

    public String getFYDM() {
        return FYDM;
    }

    public String getLB() {
        return LB;
    }

    public String getQD() {
        return QD;
    }

    public String getUID() {
        return UID;
    }

    public List<WJLISTBean> getWJLIST() {
        return WJLIST;
    }

    public void setBANKID(String BANKID) {
        this.BANKID = BANKID;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }

    public void setFYDM(String FYDM) {
        this.FYDM = FYDM;
    }

    public void setLB(String LB) {
        this.LB = LB;
    }

    public void setQD(String QD) {
        this.QD = QD;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public void setWJLIST(List<WJLISTBean> WJLIST) {
        this.WJLIST = WJLIST;
    }

    /**
     * Wraps a single serial number, so each file in the order is one element of WJLIST.
     */
    public static class WJLISTBean {
        /** 文件流水号 */
        private String LSH;

        public String getLSH() {
            return LSH;
        }

        public void setLSH(String LSH) {
            this.LSH = LSH;
        }
    }
}
