package court;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * My cases (issue 8). The court's cases are PublicArea's (whose case details serve both areas);
 * here a case also keeps its query account and password ("cxzh", "cxmm"), the users it is bound to
 * ("boundTo": ID numbers or lawyer codes), its parties ("dsrxx"), hearings ("ktxx") and electronic
 * file ("jz": folders "JZ", id "jz<lsh>-<xh>", and files "JZWJ", id "jzwj<lsh>-<xh>-<yxxh>", with
 * their contents under "files" by "<xh>-<yxxh>"). Binding takes the case's query account and
 * password and adds the case to the user's cases (PublicArea.userCases, which the case lists read:
 * a bound case is listed for that user only).
 */
public class CasesArea {

    private final PublicArea court;
    /** The calling queue (zsjh): courts with the service by fydm, and tickets (fydm, id, type, name, sfzh, dqzt, blck). */
    public final Map<String, String> queueCourts = new java.util.LinkedHashMap<>();
    public final List<JSONObject> tickets = new ArrayList<>();
    private final List<String> tokens = new ArrayList<>();

    /** Questions after judgement (phdy): lsh, xh, ah, sfzjhm, sqnr, sqrq, zt; answered ones dfr, dfrq, dfnr. */
    public final List<JSONObject> questions = new ArrayList<>();

    public CasesArea(CourtServer server) {
        court = server.area(PublicArea.class);
        server.route("/ssfw_app/app/dsrAjbd", r -> bind(r, "zjhm", r.get("sfzhm")));
        server.route("/ssfw_app/app/yb_glaj", r -> bind(r, "zyzh", r.get("zyzh")));
        server.route("/phdy/addPhdy", this::ask);
        server.route("/phdy/getPhdyInfList", this::questions);
        server.route("/phdy/getPhdyByLshAndXh", r -> {
            for (JSONObject q : questions) {
                if (q.getString("lsh").equals(r.get("lsh")) && q.getString("xh").equals(r.get("xh"))) {
                    return answerWithIntCode(0, "成功", q);
                }
            }
            return answerWithIntCode(1, "答疑不存在", null);
        });
        server.route("/uaa/open/login", r -> {
            if (!r.has("clientId") || !r.has("clientSecret")) {
                return queueAnswer("401", null);
            }
            JSONObject a = queueAnswer(null, null);
            a.put("jwttoken", "t" + tokens.size());
            tokens.add(a.getString("jwttoken"));
            return a;
        });
        server.route("/v1/sys/cxfy", r -> {
            if (!signedIn(r)) {
                return queueAnswer("401", null);
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, String> c : queueCourts.entrySet()) {
                JSONObject row = new JSONObject(true);
                row.put("fydm", c.getKey());
                row.put("fymc", c.getValue());
                row.put("sfpd", ticketOf(c.getKey(), r.get("sfzh")) == null ? "0" : "1");
                list.add(row);
            }
            JSONObject a = queueAnswer(null, list);
            a.put("rows", list.size());
            return a;
        });
        server.route("/v1/sys/cxckpd", r -> {
            if (!signedIn(r) || !r.has("fydm")) {
                return queueAnswer(signedIn(r) ? "400" : "401", null);
            }
            JSONArray list = new JSONArray();
            synchronized (this) {
                for (JSONObject t : tickets) {
                    if (t.getString("fydm").equals(r.get("fydm"))
                            && (!r.has("id") || t.getString("id").equals(r.get("id")))
                            && (!r.has("sfzh") || t.getString("sfzh").equals(r.get("sfzh")))) {
                        JSONObject row = (JSONObject) t.clone();
                        row.put("await", String.valueOf(ahead(t)));
                        list.add(row);
                    }
                }
            }
            return queueAnswer(null, list);
        });
        server.route("/jz/getJzTree", r -> {
            JSONObject c = find(r.get("lsh"));
            return c == null ? PublicArea.answer("1", "案件不存在", null) : PublicArea.answer("0", "成功", c.get("jz"));
        });
        server.route("/jz/getJzFileByte", r -> {
            JSONObject c = find(r.get("lsh"));
            Object file = c == null ? null : ((Map<?, ?>) c.get("files")).get(r.get("xh") + "-" + r.get("yxxh"));
            return file == null ? new CourtServer.Status(404, "no such file") : file;
        });
    }

    /** Adds a case of the court under its serial (lsh) with the query account and password that bind it. */
    public synchronized JSONObject add(String lsh, String ah, String account, String password) {
        JSONObject c = new JSONObject(true);
        c.put("lsh", lsh);
        c.put("ah", ah);
        c.put("cxzh", account);
        c.put("cxmm", password);
        c.put("dsrxx", new JSONArray());
        c.put("ktxx", new JSONArray());
        c.put("lcjd", new JSONArray());
        c.put("jz", new JSONArray());
        c.put("files", new JSONObject());
        court.cases.add(c);
        return c;
    }

    private synchronized JSONObject find(String lsh) {
        for (JSONObject c : court.cases) {
            if (c.getString("lsh").equals(lsh)) {
                return c;
            }
        }
        return null;
    }

    /** Binds the case with this query account and password to the party's ID number or the lawyer's number. */
    private synchronized Object bind(CourtServer.Request r, String key, String user) {
        if (user.isEmpty() || !r.has("cxzh") || !r.has("cxmm")) {
            return PublicArea.answer("1", "请输入查询账号和密码", null);
        }
        JSONObject c = null;
        for (JSONObject row : court.cases) {
            if (r.get("cxzh").equals(row.getString("cxzh")) && r.get("cxmm").equals(row.getString("cxmm"))) {
                c = row;
            }
        }
        if (c == null) {
            return PublicArea.answer("1", "查询账号或密码错误", null);
        }
        for (JSONObject row : court.userCases) {
            if (user.equals(row.getString(key)) && c.getString("lsh").equals(row.getString("lsh"))) {
                return PublicArea.answer("1", "该案件已关联", null);
            }
        }
        JSONObject row = new JSONObject(true);
        row.putAll(c);
        row.put(key, user);
        // the lists filter by kind: executions (their case numbers carry 执) are ajlb 8, ajfl ZX
        boolean execution = c.getString("ah").contains("执");
        row.put("ajlb", execution ? "8" : "2");
        row.put("ajfl", execution ? "ZX" : "SP");
        court.userCases.add(row);
        return PublicArea.answer("0", "关联成功", null);
    }

    /** A question on one of the user's cases; the case must be the user's. */
    private synchronized Object ask(CourtServer.Request r) {
        if (!r.has("sfzjhm") || !r.has("sqnr")) {
            return PublicArea.answer("1", "申请信息不全", null);
        }
        for (JSONObject row : court.userCases) {
            if (r.get("sfzjhm").equals(row.getString("zjhm")) && r.get("lsh").equals(row.getString("lsh"))) {
                JSONObject q = new JSONObject(true);
                q.put("lsh", r.get("lsh"));
                q.put("xh", String.valueOf(questions.size() + 1));
                q.put("ah", row.getString("ah"));
                q.put("sfzjhm", r.get("sfzjhm"));
                q.put("sqnr", r.get("sqnr"));
                q.put("sqrq", LocalDate.now().toString());
                q.put("zt", "待答复");
                questions.add(q);
                return PublicArea.answer("0", "申请成功", null);
            }
        }
        return PublicArea.answer("1", "案件不存在", null);
    }

    /** The user's questions ("param": {sfzjhm}), a page of "pagerows" from "position" (from 1). */
    private synchronized Object questions(CourtServer.Request r) {
        JSONObject param = r.fields.getJSONObject("param");
        String user = param == null ? "" : param.getString("sfzjhm");
        if (user == null || user.isEmpty()) {
            return PublicArea.answer("1", "请先登录", null);
        }
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject q : questions) {
            if (user.equals(q.getString("sfzjhm"))) {
                mine.add(q);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("total", mine.size());
        data.put("data", PublicArea.page(mine, r.get("position"), r.get("pagerows")));
        return PublicArea.answer("0", "成功", data);
    }

    /** The answer envelope of the phdy details, whose code is a number. */
    private static JSONObject answerWithIntCode(int code, String msg, Object data) {
        JSONObject a = new JSONObject(true);
        a.put("code", code);
        a.put("msg", msg);
        a.put("data", data);
        return a;
    }

    /** Takes the next number of a type at a court; one who still holds a ticket there is refused (null). */
    public synchronized JSONObject take(String fydm, String type, String name, String sfzh) {
        int n = 1;
        for (JSONObject t : tickets) {
            if (t.getString("fydm").equals(fydm) && t.getString("type").equals(type)) {
                n++;
            }
        }
        if (ticketOf(fydm, sfzh) != null) {
            return null;
        }
        JSONObject t = new JSONObject(true);
        t.put("fydm", fydm);
        t.put("id", type + String.format("%03d", n));
        t.put("type", type);
        t.put("name", name);
        t.put("sfzh", sfzh);
        t.put("dqzt", "等待办理");
        tickets.add(t);
        return t;
    }

    /** A window calls the first waiting ticket of a type; the ticket it served before is done. */
    public synchronized JSONObject call(String fydm, String type, String window) {
        JSONObject next = null;
        for (JSONObject t : tickets) {
            if (t.getString("fydm").equals(fydm) && window.equals(t.getString("blck")) && "正在办理".equals(t.getString("dqzt"))) {
                t.put("dqzt", "办理完成");
            } else if (next == null && t.getString("fydm").equals(fydm) && t.getString("type").equals(type)
                    && "等待办理".equals(t.getString("dqzt"))) {
                next = t;
            }
        }
        if (next != null) {
            next.put("dqzt", "正在办理");
            next.put("blck", window);
        }
        return next;
    }

    private synchronized JSONObject ticketOf(String fydm, String sfzh) {
        for (JSONObject t : tickets) {
            if (t.getString("fydm").equals(fydm) && t.getString("sfzh").equals(sfzh) && !"办理完成".equals(t.getString("dqzt"))) {
                return t;
            }
        }
        return null;
    }

    /** The waiting tickets of the same type ahead of a waiting one. */
    private int ahead(JSONObject ticket) {
        int n = 0;
        for (JSONObject t : tickets) {
            if (t == ticket) {
                break;
            }
            if (t.getString("fydm").equals(ticket.getString("fydm")) && t.getString("type").equals(ticket.getString("type"))
                    && "等待办理".equals(t.getString("dqzt"))) {
                n++;
            }
        }
        return n;
    }

    private boolean signedIn(CourtServer.Request r) {
        String auth = r.headers.getOrDefault("authorization", "");
        return auth.startsWith("Bearer ") && tokens.contains(auth.substring(7));
    }

    /** The queue's envelope: errcode empty on success, data the rows. */
    private static JSONObject queueAnswer(String errcode, Object data) {
        JSONObject a = new JSONObject(true);
        a.put("errcode", errcode);
        a.put("data", data);
        return a;
    }
}
