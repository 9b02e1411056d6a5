/*
 * Holds four Strings from a payment-preparation reply: an app launch link, a prepay id, a QR code
 * link and a third-party order number. Unlike the other replies in this package it declares no MSG
 * or MSGCODE field.
 */
package com.lanbenex.ssfw.root.net.response;

import com.lanbenex.common.model.CommonResponse;

public class WsjfZfbSignResponse extends CommonResponse {


    /**
     * APP : alipays://platformapi/startApp?appId=<APP_ID>&appClearTop=YES&startMultApp=NO&mqpParams={"scene":"common","resId":"","payload":{‘orderTitle’: ‘name’,‘amount’: ‘10.00’,‘orderSn’:‘999999’,‘returnUrl’:‘http://127.0.0.1:20003/paytest.html'}}
     * PrePayID : 2019111533331001003100030991607297
     * QRURL : https://qr.alipay.com/AA190818180DX0HIJWYI17
     * ThirdOrderNo : 777777
     */

    private String APP;
    /**
     * setPrePayID and setThirdOrderNo assign without this. because their parameter names differ
     * from the fields in case; giving a parameter the field's exact name would make the assignment
     * write the parameter to itself.
     */
    private String PrePayID;
    private String QRURL;
    private String ThirdOrderNo;

    public String getAPP() {
        return APP;
    }

    public String getPrePayID() {
        return PrePayID;
    }

    public String getQRURL() {
        return QRURL;
    }

    public String getThirdOrderNo() {
        return ThirdOrderNo;
    }

    public void setAPP(String APP) {
        this.APP = APP;
    }

    public void setPrePayID(String prePayID) {
        PrePayID = prePayID;
    }

    public void setQRURL(String QRURL) {
        this.QRURL = QRURL;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        ThirdOrderNo = thirdOrderNo;
    }
}
