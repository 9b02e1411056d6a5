package court;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * My cases. The court's cases are PublicArea's (whose case details serve both areas);
 * here a case also keeps its query account and password ("cxzh", "cxmm"), the users it is bound to
 * ("boundTo": ID numbers or lawyer codes), its parties ("dsrxx"), hearings ("ktxx") and electronic
 * file ("jz": folders "JZ", id "jz<lsh>-<xh>", and files "JZWJ", id "jzwj<lsh>-<xh>-<yxxh>", with
 * their contents under "files" by "<xh>-<yxxh>"). Binding takes the case's query account and
 * password and adds the case to the user's cases (PublicArea.userCases, which the case lists read:
 * a bound case is listed for that user only).
 */
public class CasesArea {

    private final PublicArea court;
    /** The accounts (AccountArea's, by phone): a lawyer's lawyerNumber and user code (yhdm). */
    private final Map<String, JSONObject> accounts;
    /** The calling queue (zsjh): courts with the service by fydm, and tickets (fydm, id, type, name, sfzh, dqzt, blck). */
    public final Map<String, String> queueCourts = new java.util.LinkedHashMap<>();
    public final List<JSONObject> tickets = new ArrayList<>();
    private final List<String> tokens = new ArrayList<>();

    /** Questions after judgement (phdy): lsh, xh, ah, sfzjhm, sqnr, sqrq, zt; answered ones dfr, dfrq, dfnr. */
    public final List<JSONObject> questions = new ArrayList<>();

    public CasesArea(CourtServer server) {
        court = server.area(PublicArea.class);
        accounts = server.area(AccountArea.class).accounts;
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
        // dajy, scyt, ccsb, dcl, djcl
        server.route("/dajy/GetDaDz", this::archiveAddresses);
        server.route("/dajy/GetDaxxCx", this::archivesFound);
        server.route("/dajy/GetCLLB", r -> PublicArea.answer("0", "成功", archiveFileKinds));
        server.route("/dajy/GetFile", this::archiveFiles);
        server.route("/dajy/DoDaSq", this::lend);
        server.route("/dajy/GetDaJyxx", this::lendings);
        server.route("/dajy/GetSqckDaxx", this::lending);
        server.route("/dajy/GetXxfk", this::feedback);
        server.route("/dajy/GetSfllFk", this::feedbackRead);
        server.route("/ytj/query/getInitList.do", r -> interview(r, () -> {
            JSONObject a = new JSONObject(true);
            a.put("code", "1");
            a.put("data", interviewPages);
            return a;
        }));
        server.route("/ytj/query/getAllDzAndFyjc.do", r -> interview(r, () -> java.util.Base64.getEncoder().encodeToString(
                JSON.toJSONString(ytj("1", null, Collections.singletonMap("ajdzList", interviewDz))).getBytes(StandardCharsets.UTF_8))));
        server.route("/ytj/zxccjd/getZxccjdList.do", r -> interview(r, () -> interviews(decoded(r))));
        server.route("/ytj/zxccjd/saveZxccjd.do", r -> interview(r, () -> saveInterview(decoded(r))));
        server.route("/ytj/zxccjd/getZxccjdToSsfw.do", r -> interview(r, () -> interviewDetail(decoded(r))));
        server.route("/propertyDeclaration/list", this::declarations);
        server.route("/propertyDeclaration/register", this::declare);
        server.route("/propertyDeclaration/getDsrInfoByCaseAndLawyer", this::declarants);
        server.route("/propertyDeclaration/gennPdf", this::declarationForm);
        server.route("/app/ResearchList_Ls", this::orders);
        server.route("/app/ResearchApply_Ls", this::orderApply);
        server.route("/app/ResearchDetail_Ls", this::order);
        server.route("/app/Dcl_fj", r -> orderFile(r, server.area(WslaArea.class)));
        server.route("/service/clzjcx", this::materials);
        server.route("/service/clzjsq", this::materialsApply);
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
        for (JSONObject account : accounts.values()) { // the lawyer's case lists ask by the account's user code
            if ("zyzh".equals(key) && user.equals(account.getString("lawyerNumber"))) {
                row.put("xyyhdm", account.getString("yhdm"));
            }
        }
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
                q.put("zt", "1"); // 待答复, as the app reads it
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

    // dajy, scyt, ccsb, dcl, djcl

    /** The court's archives (dajy): fydm, nndd (year), dabm, damc (department, address), xh, AH, DSR, AY, DHDM, SFSM, JZDWLY, JZBYLY. */
    public final List<JSONObject> archives = new ArrayList<>();
    /** The kinds of files a lending application carries ({code, mc}). */
    public final List<JSONObject> archiveFileKinds = new ArrayList<>();
    /** Uploaded lending files by serial number (wjlsh): {XH, FJMC, FJCLLB, bytes}. */
    public final Map<String, List<JSONObject>> archiveUploads = new java.util.LinkedHashMap<>();
    /** Lending applications: WJLSH, DHDM, AH, DSRR, AY, FYDM, FYMC, SQSJ (yyyyMMdd), ZT, ZTMC, SPZT, SHSJ, zjhm and the form. */
    public final List<JSONObject> lendings = new ArrayList<>();
    /** The court's feedback messages on lendings: zjhm, wjlsh, DHDM, FKXX, FKSJ, SFFK, SFLL. */
    public final List<JSONObject> feedback = new ArrayList<>();
    /** Interviews (scyt): the questionnaire's pages (pxh, zlbbt, zlbbtdm, wdlist: pxh, wtdm, wtnr, cyhdnr: nr), the case prefixes ({ajbm, ajmc}), the saved interviews. */
    public final List<JSONObject> interviewPages = new ArrayList<>();
    public final List<JSONObject> interviewDz = new ArrayList<>();
    public final List<JSONObject> interviews = new ArrayList<>();
    /** Property declarations (ccsb) and their saved forms by id. */
    public final List<JSONObject> declarations = new ArrayList<>();
    public final Map<String, JSONObject> declarationForms = new java.util.LinkedHashMap<>();
    /** Investigation orders (dcl): lsh, xh, ah, djr, djrxm, bsqr (jsdcr), sqdcsx, djsj, zt, fjcl. */
    public final List<JSONObject> orders = new ArrayList<>();
    /** Materials handed in (djcl): lsh, ah, fydm, tjr, lx, ajfl, dsrmc, clmc, cllbmc, clid, tjrq, zt. */
    public final List<JSONObject> handedIn = new ArrayList<>();

    /** The archive addresses of a court's year ({mc: damc, code: dabm}). */
    private synchronized Object archiveAddresses(CourtServer.Request r) {
        Map<String, JSONObject> found = new java.util.LinkedHashMap<>();
        for (JSONObject a : archives) {
            if (a.getString("fydm").equals(r.get("fydm")) && a.getString("nndd").equals(r.get("nndd"))) {
                JSONObject row = new JSONObject(true);
                row.put("mc", a.getString("damc"));
                row.put("code", a.getString("dabm"));
                found.put(a.getString("dabm"), row);
            }
        }
        return PublicArea.answer("0", "成功", new ArrayList<>(found.values()));
    }

    /** A court's archives of a year, narrowed by what is filled in (department, address, serial number, party), 'limit' a page. */
    private synchronized Object archivesFound(CourtServer.Request r) {
        if (!r.has("fydm") || !r.has("nndd")) {
            return PublicArea.answer("1", "请选择法院和年度", null);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : archives) {
            if (a.getString("fydm").equals(r.get("fydm")) && a.getString("nndd").equals(r.get("nndd"))
                    && (!r.has("dabm") || r.get("dabm").equals(a.getString("dabm")))
                    && (!r.has("damc") || r.get("damc").equals(a.getString("damc")))
                    && (!r.has("xh") || r.get("xh").equals(a.getString("xh")))
                    && (!r.has("dsr") || a.getString("DSR").contains(r.get("dsr")))) {
                rows.add(a);
            }
        }
        Map<String, Object> answer = PublicArea.answer("0", "成功", null);
        answer.put("DaInfo", PublicArea.page(rows, r.get("currentpage"), r.get("limit")));
        return answer;
    }

    /** A lending application's files, each part named by its kind; they get one serial number. */
    private synchronized Object archiveFiles(CourtServer.Request r) {
        if (r.files.isEmpty()) {
            return PublicArea.answer("1", "未收到文件", null);
        }
        String wjlsh = "WJ" + (archiveUploads.size() + 1);
        List<JSONObject> stored = new ArrayList<>();
        for (Map.Entry<String, List<byte[]>> part : r.files.entrySet()) {
            for (byte[] bytes : part.getValue()) {
                JSONObject f = new JSONObject(true);
                f.put("XH", wjlsh + "-" + (stored.size() + 1));
                f.put("FJMC", "附件" + (stored.size() + 1));
                f.put("FJCLLB", part.getKey());
                f.put("bytes", bytes);
                stored.add(f);
            }
        }
        archiveUploads.put(wjlsh, stored);
        Map<String, Object> answer = PublicArea.answer("0", "上传成功", null);
        answer.put("wjlsh", wjlsh);
        return answer;
    }

    /** A lending application for one of the court's archives; the applicant is known by his ID number. */
    private synchronized Object lend(CourtServer.Request r) {
        if (!r.has("zjhm") || !r.has("lxdh") || !r.has("yhlx")) {
            return PublicArea.answer("1", "申请信息不全", null);
        }
        JSONObject archive = null;
        for (JSONObject a : archives) {
            if (a.getString("DHDM").equals(r.get("dhdm")) && a.getString("fydm").equals(r.get("fydm"))) {
                archive = a;
            }
        }
        if (archive == null) {
            return PublicArea.answer("1", "档案不存在", null);
        }
        JSONObject l = new JSONObject(true);
        l.putAll(r.fields);
        // the app reads its beans' fields whatever their case: the form's own keys go
        for (String key : new String[]{"wjlsh", "dhdm", "fydm", "sqsj"}) {
            l.remove(key);
        }
        l.put("WJLSH", r.has("wjlsh") ? r.get("wjlsh") : "WJ-" + (lendings.size() + 1));
        l.put("DHDM", archive.getString("DHDM"));
        l.put("AH", archive.getString("AH"));
        l.put("DSRR", archive.getString("DSR"));
        l.put("AY", archive.getString("AY"));
        l.put("FYDM", archive.getString("fydm"));
        l.put("SQSJ", r.get("sqsj"));
        l.put("SHSJ", "");
        l.put("ZT", "SQ");
        l.put("ZTMC", "申请中");
        l.put("SPZT", "");
        lendings.add(l);
        return PublicArea.answer("0", "申请成功", null);
    }

    /** The user's lending applications made between startSqsj and sqsj (yyyy-MM-dd); code "2" when there are none. */
    private synchronized Object lendings(CourtServer.Request r) {
        if (!r.has("zjhm")) {
            return PublicArea.answer("1", "请先登录", null);
        }
        String from = r.get("startSqsj").replace("-", "");
        String to = r.get("sqsj").replace("-", "");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject l : lendings) {
            String day = l.getString("SQSJ");
            if (r.get("zjhm").equals(l.getString("zjhm")) && (from.isEmpty() || day.compareTo(from) >= 0)
                    && (to.isEmpty() || day.compareTo(to) <= 0)) {
                rows.add(l);
            }
        }
        Map<String, Object> answer = PublicArea.answer(rows.isEmpty() ? "2" : "0", "成功", null);
        answer.put("WjDaInfo", rows);
        return answer;
    }

    /** A lending application's form with its files ({XH, FJMC, FJCLLB}). */
    private synchronized Object lending(CourtServer.Request r) {
        for (JSONObject l : lendings) {
            if (l.getString("WJLSH").equals(r.get("wjlsh")) && l.getString("DHDM").equals(r.get("dhdm"))) {
                Map<String, Object> answer = PublicArea.answer("0", "成功", null);
                answer.put("AH", l.getString("AH"));
                answer.put("SQSJ", l.getString("SQSJ"));
                answer.put("DHDM", l.getString("DHDM"));
                answer.put("FYDM", l.getString("FYDM"));
                answer.put("FYMC", l.getString("FYDM"));
                for (String[] k : new String[][]{{"GZDW", "gzdw"}, {"LXDH", "lxdh"}, {"YHLX", "yhlx"}, {"JYMD", "jymd"},
                        {"ZJH", "zjhm"}, {"ZJLX", "zjlx"}, {"CYR", "yhxm"}, {"CYNR", "cynr"}}) {
                    answer.put(k[0], l.getString(k[1]));
                }
                List<JSONObject> files = new ArrayList<>();
                for (JSONObject f : archiveUploads.getOrDefault(l.getString("WJLSH"), new ArrayList<>())) {
                    JSONObject row = new JSONObject(true);
                    row.put("XH", f.getString("XH"));
                    row.put("FJMC", f.getString("FJMC"));
                    row.put("FJCLLB", f.getString("FJCLLB"));
                    files.add(row);
                }
                answer.put("FjclInfo", files);
                return answer;
            }
        }
        return PublicArea.answer("1", "申请不存在", null);
    }

    /** The court's feedback messages to the user. */
    private synchronized Object feedback(CourtServer.Request r) {
        if (!r.has("zjhm")) {
            return PublicArea.answer("1", "请先登录", null);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : feedback) {
            if (r.get("zjhm").equals(f.getString("zjhm"))) {
                rows.add(f);
            }
        }
        Map<String, Object> answer = PublicArea.answer("0", "成功", null);
        answer.put("FkxxInfo", rows);
        return answer;
    }

    /** A feedback message read (type "yll") or deleted ("del"). */
    private synchronized Object feedbackRead(CourtServer.Request r) {
        for (JSONObject f : feedback) {
            if (f.getString("wjlsh").equals(r.get("wjlsh")) && f.getString("DHDM").equals(r.get("dhdm"))) {
                if ("del".equals(r.get("type"))) {
                    feedback.remove(f);
                } else {
                    f.put("SFLL", "1");
                }
                return PublicArea.answer("0", "成功", null);
            }
        }
        return PublicArea.answer("1", "消息不存在", null);
    }

    /** The interview server takes its account (Base64 "YTJ") and the court in the headers. */
    private Object interview(CourtServer.Request r, java.util.function.Supplier<Object> answer) {
        String user = r.headers.getOrDefault("username", "");
        if (!"YTJ".equals(new String(java.util.Base64.getDecoder().decode(user), StandardCharsets.UTF_8))
                || r.headers.getOrDefault("fydm", "").isEmpty()) {
            return ytj("0", "账号错误", null);
        }
        synchronized (this) {
            return answer.get();
        }
    }

    /** A request body in the interview server's transport form (Base64 of the JSON). */
    private static JSONObject decoded(CourtServer.Request r) {
        String text = r.body.trim();
        return text.isEmpty() ? new JSONObject() : JSON.parseObject(new String(java.util.Base64.getDecoder().decode(text), StandardCharsets.UTF_8));
    }

    private static JSONObject ytj(String code, String msg, Object data) {
        JSONObject a = new JSONObject(true);
        a.put("code", code);
        a.put("msg", msg);
        a.put("data", data);
        return a;
    }

    /** The interviews asked for by the ID number, 'pagerows' from row 'position' (from 0). */
    private Object interviews(JSONObject q) {
        if (q.getString("sfzhm") == null || q.getString("sfzhm").isEmpty()) {
            return ytj("0", "缺少身份证号", null);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject i : interviews) {
            if (q.getString("sfzhm").equals(i.getString("sfzhm"))) {
                rows.add(i);
            }
        }
        int from = Math.min(rows.size(), Math.max(0, q.getIntValue("position")));
        int size = q.getIntValue("pagerows") > 0 ? q.getIntValue("pagerows") : 10;
        return ytj("1", "成功", Collections.singletonMap("zxccjdLists", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)))));
    }

    /** An interview application: the basic fields, a signature and an answer to every question. */
    private Object saveInterview(JSONObject q) {
        int questions = 0;
        for (JSONObject page : interviewPages) {
            questions += page.getJSONArray("wdlist").size();
        }
        JSONArray answers = q.getJSONArray("zxccjdMxs");
        if (q.getString("sfzhm") == null || q.getString("qm") == null || answers == null || answers.size() < questions) {
            return ytj("0", "约谈信息不全", null);
        }
        q.put("sqid", "YT" + (interviews.size() + 1));
        q.put("zt", "0");
        interviews.add(q);
        return ytj("1", "保存成功", Collections.singletonMap("sqid", q.getString("sqid")));
    }

    /** An interview's answers, page by page of the questionnaire. */
    private Object interviewDetail(JSONObject q) {
        for (JSONObject i : interviews) {
            if (i.getString("sqid").equals(q.getString("sqid"))) {
                List<JSONObject> pages = new ArrayList<>();
                for (JSONObject page : interviewPages) {
                    JSONObject p = new JSONObject(true);
                    p.put("zlbbt", page.getString("zlbbt"));
                    JSONArray rows = new JSONArray();
                    for (Object question : page.getJSONArray("wdlist")) {
                        JSONObject row = new JSONObject(true);
                        row.put("wtnr", ((JSONObject) question).getString("wtnr"));
                        for (Object a : i.getJSONArray("zxccjdMxs")) {
                            if (((JSONObject) a).getString("mxlb").equals(((JSONObject) question).getString("wtdm"))) {
                                row.put("hdnr", ((JSONObject) a).getString("nr"));
                            }
                        }
                        rows.add(row);
                    }
                    p.put("wdlist", rows);
                    pages.add(p);
                }
                return ytj("1", "成功", Collections.singletonMap("zxccjdMxs", pages));
            }
        }
        return ytj("0", "约谈不存在", null);
    }

    /** The declarations the user committed. */
    private synchronized Object declarations(CourtServer.Request r) {
        if (!r.has("committerIdCardNo")) {
            return PublicArea.answer("1", "请先登录", null);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : declarations) {
            if (r.get("committerIdCardNo").equals(d.getString("committerIdCardNo"))) {
                rows.add(d);
            }
        }
        return PublicArea.answer("0", "成功", Collections.singletonMap("list", PublicArea.page(rows, r.get("pagen"), r.get("pagesize"))));
    }

    /** A declaration on one of the committer's cases, with its saved form. */
    private synchronized Object declare(CourtServer.Request r) {
        if (!r.has("declarantIdCardNo") || !r.has("declarantPhoneNumber") || !declarationForms.containsKey(r.get("filePath"))) {
            return PublicArea.answer("1", "申报信息不全", null);
        }
        if (!isUsersCase(r.get("caseCode"), r.get("committerIdCardNo"))) {
            return PublicArea.answer("1", "案件不存在", null);
        }
        JSONObject d = new JSONObject(true);
        d.putAll(r.fields);
        d.put("statusName", "待审核");
        declarations.add(d);
        return PublicArea.answer("0", "申报成功", null);
    }

    /** The parties of one of the user's cases (mc the name, code the ID number). */
    private synchronized Object declarants(CourtServer.Request r) {
        JSONObject c = find(r.get("ahdm"));
        if (c == null || !isUsersCase(r.get("ahdm"), r.get("sfzhm"))) {
            return PublicArea.answer("1", "案件不存在", null);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Object p : c.getJSONArray("dsrxx")) {
            JSONObject row = new JSONObject(true);
            row.put("mc", ((JSONObject) p).getString("xinm"));
            row.put("code", ((JSONObject) p).getString("zjhm"));
            rows.add(row);
        }
        return PublicArea.answer("0", "成功", rows);
    }

    /** A filled-in declaration form with its signature: its id. */
    private synchronized Object declarationForm(CourtServer.Request r) {
        if (!r.has("clid") || !r.has("idCardNo") || !r.has("basicInfo")) {
            return PublicArea.answer("1", "数据没有填写完整", null);
        }
        String id = "SBB" + (declarationForms.size() + 1);
        declarationForms.put(id, new JSONObject(r.fields));
        return PublicArea.answer("0", "保存成功", id);
    }

    private boolean isUsersCase(String lsh, String zjhm) {
        for (JSONObject row : court.userCases) {
            if (row.getString("lsh").equals(lsh) && zjhm != null && zjhm.equals(row.getString("zjhm"))) {
                return true;
            }
        }
        return false;
    }

    /** The investigation orders the user applied for (djr), a page ('position', from 1) of 'pagerows'. */
    private synchronized Object orders(CourtServer.Request r) {
        if (!r.has("djr")) {
            return PublicArea.answer("1", "请先登录", null);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : orders) {
            if (r.get("djr").equals(o.getString("djr"))) {
                rows.add(o);
            }
        }
        Map<String, Object> answer = PublicArea.answer("0", "成功", null);
        answer.put("amout", rows.size());
        answer.put("researchlist", PublicArea.page(rows, r.get("position"), r.get("pagerows")));
        return answer;
    }

    /** An application for an investigation order on a case of the court: who is to be investigated and on what. */
    private synchronized Object orderApply(CourtServer.Request r) {
        if (!r.has("djr") || !r.has("bsqr") || !r.has("sqdcsx")) {
            return PublicArea.answer("1", "申请信息不全", null);
        }
        if (find(r.get("lsh")) == null) {
            return PublicArea.answer("1", "案件不存在", null);
        }
        JSONObject o = new JSONObject(true);
        o.putAll(r.fields);
        o.put("xh", orders.size() + 1);
        o.put("jsdcr", r.get("bsqr"));
        o.put("djsj", LocalDate.now().toString());
        o.put("zt", "待审核");
        JSONArray files = new JSONArray();
        for (Object m : r.fields.getJSONArray("clxx") == null ? new JSONArray() : r.fields.getJSONArray("clxx")) {
            JSONObject f = new JSONObject(true);
            f.put("uuid", ((JSONObject) m).getString("clid"));
            f.put("wjmc", ((JSONObject) m).getString("wjmc"));
            f.put("cllb", ((JSONObject) m).getString("cllb"));
            f.put("scsj", o.getString("djsj"));
            files.add(f);
        }
        o.put("fjcl", files);
        orders.add(o);
        return PublicArea.answer("0", "申请成功", null);
    }

    /** One investigation order by its case and number ({bqxx: [the order]}). */
    private synchronized Object order(CourtServer.Request r) {
        for (JSONObject o : orders) {
            if (o.getString("lsh").equals(r.get("lsh")) && o.getString("xh").equals(r.get("xh"))) {
                Map<String, Object> answer = PublicArea.answer("0", "成功", null);
                answer.put("bqxx", Collections.singletonList(o));
                return answer;
            }
        }
        return PublicArea.answer("1", "调查令不存在", null);
    }

    /** A material of an investigation order by its id (uuid): its name and its content (Base64) from the file store. */
    private synchronized Object orderFile(CourtServer.Request r, WslaArea store) {
        for (JSONObject o : orders) {
            for (Object f : o.getJSONArray("fjcl") == null ? new JSONArray() : o.getJSONArray("fjcl")) {
                byte[] bytes = store.files.get(r.get("id"));
                if (r.get("id").equals(((JSONObject) f).getString("uuid")) && bytes != null) {
                    Map<String, Object> answer = PublicArea.answer("0", "成功", java.util.Base64.getEncoder().encodeToString(bytes));
                    answer.put("wjmc", ((JSONObject) f).getString("wjmc"));
                    return answer;
                }
            }
        }
        return PublicArea.answer("1", "材料不存在", null);
    }

    /** The materials the user handed in (tjr), of the kind asked for, 'pagerows' from row 'position'. */
    private synchronized Object materials(CourtServer.Request r) {
        if (!r.has("tjr")) {
            return PublicArea.answer("1", "请先登录", null);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : handedIn) {
            if (r.get("tjr").equals(m.getString("tjr")) && (!r.has("ajfl") || r.get("ajfl").equals(m.getString("ajfl")))) {
                rows.add(m);
            }
        }
        return PublicArea.answer("0", "成功", PublicArea.page(rows, r.get("position"), r.get("pagerows")));
    }

    /** Materials for a party of a case of the court, each an uploaded file; one row a file. */
    private synchronized Object materialsApply(CourtServer.Request r) {
        JSONObject c = find(r.get("lsh"));
        JSONArray files = r.fields.getJSONArray("clxx");
        if (!r.has("tjrdm") || !r.has("dsrxh") || !r.has("clzjlb") || files == null || files.isEmpty()) {
            return PublicArea.answer("1", "提交信息不全", null);
        }
        if (c == null) {
            return PublicArea.answer("1", "案件不存在", null);
        }
        for (Object f : files) {
            JSONObject m = new JSONObject(true);
            m.put("lsh", c.getString("lsh"));
            m.put("ah", c.getString("ah"));
            m.put("fydm", r.get("slfy"));
            m.put("tjr", r.get("tjrdm"));
            m.put("ajfl", c.getString("ah").contains("执") ? "ZX" : "SP");
            m.put("dsrmc", r.get("dsrxm"));
            m.put("cllbmc", r.get("clzjlb"));
            m.put("clmc", ((JSONObject) f).getString("clmc"));
            m.put("clid", ((JSONObject) f).getString("clid"));
            m.put("tjrq", LocalDate.now().toString());
            m.put("zt", "待接收");
            handedIn.add(m);
        }
        return PublicArea.answer("0", "提交成功", null);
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
                for (Object k : c.getJSONArray("ktxx") == null ? new JSONArray() : c.getJSONArray("ktxx")) { // rows may have no ktxx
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
