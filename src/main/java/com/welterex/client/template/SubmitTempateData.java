/*
 * Submits data for a template: submit requires userName, password, templateId, datas and title to
 * be non-null, sends the last three as params of a submitTemplateData request, and returns the
 * taskId from a response whose code is "0000". Any other code throws an Exception carrying the
 * response message. Empty strings pass the null checks and are sent as they are.
 */
package com.welterex.client.template;

import com.welterex.boundary.Req;
import com.welterex.boundary.Resp;
import com.welterex.client.message.SendMesssage;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

public class SubmitTempateData extends SendMesssage {

    private String datas;
    private String templateId;

    private String title;

    public String getDatas() {
        return datas;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTitle() {
        return title;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String submit() throws Exception {
        if (userName == null || password == null) {
            throw new Exception("userName/password can't be null ");
        }
        if (templateId == null || datas == null || title == null) {
            throw new Exception("templateId/datas/title can't be null ");
        }
        Req req = new Req();
        req.setMethod("submitTemplateData");
        req.setPassword(password);
        req.setUserName(userName);
        Map<String, String> params = new HashMap<String, String>();
        params.put("title", title);
        params.put("datas", datas);
        params.put("templateId", templateId);
        req.setParams(params);
        String respStr = super.send(req, params);
        Resp resp = JSON.parseObject(respStr, Resp.class);
        if (!resp.getCode().equals("0000")) {
            throw new Exception(resp.getMessage());
        }
        // Unlike the message senders, the result key here is taskId rather than seq_id; the value
        // is cast to String.
        return (String) resp.getData().get("taskId");
    }

}
