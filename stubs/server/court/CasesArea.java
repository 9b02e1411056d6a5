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
        // wdsx, lqws, sjsd
        server.route("/ssfw_app/matterList", this::matterList);
        server.route("/ssfw_app/grbwxz", r -> saveMatter(r, null));
        server.route("/ssfw_app/grbwbj", r -> saveMatter(r, r.get("uuid")));
        server.route("/ssfw_app/ftsyXq", this::hearing);
        server.route("/sys/bzdm/v1/findFwDetail", this::serviceSteps);
        server.route("/ssfw_app/app/wssdlbcx", this::documents);
        server.route("/ssfw_app/app/wssdxq", this::documentDetails);
        server.route("/ssfw_app/app/wssdqs", this::receiveDocument);
        server.route("/ssfw_app/app/wjxz_dz", this::fileAddress);
        server.route("/ssfw_app/app/lqwswj", r -> files.containsKey(r.get("clid")) ? files.get(r.get("clid"))
                : new CourtServer.Status(404, "no such file"));
        server.route("zzdy_ajcxjk", this::deliveryList);
        server.route("zzdy_lqjk", this::signDelivery);
        server.route("zzdy_wsxzjk", this::deliveryDocuments);
        server.route("yjsd/addYjsd.do", this::addMailing);
        server.route("/YjxqEmsData", this::mailing);
        server.route("/YjwlEmsData", this::tracking);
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

    // wdsx, lqws, sjsd
    // My matters: personal ones ("fwlx" 1: uuid, sfzh, rq yyyyMMdd, kssj, sqnr) and service ones
    // (2: fwbh, sfzh, rq, kssj, sqnr, "steps": clsj, czms, clr, clfy), each the user's (sfzh: ID
    // number or lawyer's licence number); hearings (3) come from the hearings ("ktxx": xh, ktrq
    // yyyy-MM-dd, kssj, jssj, ftmc) of the cases bound to the user (PublicArea.userCases).
    public final List<JSONObject> matters = new ArrayList<>();
    // Documents to receive (lqws): lsh, wsxh, wsmc, ah, fsrxm, fsrq, sjhm (the receiver's phone),
    // zt ("2" to receive, "1" received, with qsr and qsrq), clid and wsgs (its file in files).
    public final List<JSONObject> documents = new ArrayList<>();
    public final Map<String, byte[]> files = new java.util.HashMap<>();
    // Delivery tasks (sjsd): ZXRWID, AH, SFZHM, SDCLQD, JZRQ, SFQS ("0", "1" signed: LQRXM,
    // "signature" bytes), SFYJ ("1" mailed: FWID, MAILSHEET, "mailing" the address), "WSLIST"
    // (wjmc, wjgs, base64); tracking steps (CLDD, CLZT, CLSJ) by mail number.
    public final List<JSONObject> deliveries = new ArrayList<>();
    public final Map<String, JSONArray> tracking = new java.util.HashMap<>();

    /** Whose matters: the lawyer's licence number, or the ID number. */
    private static String owner(CourtServer.Request r) {
        return r.has("zyzh") ? r.get("zyzh") : r.get("sqrzjhm");
    }

    /** The user's matters from ksrq to jsrq (yyyyMMdd); no jsrq: the date of the next one. */
    private synchronized Object matterList(CourtServer.Request r) {
        if (owner(r).isEmpty() || !r.has("ksrq")) {
            return PublicArea.answer("2", "缺少查询条件", null);
        }
        String from = r.get("ksrq"), to = r.has("jsrq") ? r.get("jsrq") : "99991231";
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : matters) {
            if (owner(r).equals(m.getString("sfzh"))) {
                rows.add(m);
            }
        }
        for (JSONObject c : court.userCases) {
            if (owner(r).equals(c.getString("zjhm")) || owner(r).equals(c.getString("zyzh"))) {
                for (Object k : c.getJSONArray("ktxx")) {
                    JSONObject h = (JSONObject) k, m = new JSONObject(true);
                    m.put("fwlx", "3");
                    m.put("lsh", c.getString("lsh"));
                    m.put("xh", h.getString("xh"));
                    m.put("ah", c.getString("ah"));
                    m.put("rq", h.getString("ktrq").replace("-", ""));
                    m.put("kssj", h.getString("kssj"));
                    m.put("sqnr", c.getString("ah") + " 开庭");
                    rows.add(m);
                }
            }
        }
        rows.removeIf(m -> m.getString("rq").compareTo(from) < 0 || m.getString("rq").compareTo(to) > 0);
        rows.sort((a, b) -> (a.getString("rq") + a.getString("kssj")).compareTo(b.getString("rq") + b.getString("kssj")));
        if (!r.has("jsrq")) {
            JSONObject next = new JSONObject();
            next.put("date", rows.isEmpty() ? "" : rows.get(0).getString("rq"));
            return PublicArea.answer("0", "成功", next);
        }
        java.util.TreeSet<String> dates = new java.util.TreeSet<>();
        rows.forEach(m -> dates.add(m.getString("rq")));
        Map<String, Object> a = PublicArea.answer(rows.isEmpty() ? "1" : "0", rows.isEmpty() ? "暂无事项" : "成功", rows);
        a.put("rq", String.join(",", dates));
        return a;
    }

    /** A personal matter added, or (uuid) one of the user's changed. */
    private synchronized Object saveMatter(CourtServer.Request r, String uuid) {
        if (!r.has("sfzh") || !r.has("sxrq") || !r.has("sxnr")) {
            return PublicArea.answer("2", "请填写事项日期和内容", null);
        }
        JSONObject m = null;
        for (JSONObject row : matters) {
            if (uuid != null && uuid.equals(row.getString("uuid")) && r.get("sfzh").equals(row.getString("sfzh"))) {
                m = row;
            }
        }
        if (uuid != null && m == null) {
            return PublicArea.answer("2", "事项不存在", null);
        }
        if (m == null) {
            m = new JSONObject(true);
            m.put("fwlx", "1");
            m.put("uuid", "GR" + (matters.size() + 1));
            m.put("sfzh", r.get("sfzh"));
            matters.add(m);
        }
        m.put("rq", r.get("sxrq").replace("-", ""));
        m.put("kssj", r.get("sxsj"));
        m.put("sqnr", r.get("sxnr"));
        return PublicArea.answer("0", "保存成功", null);
    }

    /** A hearing of a case: its case number, court, room and times. */
    private synchronized Object hearing(CourtServer.Request r) {
        JSONObject c = find(r.get("lsh"));
        for (Object k : c == null ? new JSONArray() : c.getJSONArray("ktxx")) {
            JSONObject h = (JSONObject) k;
            if (h.getString("xh").equals(r.get("xh"))) {
                JSONObject data = new JSONObject(true);
                data.putAll(h);
                data.put("ah", c.getString("ah"));
                data.put("fymc", "苏州市中级人民法院");
                data.put("kssj", h.getString("ktrq") + " " + h.getString("kssj"));
                return PublicArea.answer("0", "成功", data);
            }
        }
        return PublicArea.answer("2", "开庭信息不存在", null);
    }

    /** A service matter's steps, for a signed-in (guest login) request. */
    private synchronized Object serviceSteps(CourtServer.Request r) {
        if (!signedIn(r)) {
            return PublicArea.answer("401", "未登录", null);
        }
        for (JSONObject m : matters) {
            if (r.get("fwbh").equals(m.getString("fwbh"))) {
                return PublicArea.answer("0", "成功", m.get("steps"));
            }
        }
        return PublicArea.answer("2", "事项不存在", null);
    }

    /** The documents sent to the phone, in the state asked for, a page at a time. */
    private synchronized Object documents(CourtServer.Request r) {
        if (r.get("sjhm").isEmpty()) {
            return PublicArea.answer("1", "请先登录", null);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : documents) {
            if (r.get("sjhm").equals(d.getString("sjhm")) && r.get("zt").equals(d.getString("zt"))) {
                rows.add(d);
            }
        }
        int rowsPerPage = Integer.parseInt(r.get("pagerows")), from = (Integer.parseInt(r.get("postion")) - 1) * rowsPerPage;
        Map<String, Object> a = PublicArea.answer("0", "成功", null);
        a.put("count", rows.size());
        a.put("wsxx", rows.subList(Math.min(from, rows.size()), Math.min(from + rowsPerPage, rows.size())));
        return a;
    }

    private JSONObject document(CourtServer.Request r) {
        for (JSONObject d : documents) {
            if (d.getString("lsh").equals(r.get("lsh")) && d.getString("wsxh").equals(r.get("wsxh"))) {
                return d;
            }
        }
        return null;
    }

    private synchronized Object documentDetails(CourtServer.Request r) {
        JSONObject d = document(r);
        if (d == null) {
            return PublicArea.answer("1", "文书不存在", null);
        }
        JSONObject data = new JSONObject(true), wxxx = new JSONObject(true);
        for (String k : new String[]{"clid", "wsgs", "wsmc", "wsxh"}) {
            wxxx.put(k, d.get(k));
        }
        data.put("sqxx", d);
        data.put("wxxx", wxxx);
        return PublicArea.answer("0", "成功", data);
    }

    /** A document received (zt 1) by the receiver named. */
    private synchronized Object receiveDocument(CourtServer.Request r) {
        JSONObject d = document(r);
        if (d == null || !"1".equals(r.get("zt"))) {
            return PublicArea.answer("1", "文书不存在", null);
        }
        d.put("zt", "1");
        d.put("qsr", r.get("qsr"));
        d.put("qsrq", LocalDate.now().toString());
        return PublicArea.answer("0", "签收成功", null);
    }

    /** Where a stored file (clid) is downloaded from. */
    private Object fileAddress(CourtServer.Request r) {
        if (!files.containsKey(r.get("clid"))) {
            return PublicArea.answer("1", "文件不存在", null);
        }
        Map<String, Object> a = PublicArea.answer("0", "成功", null);
        a.put("wjdz", "http://" + r.headers.get("host") + "/ssfw_app/app/lqwswj?clid=" + r.get("clid"));
        return a;
    }

    /** The delivery service's body: "{" + Base64 of the JSON (or the JSON) + "}"; its "data". */
    private static JSONObject deliveryData(CourtServer.Request r) {
        String text = r.body.trim();
        text = text.substring(1, text.length() - 1).trim();
        if (!text.startsWith("{")) {
            text = new String(java.util.Base64.getDecoder().decode(text), java.nio.charset.StandardCharsets.UTF_8);
        }
        JSONObject data = com.alibaba.fastjson.JSON.parseObject(text).getJSONObject("data");
        return data == null ? new JSONObject() : data;
    }

    private static JSONObject delivery(int state, String msg) {
        JSONObject a = new JSONObject(true);
        a.put("OPERATESTATE", state);
        a.put("MSG", msg);
        return a;
    }

    private JSONObject task(String id) {
        for (JSONObject t : deliveries) {
            if (t.getString("ZXRWID").equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** The person's delivery tasks, signed or not (SFQS), a page (from 1) of LIMIT at a time. */
    private synchronized Object deliveryList(CourtServer.Request r) {
        JSONObject q = deliveryData(r);
        if (q.getString("SFZHM") == null || q.getString("SFZHM").isEmpty()) {
            return delivery(0, "缺少证件号码");
        }
        JSONArray rows = new JSONArray();
        for (JSONObject t : deliveries) {
            if (q.getString("SFZHM").equals(t.getString("SFZHM")) && q.getString("SFQS").equals(t.getString("SFQS"))) {
                JSONObject row = (JSONObject) t.clone();
                row.remove("WSLIST");
                row.remove("signature");
                rows.add(row);
            }
        }
        int limit = Integer.parseInt(q.getString("LIMIT")), page = Math.max(1, Integer.parseInt(q.getString("PAGE")));
        JSONArray pageRows = new JSONArray(rows.subList(Math.min((page - 1) * limit, rows.size()), Math.min(page * limit, rows.size())));
        JSONObject a = delivery(1, "");
        a.put("SUCCESS", pageRows.isEmpty() ? "false" : "true");
        a.put("AJLIST", pageRows);
        a.put("DATAMAXPAGE", (rows.size() + limit - 1) / limit);
        JSONObject data = new JSONObject(true);
        data.put("AJLIST", pageRows);
        data.put("TOTALCOUNT", rows.size());
        a.put("code", "000");
        a.put("data", data);
        return a;
    }

    /** A task signed by its own person, with the signature picture sent. */
    private synchronized Object signDelivery(CourtServer.Request r) {
        JSONObject q = deliveryData(r), t = task(q.getString("ZXRWID"));
        if (t == null || !t.getString("SFZHM").equals(q.getString("LQRZJHM"))) {
            return delivery(0, "送达任务不存在");
        }
        t.put("SFQS", "1");
        t.put("LQRXM", q.getString("LQRXM"));
        JSONArray pictures = q.getJSONArray("ZJLIST");
        if (pictures != null && !pictures.isEmpty()) {
            t.put("signature", java.util.Base64.getDecoder().decode(pictures.getJSONObject(0).getString("WJNR")));
        }
        JSONObject a = delivery(1, "");
        a.put("SUCCESS", "签收成功");
        return a;
    }

    /** A signed task's documents. */
    private synchronized Object deliveryDocuments(CourtServer.Request r) {
        JSONObject t = task(deliveryData(r).getString("ZXRWID"));
        if (t == null || !"1".equals(t.getString("SFQS"))) {
            return delivery(0, "文书尚未签收");
        }
        JSONObject a = delivery(1, "");
        a.put("SUCCESS", "true");
        a.put("WSLIST", t.get("WSLIST"));
        return a;
    }

    /** A signed task's paper documents to be mailed to the address given. */
    private synchronized Object addMailing(CourtServer.Request r) {
        JSONObject q = deliveryData(r), t = task(q.getString("zxrwid"));
        if (t == null || q.getString("sjrdz") == null) {
            return delivery(0, "送达任务不存在");
        }
        t.put("SFYJ", "1");
        t.put("FWID", "FW" + t.getString("ZXRWID"));
        t.put("MAILSHEET", "EMS" + t.getString("ZXRWID"));
        t.put("mailing", q);
        JSONObject a = delivery(1, "");
        a.put("SUCCESS", "true");
        a.put("MESSAGE", "邮寄申请已提交");
        return a;
    }

    private synchronized Object mailing(CourtServer.Request r) {
        String fwid = deliveryData(r).getString("FWID");
        for (JSONObject t : deliveries) {
            if (fwid != null && fwid.equals(t.getString("FWID"))) {
                JSONObject data = new JSONObject(true), a = delivery(1, "");
                data.put("STYID", t.getString("ZXRWID"));
                data.put("MAILSHEET", t.getString("MAILSHEET"));
                data.put("TYPE", "EMS");
                a.put("SUCCESS", 0);
                a.put("DATA", data);
                return a;
            }
        }
        JSONObject a = delivery(1, "");
        a.put("SUCCESS", 1);
        a.put("MESSAGE", "暂无邮寄信息");
        return a;
    }

    private synchronized Object tracking(CourtServer.Request r) {
        JSONArray steps = tracking.get(deliveryData(r).getString("YJDH"));
        JSONObject a = new JSONObject(true);
        a.put("code", steps == null ? "001" : "000");
        a.put("msg", steps == null ? "邮件不存在" : "成功");
        a.put("data", steps);
        return a;
    }
}
