/*
 * Fetches status reports for both operator groups in one call. After checking credentials,
 * sendTime and type, it sends getStatusReport twice, first with operatorType "1" and then "2", and
 * puts each successful statusReportFile into the result map under CMCC or OTHER. A response counts
 * as successful only when its code equals "0000". The method throws only when both calls fail; if
 * just one fails, the map lacks that key.
 */
package com.welterex.client.message;

import com.welterex.boundary.Req;
import com.welterex.boundary.Resp;
import com.welterex.client.enums.ReportType;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

public class GetBothStatusReport extends SendMesssage {

    private String sendTime;

    private ReportType type;

    public String getSendTime() {
        return sendTime;
    }

    public ReportType getType() {
        return type;
    }

    public Map<String, String> send() throws Exception {
        Map<String, String> statusReportFiles = new HashMap<String, String>();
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
        // Any ReportType other than MMS is sent as "2".
        if (type == ReportType.MMS) {
            params.put("type", "1");
        } else {
            params.put("type", "2");
        }
        params.put("operatorType", "1");//先获取cmcc
        params.put("sendTime", sendTime);
        req.setParams(params);
        String respStr = super.send(req, params);
        Resp resp = JSON.parseObject(respStr, Resp.class);
        boolean cmcc = true;
        if (resp.getCode().equals("0000")) {
            statusReportFiles.put("CMCC", (String) resp.getData().get("statusReportFile"));
        } else {
            cmcc = false;
        }
        boolean other = true;
        // The same params map is passed to send again, so the second call differs from the first
        // only in operatorType.
        params.put("operatorType", "2");//获取其他
        respStr = super.send(req, params);
        resp = JSON.parseObject(respStr, Resp.class);
        if (resp.getCode().equals("0000")) {
            statusReportFiles.put("OTHER", (String) resp.getData().get("statusReportFile"));
        } else {
            other = false;
        }
        // resp now holds the second response, so when both calls fail the exception message comes
        // from the OTHER call.
        if (!other && !cmcc) {
            throw new Exception(resp.getMessage());
        }
        return statusReportFiles;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setType(ReportType type) {
        this.type = type;
    }

}
