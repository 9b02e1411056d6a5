/*
 * Serves the app's court-request endpoints from in-memory lists. Each add handler checks its
 * required fields and appends a record, and list handlers keep the sender's records and page them
 * through `page`. Detail handlers find one record by its number, and public methods let the court
 * side set answers, states and files. Fee, relief and account endpoints first compare the
 * `sercetdigest` header with a Base64 of the SHA-256 hex of "ssfw", `timestamp`, `random` and
 * `FK_KEY`. Their uploads go into `feeFiles`, numbered from its size, and `download` returns a
 * file only for a matching `sfzhm` and `wjlx`.
 */
package court;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * What a user asks of the court and follows: opinions and complaints (意见建议, zxjy), execution
 * clues (线索举报, xsjb), file reading requests (卷宗查阅, jzcy), messages to judges (留言法官, lyfg), petitions (网上信访, wsxf) and refunds of court fees (诉讼费退费, fk). Each request is stored with its
 * sender; lists give the sender's own, filtered as asked and paged (position from 1, pagerows);
 * answers are {code, msg, ...} with code "0" for success. Texts the app sends in their transport
 * form (Base64) are kept as sent where the app decodes them on reading, else decoded.
 */
public class RequestsArea {

    public final List<JSONObject> opinions = new ArrayList<>();
    public final List<JSONObject> clues = new ArrayList<>();
    public final List<JSONObject> executionClues = new ArrayList<>();
    public final List<JSONObject> fileReadings = new ArrayList<>();
    public final List<JSONObject> messages = new ArrayList<>();
    public final List<JSONObject> petitions = new ArrayList<>();
    public final List<JSONObject> refunds = new ArrayList<>();

    public RequestsArea(CourtServer server) {
        server.route("/service/yjjysq", this::addOpinion);
        server.route("/service/yjjycx", this::listOpinions);
        server.route("/ssfw_app/app/zxxstj", this::addClue);
        server.route("/ssfw_app/app/zxxscx", this::listClues);
        server.route("/ssfw_app/app/zxxsxq", this::clue);
        server.route("/executiveClue/addExecutiveClue", this::addExecutionClue);
        server.route("/executiveClue/getExecutiveClueList", this::listExecutionClues);
        server.route("/ssfw_app/app/wsyjsq", this::addFileReading);
        server.route("/ssfw_app/app/wsyjcx", this::listFileReadings);
        server.route("/ssfw_app/app/wsyjxq", this::fileReading);
        server.route("/ssfw_app/app/wjxz", this::file);
        server.route("/service/yyfgsq", this::addMessage);
        server.route("/service/yyfgcx", this::listMessages);
        server.route("/service/yyfgxq", this::message);
        server.route("/ssfw_app/app/wsxfsq", this::addPetition);
        server.route("/ssfw_app/app/wsxfcxlb", this::listPetitions);
        server.route("/ssfw_app/app/wsxfcxmx", this::petition);
        server.route("/api/v1/dsrsq/dsrtflist.do", this::listRefunds);
        server.route("/api/v1/dsrsq/dsrtf/getdssrtfsq.do", this::refund);
        court = server.area(PublicArea.class);
        server.route("/api/v1/dsrsq/ajxxlist.do", this::listCases);
        server.route("/api/v1/dsrsq/sfjz/getsfjz.do", this::reliefOptions);
        server.route("/api/v1/dsrsq/sfjz/pushsfjzsq.do", this::addRelief);
        server.route("/api/v1/dsrsq/sfjz/sfjzupload.do", this::reliefFiles);
        server.route("/api/v1/dsrsq/sfjz/getsfjzsq.do", this::refund);
        server.route("/api/v1/dsrsq/downloadwj.do", this::download);
        server.route("/api/v1/dsrsq/dsrtf/pushtfsq.do", this::pushRefund);
        server.route("/api/v1/dsrsq/dsrtf/dsrtfsqupload.do", this::refundReceipt);
        server.route("/api/v1/dsrsq/dsrzh/getdsrzhxx.do", this::account);
        server.route("/api/v1/dsrsq/dsrzh/pushdsrzhxx.do", this::pushAccount);
        server.route("/api/v1/dsrsq/dsrzh/dsrzhfileupload.do", this::accountFiles);
    }

    /** Parties' bank accounts for refunds, by dsrzhid: sfzhm, fydm, ahdm, dsrxh, khyh, khzh, khmc, lhh, files. */
    public final List<JSONObject> accounts = new ArrayList<>();

    private final PublicArea court;
    /** Files sent with fee requests (fk), by their number (jzxh): owner (sfzhm), wjlx, bytes. */
    public final java.util.Map<String, Object[]> feeFiles = new java.util.LinkedHashMap<>();

    /** The case number (ah) of the court's case with this serial (PublicArea.cases), or null. */
    private String caseNumber(String lsh) {
        for (JSONObject c : court.cases) {
            if (c.getString("lsh").equals(lsh)) {
                return c.getString("ah");
            }
        }
        return null;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String decode(String text) {
        return new String(Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8);
    }

    static JSONObject answer(String code, String msg) {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("msg", msg);
        return json;
    }

    static JSONObject missing(CourtServer.Request r, String... names) {
        for (String name : names) {
            if (!r.has(name)) {
                return answer("1", "缺少参数" + name);
            }
        }
        return null;
    }

    /** The page the request asks for (position or postion from 1, pagerows) of what matches. */
    static synchronized JSONArray page(CourtServer.Request r, List<JSONObject> all, Predicate<JSONObject> match) {
        String position = r.has("position") ? r.get("position") : r.has("postion") ? r.get("postion") : "1";
        int rows = r.has("pagerows") ? Integer.parseInt(r.get("pagerows")) : 20;
        int skip = (Integer.parseInt(position) - 1) * rows;
        JSONArray page = new JSONArray();
        for (JSONObject item : all) {
            if (match.test(item) && skip-- <= 0 && page.size() < rows) {
                page.add(item);
            }
        }
        return page;
    }

    static JSONObject list(JSONArray data) {
        JSONObject json = answer("0", "成功");
        json.put("data", data);
        return json;
    }

    // 意见建议: sfhf "1" lists the answered ones (hfnr set), "0" the waiting ones

    private synchronized Object addOpinion(CourtServer.Request r) {
        JSONObject error = missing(r, "sfzhm", "nr", "lb");
        if (error != null) {
            return error;
        }
        JSONObject o = new JSONObject();
        o.put("ajlsh", r.get("ajlsh"));
        o.put("lb", r.get("lb"));
        o.put("slfy", r.get("slfy"));
        o.put("tjrxm", r.get("xm"));
        o.put("tjrzjhm", r.get("sfzhm"));
        o.put("lxfs", r.get("lxfs"));
        o.put("tjnr", r.get("nr"));
        o.put("twrq", today());
        opinions.add(o);
        return answer("0", "提交成功");
    }

    private synchronized Object listOpinions(CourtServer.Request r) {
        JSONObject error = missing(r, "sfzhm");
        if (error != null) {
            return error;
        }
        boolean answered = "1".equals(r.get("sfhf"));
        return list(page(r, opinions, o -> o.getString("tjrzjhm").equals(r.get("sfzhm"))
                && (!r.has("lb") || r.get("lb").equals(o.getString("lb")))
                && answered == o.containsKey("hfnr")));
    }

    /** The court's answer to an opinion (its text in the transport form, as the app reads it). */
    public synchronized void reply(JSONObject opinion, String replier, String text) {
        opinion.put("hfrxm", replier);
        opinion.put("hfrq", today());
        opinion.put("hfnr", Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)));
    }

    // 线索举报

    private synchronized Object addClue(CourtServer.Request r) {
        JSONObject error = missing(r, "djr", "ahdm", "tgnr");
        if (error != null) {
            return error;
        }
        JSONObject clue = new JSONObject();
        clue.put("xslsh", "XS" + (clues.size() + 1));
        clue.put("xh", String.valueOf(clues.size() + 1));
        clue.put("ah", caseNumber(r.get("ahdm")));
        clue.put("djr", r.get("djr"));
        clue.put("xstgrxm", r.get("xstgrxm"));
        clue.put("xsly", "当事人提供");
        clue.put("tgnr", decode(r.get("tgnr")));
        clue.put("tgrq", today());
        clue.put("clxx", new JSONArray());
        clues.add(clue);
        return answer("0", "提交成功");
    }

    private Object listClues(CourtServer.Request r) {
        JSONObject error = missing(r, "djr");
        if (error != null) {
            return error;
        }
        JSONArray data = new JSONArray();
        for (Object o : page(r, clues, c -> c.getString("djr").equals(r.get("djr")))) {
            JSONObject c = (JSONObject) o;
            JSONObject row = new JSONObject();
            for (String key : new String[]{"xslsh", "xh", "ah", "xszt", "tgrq"}) {
                row.put(key, c.get(key));
            }
            data.add(row);
        }
        return list(data);
    }

    private synchronized Object clue(CourtServer.Request r) {
        for (JSONObject c : clues) {
            if (c.getString("xslsh").equals(r.get("xslsh"))) {
                JSONObject json = answer("0", "成功");
                json.put("xsly", c.get("xsly"));
                json.put("tgnr", c.get("tgnr"));
                json.put("clxx", c.get("clxx"));
                return json;
            }
        }
        return answer("1", "线索不存在");
    }

    /** The court handles a clue: its state and one handling record. */
    public synchronized void handle(JSONObject clue, String state, String handler, String reply) {
        clue.put("xszt", state);
        JSONObject record = new JSONObject();
        record.put("xsbh", clue.get("xslsh"));
        record.put("xszt", state);
        record.put("gxxxzt", state);
        record.put("hfnr", reply);
        record.put("clrxm", handler);
        record.put("clrq", today());
        clue.getJSONArray("clxx").add(record);
    }

    // 执行线索 (the court's own clue register): filed by ID number

    private synchronized Object addExecutionClue(CourtServer.Request r) {
        JSONObject error = missing(r, "caseCode", "clueProviderIdNumber", "clueContent");
        if (error != null) {
            return error;
        }
        JSONObject clue = new JSONObject(r.fields);
        clue.put("state", "已登记");
        executionClues.add(clue);
        return answer("0", "提交成功");
    }

    private Object listExecutionClues(CourtServer.Request r) {
        JSONObject param = r.fields.getJSONObject("param");
        String idNumber = param == null ? null : param.getString("idNumber");
        if (idNumber == null || idNumber.isEmpty()) {
            return answer("1", "缺少参数idNumber");
        }
        JSONObject data = new JSONObject();
        data.put("data", page(r, executionClues, c -> idNumber.equals(c.getString("submitterIdNumber"))
                || idNumber.equals(c.getString("clueProviderIdNumber"))));
        JSONObject json = answer("0", "成功");
        json.put("data", data);
        return json;
    }

    // 卷宗查阅: zt "1" applied, "2" agreed, "3" refused

    private synchronized Object addFileReading(CourtServer.Request r) {
        JSONObject sqxx = r.fields.getJSONObject("sqxx");
        if (sqxx == null || sqxx.getString("sqr") == null || sqxx.getString("lsh") == null || sqxx.getString("sqnr") == null) {
            return answer("1", "申请信息不全");
        }
        JSONObject request = new JSONObject();
        request.put("lsh", sqxx.getString("lsh"));
        request.put("xh", String.valueOf(fileReadings.size() + 1));
        request.put("ah", caseNumber(sqxx.getString("lsh")));
        request.put("sqr", sqxx.getString("sqr"));
        request.put("sqrmc", sqxx.getString("sqrmc"));
        request.put("sqnr", decode(sqxx.getString("sqnr")));
        request.put("sqrq", today());
        request.put("zt", "1");
        request.put("clxx", new JSONArray());
        fileReadings.add(request);
        return answer("0", "提交成功");
    }

    private Object listFileReadings(CourtServer.Request r) {
        JSONObject error = missing(r, "sqr");
        if (error != null) {
            return error;
        }
        JSONArray data = new JSONArray();
        for (Object o : page(r, fileReadings, f -> f.getString("sqr").equals(r.get("sqr")))) {
            JSONObject f = (JSONObject) o;
            JSONObject row = new JSONObject();
            for (String key : new String[]{"lsh", "xh", "ah", "sqrq", "zt"}) {
                row.put(key, f.get(key));
            }
            data.add(row);
        }
        return list(data);
    }

    private synchronized Object fileReading(CourtServer.Request r) {
        for (JSONObject f : fileReadings) {
            if (f.getString("lsh").equals(r.get("lsh")) && f.getString("xh").equals(r.get("xh"))) {
                JSONObject sqxx = new JSONObject();
                for (String key : new String[]{"sqrmc", "sqrq", "sqnr", "scr", "scrq", "scyy"}) {
                    sqxx.put(key, f.get(key));
                }
                JSONArray files = new JSONArray();
                for (Object o : f.getJSONArray("clxx")) {
                    JSONObject file = new JSONObject(new java.util.LinkedHashMap<>((JSONObject) o));
                    file.remove("content");
                    files.add(file);
                }
                JSONObject json = answer("0", "成功");
                json.put("sqxx", sqxx);
                json.put("clxx", files);
                return json;
            }
        }
        return answer("1", "申请不存在");
    }

    /** The court reviews a request: agreed ones get the files granted for reading. */
    public synchronized void review(JSONObject request, boolean agreed, String reviewer, String reason, String fileName, byte[] content) {
        request.put("zt", agreed ? "2" : "3");
        request.put("scr", reviewer);
        request.put("scrq", today());
        request.put("scyy", reason);
        if (agreed) {
            JSONObject file = new JSONObject();
            file.put("clid", request.getString("lsh") + "-" + (request.getJSONArray("clxx").size() + 1));
            file.put("bt", fileName);
            file.put("scrq", today());
            file.put("content", Base64.getEncoder().encodeToString(content));
            request.getJSONArray("clxx").add(file);
        }
    }

    private synchronized Object file(CourtServer.Request r) {
        for (JSONObject f : fileReadings) {
            for (Object o : f.getJSONArray("clxx")) {
                JSONObject file = (JSONObject) o;
                if (file.getString("clid").equals(r.get("clid"))) {
                    JSONObject json = answer("0", "成功");
                    json.put("data", file.get("content"));
                    return json;
                }
            }
        }
        return answer("1", "文件不存在");
    }

    // 留言法官: zt "1" waiting for the judge, "2" answered

    private synchronized Object addMessage(CourtServer.Request r) {
        JSONObject error = missing(r, "sqrdm", "lsh", "yynr");
        if (error != null) {
            return error;
        }
        JSONObject m = new JSONObject();
        m.put("lsh", r.get("lsh"));
        m.put("xh", String.valueOf(messages.size() + 1));
        m.put("ah", caseNumber(r.get("lsh")));
        m.put("lx", r.get("lx"));
        m.put("sqrdm", r.get("sqrdm"));
        m.put("sqrmc", r.get("sqrmc"));
        m.put("dsrmc", r.get("sqrmc"));
        m.put("yynr", decode(r.get("yynr")));
        m.put("yyrq", r.get("yyrq"));
        m.put("sqrq", today());
        m.put("zt", "1");
        messages.add(m);
        return answer("0", "提交成功");
    }

    private Object listMessages(CourtServer.Request r) {
        JSONObject error = missing(r, "sqrdm");
        if (error != null) {
            return error;
        }
        return list(page(r, messages, m -> m.getString("sqrdm").equals(r.get("sqrdm"))
                && (!r.has("lx") || r.get("lx").equals(m.getString("lx")))
                && (!r.has("zt") || r.get("zt").equals(m.getString("zt")))));
    }

    private synchronized Object message(CourtServer.Request r) {
        for (JSONObject m : messages) {
            if (m.getString("lsh").equals(r.get("lsh")) && m.getString("xh").equals(r.get("xh"))) {
                JSONObject data = new JSONObject();
                data.put("dfnr", m.get("dfnr"));
                data.put("dfrq", m.get("dfrq"));
                JSONObject json = answer("0", "成功");
                json.put("data", data);
                return json;
            }
        }
        return answer("1", "留言不存在");
    }

    /** The judge answers a message (its text in the transport form, as the app reads it). */
    public synchronized void answerMessage(JSONObject message, String text) {
        message.put("zt", "2");
        message.put("dfrq", today());
        message.put("dfnr", Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)));
    }

    // 网上信访: xfzt "00" registered, "90" answered

    private synchronized Object addPetition(CourtServer.Request r) {
        JSONObject xfxx = r.fields.getJSONObject("xfxx");
        if (xfxx == null || xfxx.getString("id") == null || xfxx.getString("xfnr") == null) {
            return answer("1", "信访信息不全");
        }
        JSONObject p = new JSONObject();
        p.put("lsh", "XF" + (petitions.size() + 1));
        p.put("id", xfxx.getString("id"));
        p.put("xm", xfxx.getString("xm"));
        p.put("xfsy", xfxx.getString("xfsy"));
        p.put("xfnr", xfxx.getString("xfnr"));
        p.put("sqrq", today());
        p.put("xfzt", "00");
        JSONArray cases = r.fields.getJSONArray("ajxx");
        p.put("ajxx", cases == null ? new JSONArray() : cases);
        p.put("hfxx", new JSONArray());
        p.put("clxx", r.fields.getJSONArray("clxx"));
        petitions.add(p);
        return answer("0", "提交成功");
    }

    private Object listPetitions(CourtServer.Request r) {
        JSONObject error = missing(r, "id");
        if (error != null) {
            return error;
        }
        JSONArray rows = new JSONArray();
        for (Object o : page(r, petitions, p -> p.getString("id").equals(r.get("id")))) {
            JSONObject p = (JSONObject) o;
            JSONObject row = new JSONObject();
            for (String key : new String[]{"lsh", "xm", "sqrq", "xfsy", "xfzt"}) {
                row.put(key, p.get(key));
            }
            rows.add(row);
        }
        JSONObject json = answer("0", "成功");
        json.put("xfxx", rows);
        return json;
    }

    private synchronized Object petition(CourtServer.Request r) {
        for (JSONObject p : petitions) {
            if (p.getString("lsh").equals(r.get("lsh"))) {
                JSONObject xfxx = new JSONObject();
                xfxx.put("xfnr", p.get("xfnr"));
                JSONObject data = new JSONObject();
                data.put("xfxx", xfxx);
                data.put("ajxx", p.get("ajxx"));
                data.put("hfxx", p.get("hfxx"));
                JSONObject json = answer("0", "成功");
                json.put("data", data);
                return json;
            }
        }
        return answer("1", "信访不存在");
    }

    /** The court answers a petition. */
    public synchronized void answerPetition(JSONObject petition, String text) {
        petition.put("xfzt", "90");
        JSONObject reply = new JSONObject();
        reply.put("clrq", today());
        reply.put("hfnr", text);
        petition.getJSONArray("hfxx").add(reply);
    }

    // 诉讼费退费: the requests come signed (FkUtil's headers); an unsigned one is refused

    static final String FK_KEY = "YOUR_SIGNING_KEY";

    static boolean signed(CourtServer.Request r) throws Exception {
        String timestamp = r.headers.get("timestamp"), random = r.headers.get("random");
        if (timestamp == null || random == null || r.headers.get("sercetdigest") == null) {
            return false;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA-256")
                .digest(("ssfw" + timestamp + random + FK_KEY).getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8))
                .equals(r.headers.get("sercetdigest"));
    }

    /** A refund request as the court records it (the request form is not in the app's build). */
    public synchronized JSONObject addRefund(String sfzhm, String ah, String jnje, String tfje, String lkr, String lxdh) {
        JSONObject refund = new JSONObject();
        refund.put("sqid", "TF" + (refunds.size() + 1));
        refund.put("sqlx", "DSRTF");
        refund.put("sfzhm", sfzhm);
        refund.put("ah", ah);
        refund.put("ahdm", ah);
        refund.put("fydm", "320500");
        refund.put("jnje", jnje);
        refund.put("cpfdje", "0");
        refund.put("tfje", tfje);
        refund.put("lkr", lkr);
        refund.put("lxdh", lxdh);
        refund.put("sqzt", "已受理");
        refund.put("sqsj", today());
        refunds.add(refund);
        return refund;
    }

    private Object listRefunds(CourtServer.Request r) throws Exception {
        if (!signed(r)) {
            return answer("1", "签名校验失败");
        }
        JSONObject error = missing(r, "sfzhm");
        if (error != null) {
            return error;
        }
        int rows = r.has("pagenum") ? Integer.parseInt(r.get("pagenum")) : 20;
        int skip = (r.has("curpage") ? Integer.parseInt(r.get("curpage")) - 1 : 0) * rows;
        JSONArray list = new JSONArray();
        synchronized (this) {
            for (JSONObject f : refunds) {
                if (f.getString("sfzhm").equals(r.get("sfzhm")) && f.getString("sqlx").equals(r.get("sqlx"))
                        && skip-- <= 0 && list.size() < rows) {
                    list.add(f);
                }
            }
        }
        JSONObject json = answer("0", "成功");
        json.put("dsrtfsqlist", list);
        return json;
    }

    private synchronized Object refund(CourtServer.Request r) throws Exception {
        if (!signed(r)) {
            return answer("1", "签名校验失败");
        }
        for (JSONObject f : refunds) {
            if (f.getString("sqid").equals(r.get("sqid")) && f.getString("sfzhm").equals(r.get("sfzhm"))) {
                JSONObject json = new JSONObject(new java.util.LinkedHashMap<>(f));
                json.putAll(answer("0", "成功"));
                return json;
            }
        }
        return answer("1", "退费申请不存在");
    }

    // 司法救助 (fk/sfjz): relief requests are kept with the refunds (sqlx DSRSFJZ), signed alike

    static final String[][] RELIEF_KINDS = {{"09_01082-1", "免交"}, {"09_01082-2", "减交"}, {"09_01082-3", "缓交"}};

    /** The user's cases (PublicArea.userCases by zjhm) a fee request can be for. */
    private synchronized Object listCases(CourtServer.Request r) throws Exception {
        if (!signed(r)) {
            return answer("1", "签名校验失败");
        }
        JSONArray list = new JSONArray();
        for (JSONObject row : court.userCases) {
            if (r.has("sfzhm") && r.get("sfzhm").equals(row.getString("zjhm"))) {
                JSONObject aj = new JSONObject();
                aj.put("ah", row.getString("ah"));
                aj.put("ahdm", row.getString("lsh"));
                aj.put("fydm", row.containsKey("fydm") ? row.getString("fydm") : "320500");
                aj.put("dsrxh", row.containsKey("dsrxh") ? row.getString("dsrxh") : "1");
                for (String key : new String[]{"dsr", "jnje", "cpfdje", "tfje"}) { // the amounts a refund is of
                    aj.put(key, row.getString(key));
                }
                list.add(aj);
            }
        }
        JSONObject json = answer("0", "成功");
        json.put("ajxxlist", list);
        return json;
    }

    private Object reliefOptions(CourtServer.Request r) throws Exception {
        if (!signed(r)) {
            return answer("1", "签名校验失败");
        }
        JSONObject json = answer("0", "成功");
        json.put("jzyy", JSONArray.parseArray("[{\"mc\":\"经济困难\",\"code\":\"1\"},{\"mc\":\"遭受自然灾害\",\"code\":\"2\"}]"));
        json.put("jzajlx", JSONArray.parseArray("[{\"mc\":\"追索赡养费\",\"code\":\"1\"},{\"mc\":\"追索劳动报酬\",\"code\":\"2\"}]"));
        json.put("jjdx", JSONArray.parseArray("[{\"mc\":\"自然人\",\"code\":\"1\"},{\"mc\":\"法人\",\"code\":\"2\"}]"));
        return json;
    }

    /** A relief request on one of the sender's cases; the amount (and for 缓交 the date) as its kind needs. */
    private synchronized Object addRelief(CourtServer.Request r) throws Exception {
        if (!signed(r)) {
            return answer("1", "签名校验失败");
        }
        JSONObject error = missing(r, "sfzhm", "fydm", "ahdm", "jzlx", "jzyy", "jzajlx", "jjdx");
        String kind = null;
        for (String[] k : RELIEF_KINDS) {
            kind = k[0].equals(r.get("jzlx")) ? k[1] : kind;
        }
        if (error == null && kind == null) {
            error = answer("1", "救助类型错误");
        }
        if (error == null && !"免交".equals(kind)) {
            error = missing(r, "减交".equals(kind) ? "jjje" : "hjje");
        }
        if (error == null && "缓交".equals(kind)) {
            error = missing(r, "hjrq");
        }
        if (error != null) {
            return error;
        }
        String ah = null;
        for (JSONObject row : court.userCases) {
            ah = r.get("sfzhm").equals(row.getString("zjhm")) && r.get("ahdm").equals(row.getString("lsh")) ? row.getString("ah") : ah;
        }
        if (ah == null) {
            return answer("1", "案件不存在");
        }
        JSONObject relief = new JSONObject();
        relief.putAll(r.fields);
        relief.put("sqid", "JZ" + (refunds.size() + 1));
        relief.put("sqlx", "DSRSFJZ");
        relief.put("jzlx", kind);
        relief.put("ah", ah);
        JSONObject options = (JSONObject) reliefOptions(r);
        for (String key : new String[]{"jzyy", "jzajlx", "jjdx"}) { // kept by name, as the details show them
            for (JSONObject option : options.getJSONArray(key).toJavaList(JSONObject.class)) {
                if (r.get(key).equals(option.getString("code"))) {
                    relief.put(key, option.getString("mc"));
                }
            }
        }
        relief.put("sqzt", "待上传材料");
        refunds.add(relief);
        JSONObject json = answer("0", "成功");
        json.put("sqid", relief.getString("sqid"));
        return json;
    }

    /** The application (sqs) and proofs (zmcl) of a stored relief request; both are needed. */
    private synchronized Object reliefFiles(CourtServer.Request r) throws Exception {
        if (!signed(r)) {
            return answer("1", "签名校验失败");
        }
        for (JSONObject f : refunds) {
            if (f.getString("sqid").equals(r.get("sqid")) && "DSRSFJZ".equals(f.getString("sqlx"))) {
                if (!r.files.containsKey("sqs") || !r.files.containsKey("zmcl")) {
                    return answer("1", "申请书和证明材料都要上传");
                }
                for (String type : new String[]{"sqs", "zmcl"}) {
                    List<String> numbers = new ArrayList<>();
                    for (byte[] bytes : r.files.get(type)) {
                        numbers.add(String.valueOf(feeFiles.size() + 1));
                        feeFiles.put(numbers.get(numbers.size() - 1), new Object[]{f.getString("sfzhm"), type, bytes});
                    }
                    f.put("sqs".equals(type) ? "sqsxh" : "zmclxh", String.join(",", numbers));
                }
                f.put("sqzt", "待审核");
                return answer("0", "成功");
            }
        }
        return answer("1", "申请不存在");
    }

    /** A file sent with a fee request, to its sender only. */
    private synchronized Object download(CourtServer.Request r) throws Exception {
        Object[] file = feeFiles.get(r.get("jzxh"));
        if (!signed(r) || file == null || !file[0].equals(r.get("sfzhm")) || !file[1].equals(r.get("wjlx"))) {
            return new CourtServer.Status(404, "no such file");
        }
        return file[2];
    }

    // 诉讼费退费 (fk/tfsq): the request, its receipt, then the payee's account and ID card pictures

    private synchronized Object pushRefund(CourtServer.Request r) throws Exception {
        if (!signed(r)) {
            return answer("1", "签名校验失败");
        }
        JSONObject error = missing(r, "sfzhm", "fydm", "ahdm", "lxdh");
        if (error != null) {
            return error;
        }
        for (JSONObject row : court.userCases) {
            if (r.get("sfzhm").equals(row.getString("zjhm")) && r.get("ahdm").equals(row.getString("lsh"))) {
                JSONObject refund = addRefund(r.get("sfzhm"), row.getString("ah"), r.get("jnje"), r.get("tfje"), r.get("lkr"), r.get("lxdh"));
                refund.put("ahdm", r.get("ahdm"));
                refund.put("fydm", r.get("fydm"));
                refund.put("dsrxh", r.get("dsrxh"));
                refund.put("cpfdje", r.get("cpfdje"));
                refund.put("sqzt", "待上传票据");
                JSONObject json = answer("0", "成功");
                json.put("sqid", refund.getString("sqid"));
                return json;
            }
        }
        return answer("1", "案件不存在");
    }

    private synchronized Object refundReceipt(CourtServer.Request r) throws Exception {
        if (!signed(r)) {
            return answer("1", "签名校验失败");
        }
        for (JSONObject f : refunds) {
            if (f.getString("sqid").equals(r.get("sqid")) && "DSRTF".equals(f.getString("sqlx"))) {
                if (!r.files.containsKey("fspj")) {
                    return answer("1", "请上传票据");
                }
                feeFiles.put(String.valueOf(feeFiles.size() + 1), new Object[]{f.getString("sfzhm"), "fspj", r.files.get("fspj").get(0)});
                f.put("sqzt", "已受理");
                return answer("0", "成功");
            }
        }
        return answer("1", "申请不存在");
    }

    private synchronized JSONObject findAccount(CourtServer.Request r) {
        for (JSONObject a : accounts) {
            if (a.getString("sfzhm").equals(r.get("sfzhm")) && a.getString("fydm").equals(r.get("fydm"))
                    && a.getString("ahdm").equals(r.get("ahdm")) && a.getString("dsrxh").equals(r.get("dsrxh"))) {
                return a;
            }
        }
        return null;
    }

    private Object account(CourtServer.Request r) throws Exception {
        if (!signed(r)) {
            return answer("1", "签名校验失败");
        }
        JSONObject json = answer("0", "成功");
        json.put("yhlist", JSONArray.parseArray("[{\"mc\":\"中国工商银行\",\"code\":\"102\"},{\"mc\":\"中国农业银行\",\"code\":\"103\"}]"));
        json.put("dsrzhxx", findAccount(r));
        return json;
    }

    private synchronized Object pushAccount(CourtServer.Request r) throws Exception {
        if (!signed(r)) {
            return answer("1", "签名校验失败");
        }
        JSONObject error = missing(r, "sfzhm", "fydm", "ahdm", "dsrxh", "khyh", "khzh", "khmc", "lhh");
        if (error != null) {
            return error;
        }
        JSONObject a = findAccount(r);
        if (a == null) {
            a = new JSONObject();
            a.put("dsrzhid", "ZH" + (accounts.size() + 1));
            accounts.add(a);
        }
        for (String key : new String[]{"sfzhm", "fydm", "ahdm", "dsrxh", "khyh", "khzh", "khmc", "lhh", "lxdh"}) {
            a.put(key, r.get(key));
        }
        JSONObject json = answer("0", "成功");
        json.put("dsrzhid", a.getString("dsrzhid"));
        return json;
    }

    private synchronized Object accountFiles(CourtServer.Request r) throws Exception {
        if (!signed(r)) {
            return answer("1", "签名校验失败");
        }
        for (JSONObject a : accounts) {
            if (a.getString("dsrzhid").equals(r.get("dsrzhid"))) {
                if (!r.files.containsKey("sfzzm") || !r.files.containsKey("sfzbm")) {
                    return answer("1", "请上传身份证正反面");
                }
                for (String side : new String[]{"sfzzm", "sfzbm"}) {
                    String number = String.valueOf(feeFiles.size() + 1);
                    feeFiles.put(number, new Object[]{a.getString("sfzhm"), side, r.files.get(side).get(0)});
                    a.put(side, number);
                }
                return answer("0", "成功");
            }
        }
        return answer("1", "账户不存在");
    }
}
