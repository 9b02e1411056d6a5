package court;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The court's public lists (courts, news flashes, delivery notices, hearings,
 * judgements, defaulters, cases, news) and the users' applications (withdrawal cssq, jurisdiction
 * objection gxyy, recusal hbsq, appeal sssq, review fssq) with their uploaded files. Answers are
 * {"code", "msg", "data"}; "0" is success. Lists come a page at a time ("postion"/"pageno" is the
 * page from 1, "pagerows"/"pagesize" its size) and are filtered by what the request sends.
 */
public class PublicArea {
    /** Courts: fydm, fymc, sjfydm (the court above). */
    public final List<JSONObject> courts = new ArrayList<>();
    /** News flashes: lsh, lb (kind), fydm, bt, fbrq, zy, djr. */
    public final List<JSONObject> newsFlashes = new ArrayList<>();
    /** Delivery notices: ggsdid, fydm, ggbt, ah, fymc, mc, ggrq, ggnr. */
    public final List<JSONObject> notices = new ArrayList<>();
    /** Published defaulters: slfy, ah, fymc, xm, zjzl, zjhm, larq, zxyjzw. */
    public final List<JSONObject> defaulters = new ArrayList<>();
    /** Hearing notices: fydm (the hearing court), ah, ktrq (yyyy-MM-dd), ay, spz, ktft, fymc. */
    public final List<JSONObject> hearings = new ArrayList<>();
    /** Judgement documents: lsh, swwsxh, fydm, ah, fymc, swwsmc, fbrq, dsr, text (the file's content). */
    public final List<JSONObject> judgements = new ArrayList<>();
    /** Cases: lsh, fydm, ah, ajlx, nd, ayms, larq, sqrq, dsrc, zt, lcjd (steps: hddc, kssj, jssj). */
    public final List<JSONObject> cases = new ArrayList<>();
    /** The users' cases: zjhm (the party's ID), xyyhdm (the lawyer's user code), ah, zt, ajlb (2, 8), ajfl (SP, ZX). */
    public final List<JSONObject> userCases = new ArrayList<>();
    /** Each kind's materials (name, isMust, value) and, for appeals, kinds (sslx) and scopes (ssfw). */
    public final Map<String, JSONObject> applicationForms = new LinkedHashMap<>();
    /** A case's parties by its lsh: code, mc; for recusals also "hbrlx" kinds and "hbr" persons. */
    public final Map<String, JSONObject> caseParties = new LinkedHashMap<>();
    /** The applications stored: kind, id, owner, ah, ztmc, createTime and the fields sent. */
    public final List<JSONObject> applications = new ArrayList<>();
    /** Accounts of the preservation platform, by ID number. */
    public final List<String> preservationAccounts = new ArrayList<>();
    /** MMP news: fydm, dm (the column), title, url, releaseTime, viewpic. */
    public final List<JSONObject> mmpNews = new ArrayList<>();
    /** The news service's items: column, content_ID, content_title, contents, image_path, queryDate. */
    public final List<JSONObject> newsItems = new ArrayList<>();

    public PublicArea(CourtServer server) {
        server.route("/ssfw_app/app/fydm", this::courts);
        server.route("/ssfw_app/app/jxlist", this::newsFlashes);
        server.route("/sdxxgk/getSdGdxx.do", this::notices);
        server.route("/sdxxgk/getSdggxq.do", this::notice);
        server.route("/ssfw_app/app/bgt", this::defaulters);
        server.route("/ssfw_app/app/ktgg", this::hearings);
        server.route("/ssfw_app/app/cpws", this::judgements);
        server.route("/ssfw_app/app/listWaj", this::cases);
        server.route("/ssfw_app/app/wajjbxx_deprecated", this::cases);
        server.route("/ssfw_app/app/wajajxx", this::caseDetail);
        server.route("/mmp/resource/list", this::mmpNews);
        server.route("/appealApply/v1/getBasicInformation", request -> form(request.get("type")));
        server.route("/avoidApply/getBasicInfo", request -> form(request.get("type")));
        server.route("/cssq/getDsrInfo", request -> parties(request.get("ahdm"), "dsr"));
        server.route("/gxyy/getDsrInfo", request -> parties(request.get("ahdm"), "dsr"));
        server.route("/appealApply/v1/getDsrInfo", request -> parties(request.get("caseCode"), "dsr"));
        server.route("/avoidApply/getAvoidablePeopleByCase", request -> parties(request.get("ahdm"), null));
        server.route("/pUser/checkAccountExist", request -> preservationAccounts.contains(request.get("sfzhm"))
                ? answer("0", "账号存在", null) : answer("1", "账号不存在，请先注册", null));
        server.route("/cssq/saveCssqInfo", request -> save(request, "cssq", "yhdm", "ahdm", "csrxh", "cssqFjList"));
        server.route("/gxyy/saveGxyyInfo", request -> save(request, "gxyy", "yhdm", "ahdm", "gxyysqrxh", "gxyyFjList"));
        server.route("/avoidApply/save", request -> save(request, "hbsq", "xyyhdm", "ahdm", "hbrdm", "avoidAppendiceVOS"));
        server.route("/appealApply/v1/saveAppealApplyInfo", request -> save(request, "sssq", "xyyhdm", "caseCode", "appellant", "appealAppendices"));
        server.route("/appealApply/v1/editAppealApplyInfo", this::editAppeal);
        server.route("/cssq/listCssqInfo", request -> applications(request, "cssq", "createBy"));
        server.route("/gxyy/listGxyyInfo", request -> applications(request, "gxyy", "createBy"));
        server.route("/avoidApply/listAvoided", request -> applications(request, "hbsq", "tjrdm"));
        server.route("/appealApply/v1/ListAppealedApplyInfo", request -> applications(request, "sssq", "createBy"));
        server.route("/fssq/listFssqInfo", request -> applications(request, "fssq", "createBy"));
        server.route("/cssq/getCssqInfo", request -> materials(request.get("id"), "cssqFjDTOList"));
        server.route("/gxyy/getGxyyInfo", request -> materials(request.get("id"), "gxyyFjDTOList"));
        server.route("/avoidApply/getAppendices", request -> materials(request.get("hbsqid"), null));
        server.route("/appealApply/v1/getAppealApplyInfo", request -> materials(request.get("id"), "appealAppendiceDTOList"));
        server.route("/app/ssfwyhajqd", request -> userCases(request, "zjhm", request.get("zjhm")));
        server.route("/waj/xyyhglaj", request -> userCases(request, "xyyhdm", request.get("xyyhdm")));
        server.route("/ssfw_app/app/getUserAjList", request -> userCases(request, "zjhm", request.get("idNumber")));
        server.route("/SZZY/interface/appService", this::newsItems);
        server.route("/ssfw_app/jxfj/cpwsxz", request -> judgementFile(request, request.get("cpwsxh")));
        server.route("/ssfw_app/app/cpwsxz_new", request -> judgementFile(request, request.get("swwsxh")));
        server.route("/ssfw_app/app/cpwswj", this::judgementText);
    }

    static Map<String, Object> answer(String code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    /** The page (from 1) of the rows; an unreadable page or size gives the first 20. */
    static <T> List<T> page(List<T> rows, String page, String size) {
        int p = 1;
        int n = 20;
        try {
            p = Math.max(1, Integer.parseInt(page));
            n = Math.max(1, Integer.parseInt(size));
        } catch (NumberFormatException ignored) {
        }
        int from = Math.min(rows.size(), (p - 1) * n);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + n)));
    }

    /** The courts under the asking court: {"zy": that court with "jcfy", the courts below}. */
    private synchronized Object courts(CourtServer.Request request) {
        if (!request.has("fydm")) {
            return answer("1", "缺少法院代码", null);
        }
        JSONObject zy = null;
        List<JSONObject> below = new ArrayList<>();
        for (JSONObject court : courts) {
            if (request.get("fydm").equals(court.getString("fydm"))) {
                zy = new JSONObject(court);
            } else if (request.get("fydm").equals(court.getString("sjfydm"))) {
                below.add(court);
            }
        }
        if (zy == null) {
            return answer("1", "法院不存在", null);
        }
        zy.put("jcfy", below);
        JSONObject data = new JSONObject();
        data.put("zy", zy);
        return answer("0", "成功", data);
    }

    private synchronized Object newsFlashes(CourtServer.Request request) {
        if (!request.has("lb")) {
            return answer("1", "缺少类别", null);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : newsFlashes) {
            if (request.get("lb").equals(row.getString("lb"))
                    && (!request.has("jxfydm") || request.get("jxfydm").equals(row.getString("fydm")))) {
                rows.add(row);
            }
        }
        return answer("0", "成功", page(rows, request.get("postion"), request.get("pagerows")));
    }

    private synchronized Object notices(CourtServer.Request request) {
        JSONObject query = request.fields.getJSONObject("data");
        if (query == null) {
            return answer("1", "缺少查询条件", null);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : notices) {
            if (query.getString("fydm") == null || query.getString("fydm").equals(row.getString("fydm"))) {
                rows.add(row);
            }
        }
        JSONObject data = new JSONObject();
        data.put("data", page(rows, query.getString("pageno"), query.getString("pagesize")));
        return answer("0", "成功", data);
    }

    private synchronized Object notice(CourtServer.Request request) {
        JSONObject query = request.fields.getJSONObject("data");
        String id = query == null ? null : query.getString("ggsdid");
        for (JSONObject row : notices) {
            if (row.getString("ggsdid").equals(id)) {
                JSONObject data = new JSONObject();
                data.put("data", row);
                return answer("0", "成功", data);
            }
        }
        return answer("1", "公告不存在", null);
    }

    /** The court's defaulters whose case number and name hold what was typed, and with that ID. */
    private synchronized Object defaulters(CourtServer.Request request) {
        if (!request.has("slfy")) {
            return answer("1", "缺少法院代码", null);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : defaulters) {
            if (request.get("slfy").equals(row.getString("slfy"))
                    && row.getString("ah").contains(request.get("ah"))
                    && row.getString("xm").contains(request.get("xm"))
                    && (!request.has("zjhm") || request.get("zjhm").equals(row.getString("zjhm")))) {
                rows.add(row);
            }
        }
        return answer("0", "成功", page(rows, request.get("postion"), request.get("pagerows")));
    }

    /** The court's hearings from ktrq1 to ktrq2 (yyyyMMdd, either may be empty) for the case number. */
    private synchronized Object hearings(CourtServer.Request request) {
        if (!request.has("ktfydm")) {
            return answer("1", "缺少开庭法院", null);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : hearings) {
            String day = row.getString("ktrq").replace("-", "");
            if (request.get("ktfydm").equals(row.getString("fydm"))
                    && row.getString("ah").contains(request.get("ah"))
                    && day.compareTo(request.get("ktrq1")) >= 0
                    && (!request.has("ktrq2") || day.compareTo(request.get("ktrq2")) <= 0)) {
                rows.add(row);
            }
        }
        return answer("0", "成功", page(rows, request.get("postion"), request.get("pagerows")));
    }

    /** Documents of the courts whose code starts with slfy; ah "%x" holds x, dsr is held by the parties. */
    private synchronized Object judgements(CourtServer.Request request) {
        if (!request.has("slfy")) {
            return answer("1", "缺少法院代码", null);
        }
        String ah = request.get("ah").replace("%", "");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : judgements) {
            if (row.getString("fydm").startsWith(request.get("slfy")) && row.getString("ah").contains(ah)
                    && String.valueOf(row.getString("dsr")).contains(request.get("dsr"))) {
                rows.add(row);
            }
        }
        return answer("0", "成功", page(rows, request.get("postion"), request.get("pagerows")));
    }

    private JSONObject judgement(String lsh, String xh) {
        for (JSONObject row : judgements) {
            if (row.getString("lsh").equals(lsh) && row.getString("swwsxh").equals(xh)) {
                return row;
            }
        }
        return null;
    }

    /** The address of a document's file: {"url"}. */
    private synchronized Object judgementFile(CourtServer.Request request, String xh) {
        JSONObject row = judgement(request.get("lsh"), xh);
        if (row == null) {
            return answer("1", "文书不存在", null);
        }
        String host = request.headers.getOrDefault("host", "127.0.0.1");
        JSONObject data = new JSONObject();
        data.put("url", "http://" + host + "/ssfw_app/app/cpwswj?lsh=" + row.getString("lsh") + "&swwsxh=" + xh);
        return answer("0", "成功", data);
    }

    private synchronized Object judgementText(CourtServer.Request request) {
        JSONObject row = judgement(request.get("lsh"), request.get("swwsxh"));
        return row == null ? new CourtServer.Status(404, "文书不存在") : row.getString("text");
    }

    /**
     * The court's cases: ah and xh held by the case number, xm by the parties, ajlx one of the
     * kinds sent ("1,2"), nd (a year of four digits) the year.
     */
    private synchronized Object cases(CourtServer.Request request) {
        if (!request.has("slfy")) {
            return answer("1", "缺少法院代码", null);
        }
        List<String> kinds = java.util.Arrays.asList(request.get("ajlx").split(","));
        String year = request.get("nd").matches("\\d{4}") ? request.get("nd") : "";
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : cases) {
            if (request.get("slfy").equals(row.getString("fydm")) && row.getString("ah").contains(request.get("ah"))
                    && row.getString("ah").contains(request.get("xh"))
                    && String.valueOf(row.getString("dsrc")).contains(request.get("xm"))
                    && (!request.has("ajlx") || kinds.contains(row.getString("ajlx")))
                    && (year.isEmpty() || year.equals(row.getString("nd")))) {
                rows.add(row);
            }
        }
        return answer("0", "成功", page(rows, request.get("postion"), request.get("pagerows")));
    }

    /** A case by its lsh: {"ajxx": the case, "lcjd": its steps}. */
    private synchronized Object caseDetail(CourtServer.Request request) {
        for (JSONObject row : cases) {
            if (row.getString("lsh").equals(request.get("lsh"))) {
                JSONObject data = new JSONObject();
                data.put("ajxx", row);
                data.put("lcjd", row.get("lcjd"));
                data.put("dsr", row.get("dsrxx")); // the parties (listed) and hearings of my cases
                data.put("ktxx", row.get("ktxx"));
                // the lists stand in ajxx and at the top: written out each time, not as "$ref"
                return JSON.toJSONString(answer("0", "成功", data), SerializerFeature.DisableCircularReferenceDetect);
            }
        }
        return answer("1", "案件不存在", null);
    }

    /** A column's MMP news of the court, from row position on, rows at most: {"result", "row"}. */
    private synchronized Object mmpNews(CourtServer.Request request) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (!request.has("dm")) {
            answer.put("result", false);
            return answer;
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : mmpNews) {
            if (request.get("dm").equals(row.getString("dm")) && request.get("fydm").equals(row.getString("fydm"))) {
                rows.add(row);
            }
        }
        int from = Math.min(rows.size(), Math.max(0, Integer.parseInt(request.has("position") ? request.get("position") : "0")));
        int size = Integer.parseInt(request.has("rows") ? request.get("rows") : "20");
        answer.put("result", true);
        answer.put("row", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return answer;
    }

    /** The news service: a column's items dated queryDate (yyyy-MM-dd) or later; "200" is success. */
    private synchronized Object newsItems(CourtServer.Request request) {
        if (!request.has("column")) {
            return answer("500", "缺少栏目", null);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : newsItems) {
            if (request.get("column").equals(row.getString("column"))
                    && row.getString("queryDate").compareTo(request.get("queryDate")) >= 0) {
                rows.add(row);
            }
        }
        return answer("200", "成功", rows);
    }

    /** The cases of one user (key: who they belong to), of the kind asked for, a page at a time. */
    private synchronized Object userCases(CourtServer.Request request, String key, String user) {
        if (user.isEmpty()) {
            return answer("1", "请先登录", null);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : userCases) {
            if (user.equals(row.getString(key))
                    && (!request.has("ajlb") || request.get("ajlb").equals(row.getString("ajlb")))
                    && (!request.has("ajfl") || request.get("ajfl").equals(row.getString("ajfl")))) {
                rows.add(row);
            }
        }
        String page = request.has("position") ? request.get("position") : request.get("postion");
        return answer("0", "成功", page(rows, page, request.get("pagerows")));
    }

    private synchronized Object form(String type) {
        JSONObject form = applicationForms.get(type);
        return form == null ? answer("1", "未知的申请类型", null) : answer("0", "成功", form);
    }

    /** A case's parties ("dsr": [{code, mc}]), or, with key null, who may be recused in it. */
    private synchronized Object parties(String lsh, String key) {
        JSONObject parties = caseParties.get(lsh);
        if (parties == null) {
            return answer("1", "案件不存在", null);
        }
        return answer("0", "成功", key == null ? parties : parties.get(key));
    }

    /** Stores an application of the owner with its case, its person and its files, all required. */
    private synchronized Object save(CourtServer.Request request, String kind, String owner, String caseKey,
                                     String personKey, String filesKey) {
        if (!request.has(owner) || !request.has(caseKey) || !request.has(personKey)) {
            return answer("1", "申请信息不完整", null);
        }
        JSONObject application = new JSONObject(request.fields);
        application.put("kind", kind);
        application.put("id", kind + (applications.size() + 1));
        application.put("owner", request.get(owner));
        application.put("files", request.fields.getJSONArray(filesKey));
        application.put("ztmc", "待审查");
        application.put("appealStatusName", "待审查");
        application.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        for (JSONObject row : userCases) {
            if (request.get(caseKey).equals(row.getString("lsh"))) {
                application.put("ah", row.getString("ah"));
                application.put("caseNo", row.getString("ah"));
            }
        }
        applications.add(application);
        return answer("0", "申请成功", application.getString("id"));
    }

    /** An appeal sent back is changed: the fields sent replace its own. */
    private synchronized Object editAppeal(CourtServer.Request request) {
        for (JSONObject application : applications) {
            if (application.getString("id").equals(request.get("id"))) {
                application.putAll(request.fields);
                application.put("files", request.fields.getJSONArray("appealAppendices"));
                application.put("appealStatusName", "待审查");
                return answer("0", "修改成功", null);
            }
        }
        return answer("1", "申请不存在", null);
    }

    /** The owner's applications of a kind, newest last, a page at a time, in data.data. */
    private synchronized Object applications(CourtServer.Request request, String kind, String ownerKey) {
        JSONObject param = request.fields.getJSONObject("param");
        String owner = param == null ? null : param.getString(ownerKey);
        if (owner == null || owner.isEmpty()) {
            return answer("1", "请先登录", null);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject application : applications) {
            if (kind.equals(application.getString("kind")) && owner.equals(application.getString("owner"))) {
                rows.add(application);
            }
        }
        JSONObject data = new JSONObject();
        data.put("data", page(rows, request.get("position"), request.get("pagerows")));
        return answer("0", "成功", data);
    }

    /** An application's files as its kind's detail lists them (key null: the recusal's list itself). */
    private synchronized Object materials(String id, String key) {
        for (JSONObject application : applications) {
            if (application.getString("id").equals(id)) {
                List<JSONObject> list = new ArrayList<>();
                JSONArray sent = application.getJSONArray("files");
                for (int i = 0; sent != null && i < sent.size(); i++) {
                    JSONObject file = sent.getJSONObject(i);
                    String name = file.getString(file.containsKey("wjmc") ? "wjmc" : "fileName");
                    String format = file.getString(file.containsKey("wjgs") ? "wjgs" : file.containsKey("fjgs") ? "fjgs" : "attachmentFormat");
                    JSONObject item = new JSONObject();
                    item.put("clid", file.getString("clid"));
                    item.put("fileName", name);
                    item.put("wjmc", name);
                    item.put("fjgs", format);
                    item.put("wjgs", format);
                    item.put("attachmentFormat", format);
                    item.put("attachmeCategory", file.getString("attachmeCategory"));
                    item.put("remotePath", "files/" + file.getString("clid"));
                    item.put("localPath", "files/" + file.getString("clid"));
                    list.add(item);
                }
                if (key == null) {
                    return answer("0", "成功", list);
                }
                JSONObject data = new JSONObject();
                data.put(key, list);
                data.put("appealedApplyDTO", application);
                return answer("0", "成功", data);
            }
        }
        return answer("1", "申请不存在", null);
    }
}
