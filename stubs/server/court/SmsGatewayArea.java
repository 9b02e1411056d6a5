/*
 * Answers /sms/gateway calls by checking userName and password against the accounts map, then
 * dispatching on method. The send methods record one message per comma-separated mobile under a
 * shared seq_id and mark it DELIVRD only for eleven-digit numbers starting with 1. getStatusReport
 * lists stored messages matching type, a sendTime prefix and an operator. submitTemplateData keeps
 * the params under a sequential taskId.
 */
package court;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The SMS gateway that com.welterex.client talks to (route /sms/gateway): accounts, messages sent
 * with their ids and delivery states, status reports per day, kind and operator, and template
 * data. A call answers {"code", "message", "data"}; "0000" is success.
 */
public class SmsGatewayArea {
    /** China Mobile's number ranges; other numbers are OTHER in the status reports. */
    private static final Pattern CMCC = Pattern.compile("1(3[4-9]|4[78]|5[0-27-9]|78|8[23478]|98)\\d{8}");
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    public final Map<String, String> accounts = new HashMap<>();
    /** Each message sent: seq_id, mobile, kind (1 MMS, 2 SMS), content, time, status. */
    public final List<Map<String, String>> messages = new ArrayList<>();
    public final List<Map<String, String>> templateData = new ArrayList<>();

    public SmsGatewayArea(CourtServer server) {
        server.route("/sms/gateway", this::call);
    }

    public void account(String userName, String password) {
        accounts.put(userName, password);
    }

    private static Map<String, Object> answer(String code, String message, Map<String, Object> data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> data(String key, Object value) {
        Map<String, Object> data = new HashMap<>();
        data.put(key, value);
        return data;
    }

    private synchronized Object call(CourtServer.Request request) {
        String user = request.get("userName");
        if (user.isEmpty() || request.get("password").isEmpty()) {
            return answer("0001", "userName/password can't be null ", null);
        }
        if (!request.get("password").equals(accounts.get(user))) {
            return answer("0002", "wrong userName or password", null);
        }
        Map<String, Object> params = request.fields.getJSONObject("params");
        Map<String, String> p = new HashMap<>();
        if (params != null) {
            params.forEach((k, v) -> p.put(k, String.valueOf(v)));
        }
        switch (request.get("method")) {
            case "sendSMS":
                return send(p, "2", p.get("smsContent"));
            case "sendMMS":
                return send(p, "1", p.get("mmsContent"));
            case "getStatusReport":
                return report(p);
            case "submitTemplateData":
                if (empty(p.get("templateId")) || empty(p.get("datas")) || empty(p.get("title"))) {
                    return answer("0003", "templateId/datas/title can't be null ", null);
                }
                Map<String, String> task = new HashMap<>(p);
                task.put("taskId", "T" + (templateData.size() + 1));
                templateData.add(task);
                return answer("0000", "ok", data("taskId", task.get("taskId")));
            default:
                return answer("0004", "unknown method " + request.get("method"), null);
        }
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private Object send(Map<String, String> p, String kind, String content) {
        if (empty(content)) {
            return answer("0003", "content can't be null ", null);
        }
        if (empty(p.get("mobiles"))) {
            return answer("0003", "mobiles can't be null ", null);
        }
        String seqId = "M" + (messages.size() + 1);
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        for (String mobile : p.get("mobiles").split(",")) {
            Map<String, String> message = new HashMap<>();
            message.put("seq_id", seqId);
            message.put("mobile", mobile);
            message.put("kind", kind);
            message.put("content", content);
            message.put("time", time);
            message.put("status", MOBILE.matcher(mobile).matches() ? "DELIVRD" : "UNDELIV");
            messages.add(message);
        }
        return answer("0000", "ok", data("seq_id", seqId));
    }

    /** One line "seq_id,mobile,status" per message of that kind and operator sent on sendTime's day. */
    private Object report(Map<String, String> p) {
        if (empty(p.get("sendTime"))) {
            return answer("0003", "sendTime can't be null ", null);
        }
        boolean cmcc = !"2".equals(p.get("operatorType"));
        StringBuilder file = new StringBuilder();
        for (Map<String, String> m : messages) {
            if (m.get("kind").equals(p.get("type")) && m.get("time").startsWith(p.get("sendTime"))
                    && CMCC.matcher(m.get("mobile")).matches() == cmcc) {
                file.append(m.get("seq_id")).append(',').append(m.get("mobile")).append(',')
                        .append(m.get("status")).append('\n');
            }
        }
        return answer("0000", "ok", data("statusReportFile", file.toString()));
    }
}
