/*
 * Sends one SMS text to a list of numbers through a sendSMS request, using the same credential
 * checks, mobiles check and comma-joined number list as the MMS sender. It returns the seq_id from
 * a "0000" response or throws with the response message.
 */
package com.welterex.client.message;

import com.welterex.boundary.Req;
import com.welterex.boundary.Resp;
import com.welterex.client.enums.SmsType;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

public class SendSMS extends SendMesssage {

    private String smsContent;

    private SmsType smsType;

    public String getSmsContent() {
        return smsContent;
    }

    public SmsType getSmsType() {
        return smsType;
    }

    public String send() throws Exception {
        if (userName == null || password == null) {
            throw new Exception("userName/password can't be null ");
        }
        // A missing smsType is written back to the field as NORMAL before the content and mobiles
        // checks, so it stays NORMAL on this object even when send then throws, and later sends
        // see NORMAL rather than null.
        if (smsType == null) {
            smsType = SmsType.NORMAL;
        }
        if (smsContent == null) {
            throw new Exception("content can't be null ");
        }
        if (mobiles == null || mobiles.size() == 0) {
            throw new Exception("mobiles can't be null ");
        }
        StringBuffer sb = new StringBuffer();
        for (String mobile : mobiles) {
            sb.append(mobile).append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        Req req = new Req();
        req.setMethod("sendSMS");
        req.setPassword(password);
        req.setUserName(userName);
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobiles", sb.toString());
        params.put("smsContent", smsContent);
        params.put("smsType", smsType.getType());
        req.setParams(params);
        String respStr = super.send(req, params);
        Resp resp = JSON.parseObject(respStr, Resp.class);
        if (!resp.getCode().equals("0000")) {
            throw new Exception(resp.getMessage());
        }
        return (String) resp.getData().get("seq_id");
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public void setSmsType(SmsType smsType) {
        this.smsType = smsType;
    }

}
