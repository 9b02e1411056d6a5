/*
 * Fetches one status report: after requiring userName, password, sendTime and type, it turns type
 * and operatorType into the string codes that getStatusReport takes, sends the request and returns
 * the statusReportFile value from a response whose code is "0000". Any other code becomes an
 * Exception carrying the response message.
 */
package com.welterex.client.message;

import com.welterex.boundary.Req;
import com.welterex.boundary.Resp;
import com.welterex.client.enums.OperatorType;
import com.welterex.client.enums.ReportType;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

public class GetStatusReport extends SendMesssage {

    private String sendTime;

    private OperatorType operatorType;

    private ReportType type;

    public OperatorType getOperatorType() {
        return operatorType;
    }

    public String getSendTime() {
        return sendTime;
    }

    public ReportType getType() {
        return type;
    }

    public String send() throws Exception {
        if (userName == null || password == null) {
            throw new Exception("userName/password can't be null ");
        }
        if (sendTime == null) {
            throw new Exception("sendTime can't be null ");
        }
        if (type == null) {
            throw new Exception("type can't be null ");
        }
        Req req = new Req();
        req.setMethod("getStatusReport");
        req.setPassword(password);
        req.setUserName(userName);
        Map<String, String> params = new HashMap<String, String>();
        if (type == ReportType.MMS) {
            params.put("type", "1");
        } else {
            params.put("type", "2");
        }
        // A null operatorType is allowed and falls into the else branch, so it is sent as "1", the
        // same as any value other than OTHER.
        if (operatorType == OperatorType.OTHER) {
            params.put("operatorType", "2");
        } else {
            params.put("operatorType", "1");
        }
        params.put("sendTime", sendTime);
        req.setParams(params);
        String respStr = super.send(req, params);
        Resp resp = JSON.parseObject(respStr, Resp.class);
        if (!resp.getCode().equals("0000")) {
            throw new Exception(resp.getMessage());
        }
        // The data value is cast to String, so a value of another type fails here with
        // ClassCastException.
        return (String) resp.getData().get("statusReportFile");
    }

    public void setOperatorType(OperatorType operatorType) {
        this.operatorType = operatorType;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setType(ReportType type) {
        this.type = type;
    }

}
