/*
 * Answers the court app's filing, code-table, upload, address, signature and version requests,
 * which the constructor routes on the given CourtServer, from in-memory maps that tests can fill
 * or read directly. A filing (wslasq) must be stored before it can be edited (wslabj), fetched
 * (wslalshhq) or listed by its applicant's id number or phone with the query password (wslacx). A
 * file must be uploaded through wjsc_new before updateSignature or the OCR call will accept its
 * clid. An address must be saved before it can be edited or confirmed, and marking one as default
 * (sfmr Y) sets every other address with the same id number to N. One counter numbers the filings
 * (LA), the uploads (CL) and the new addresses (DZ) together, so the first filing, then an upload,
 * then an address get LA000001, CL000002 and DZ000003.
 */
package court;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The court's online filing and its commons: filings (wslasq, wslabj, wslalshhq, wslacx), the
 * code tables and case causes they pick from, uploaded files (wjsc_new), delivery addresses
 * (sddzgl), the user's signature, the app's version and a stand-in of the evidence analysis
 * (ocr/uploadAndInvokeOCR). Answers use the app's envelope:
 * {code: "0" | other, msg, data}; the signature calls answer {result, msg, data}; the version
 * call answers XML.
 */
public class WslaArea {
    /** Filings by lsh, as the app sent them, with their status and dates. */
    public final Map<String, JSONObject> filings = new LinkedHashMap<>();
    /** Uploaded files by clid. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Delivery addresses, each with its lsh and its owner's id number (sdrzjhm). */
    public final List<JSONObject> addresses = new ArrayList<>();
    /** The signature file (clid) of each user (phone, status type, organization code). */
    public final Map<String, String> signatures = new LinkedHashMap<>();
    /** The released version: app-version, url, release-time, config-version. */
    public final Map<String, String> version = new LinkedHashMap<>();
    /** The released app package. */
    public byte[] apk = new byte[0];
    /** Code tables by kind: each entry {mc, code}. */
    public final Map<String, JSONArray> codes = new LinkedHashMap<>();
    /** Case causes by lb: nested nodes {AYMC, AYDM, childNode}. */
    public final Map<String, JSONArray> causes = new LinkedHashMap<>();
    /** Regions: child nodes of each code ("" for the provinces). */
    public final Map<String, JSONArray> regions = new LinkedHashMap<>();

    private final AtomicInteger next = new AtomicInteger(1);

    public WslaArea(CourtServer server) {
        table("01001", "自然人", "09_01001-1", "法人", "09_01001-2", "非法人组织", "09_01001-3");
        table("01010", "委托代理人", "09_01010-1", "法定代理人", "09_01010-2");
        table("00004", "汉族", "09_00004-1", "回族", "09_00004-2");
        table("00005", "中国", "09_00005-1", "其他", "09_00005-2");
        table("00008", "群众", "09_00008-1", "中共党员", "09_00008-2");
        table("00015", "居民身份证", "09_00015-1", "护照", "09_00015-2");
        table("05007", "民事判决书", "09_05007-1", "仲裁裁决书", "09_05007-2");
        table("WSLASQRSF", "本人", "1", "代理人", "2");
        table("CLLB", "起诉状", "01", "当事人身份证明", "02", "证据材料", "06");
        table("DZJFL", "起诉材料", "1", "庭审笔录", "2"); // file reading's content kinds
        table("SSSY", "不服判决", "1", "反映问题", "2"); // petitions' reasons
        table("05042", "申请执行人提供", "09_05042-1", "社会公众举报", "09_05042-2"); // clue sources (xsjb)
        causes.put("2", nodes(node("合同纠纷", "9001", node("民间借贷纠纷", "9101"), node("房屋买卖合同纠纷", "9102")),
                node("婚姻家庭纠纷", "9002", node("离婚纠纷", "9201"))));
        causes.put("8", nodes(node("执行案由", "9800", node("金钱给付", "9801"))));
        regions.put("", nodes(node("江苏省", "320000")));
        regions.put("320000", nodes(node("苏州市", "320500"), node("南京市", "320100")));
        regions.put("320500", nodes(node("姑苏区", "320508"), node("吴中区", "320506")));
        regions.put("320100", nodes(node("鼓楼区", "320106")));
        version.put("app-version", "2.22"); // the app's own version: nothing newer

        server.route("/ssfw_app/app/wslasq", this::file);
        server.route("/ssfw_app/app/wslabj", this::file);
        server.route("/ssfw_app/app/wslalshhq", this::filing);
        server.route("/ssfw_app/app/wslacx", this::myFilings);
        server.route("/ssfw_app/app/bzdm", this::codeTable);
        server.route("/ssfw_app/app/tsdm", this::codeTable);
        server.route("/ssfw_app/app/ay", this::causeTree);
        server.route("/ssfw_app/app/getXzqhNodes", this::regionNodes);
        server.route("/ssfw_app/app/wjsc_new", this::upload);
        server.route("/ocr/uploadAndInvokeOCR", this::ocr);
        server.route("/sddzgl/sddzcx", this::addressList);
        server.route("/sddzgl/sddzdj", this::saveAddress);
        server.route("/sddzgl/sddzbj", this::saveAddress);
        server.route("/user/sddzQrs", this::confirmAddress);
        server.route("/app/updateSignature", this::updateSignature);
        server.route("/app/getSignature", this::getSignature);
        server.route("/mmp/app/service/getVersion", this::getVersion);
        server.route("/ssfw_app/apk/susong.apk", r -> apk);
    }

    private void table(String kind, String... pairs) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < pairs.length; i += 2) {
            JSONObject entry = new JSONObject(true);
            entry.put("mc", pairs[i]);
            entry.put("code", pairs[i + 1]);
            list.add(entry);
        }
        codes.put(kind, list);
    }

    private static JSONObject node(String name, String code, JSONObject... children) {
        JSONObject node = new JSONObject(true);
        node.put("AYMC", name);
        node.put("AYDM", code);
        node.put("mc", name);
        node.put("code", code);
        node.put("childNode", nodes(children));
        return node;
    }

    private static JSONArray nodes(JSONObject... nodes) {
        JSONArray list = new JSONArray();
        for (JSONObject node : nodes) {
            list.add(node);
        }
        return list;
    }

    static JSONObject answer(String code, String msg, Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    private static JSONObject fail(String msg) {
        return answer("1", msg, null);
    }

    /** A new filing (wslasq) or the edit of a stored one (wslabj, by lsh). */
    private Object file(CourtServer.Request r) {
        JSONObject sqxx = r.fields.getJSONObject("sqxx");
        JSONArray dsr = r.fields.getJSONArray("dsr");
        if (sqxx == null || isEmpty(sqxx.getString("xm")) || isEmpty(sqxx.getString("ay")) || dsr == null || dsr.isEmpty()) {
            return fail("申请人、案由和当事人不能为空");
        }
        String lsh;
        if (r.path.endsWith("wslabj")) {
            lsh = r.get("lsh");
            if (!filings.containsKey(lsh)) {
                return fail("未找到该立案申请");
            }
        } else {
            lsh = "LA" + String.format("%06d", next.getAndIncrement());
        }
        JSONObject filing = new JSONObject(true);
        filing.putAll(r.fields);
        filing.put("lsh", lsh);
        filing.put("zt", "100");
        filing.put("ztmc", "待审查");
        filing.put("sqrq", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        filings.put(lsh, filing);
        return answer("0", "提交成功", lsh);
    }

    /** One stored filing, for editing. */
    private Object filing(CourtServer.Request r) {
        JSONObject filing = filings.get(r.get("lsh"));
        if (filing == null) {
            return fail("未找到该立案申请");
        }
        JSONObject data = new JSONObject(true);
        data.put("lsh", filing.get("lsh"));
        JSONObject sqxx = new JSONObject(true);
        sqxx.putAll(filing.getJSONObject("sqxx"));
        sqxx.put("ssly", sqxx.get("ssyly"));
        data.put("sqxx", sqxx);
        data.put("dsr", filing.getJSONArray("dsr"));
        data.put("dlr", filing.getJSONArray("dlr") == null ? new JSONArray() : filing.getJSONArray("dlr"));
        data.put("clxx", filing.getJSONArray("clxx") == null ? new JSONArray() : filing.getJSONArray("clxx"));
        return answer("0", "", data);
    }

    /**
     * My filings: those whose applicant's id number or phone is the account, with the query
     * password (as sent or as its MD5), a page (postion from 1) of pagerows at a time.
     */
    private Object myFilings(CourtServer.Request r) throws Exception {
        if (!r.has("account") || !r.has("passwd")) {
            return fail("请输入账号和查询密码");
        }
        String account = r.get("account");
        String passwd = r.get("passwd");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject filing : filings.values()) {
            JSONObject sqxx = filing.getJSONObject("sqxx");
            boolean owner = account.equals(sqxx.getString("sfz")) || account.equals(sqxx.getString("sjhm"));
            String cxmm = sqxx.getString("cxmm");
            if (owner && (passwd.equals(cxmm) || md5(passwd).equals(cxmm))) {
                mine.add(filing);
            }
        }
        int rows = r.has("pagerows") ? Integer.parseInt(r.get("pagerows")) : 20;
        int page = r.has("postion") ? Integer.parseInt(r.get("postion")) : 1;
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * rows; i < Math.min(mine.size(), page * rows); i++) {
            JSONObject filing = mine.get(i);
            JSONObject sqxx = filing.getJSONObject("sqxx");
            JSONObject ajxx = new JSONObject(true);
            ajxx.put("lsh", filing.get("lsh"));
            ajxx.put("ayms", sqxx.get("ay"));
            ajxx.put("fydm", sqxx.get("slfy"));
            ajxx.put("sqrq", filing.get("sqrq"));
            ajxx.put("ssbd", sqxx.get("ssbd"));
            ajxx.put("ssqq", sqxx.get("ssqq"));
            ajxx.put("zt", filing.get("zt"));
            ajxx.put("ztmc", filing.get("ztmc"));
            ajxx.put("xtajlx", sqxx.get("ajlx"));
            JSONObject row = new JSONObject(true);
            row.put("ajxx", ajxx);
            row.put("scxx", filing.containsKey("scxx") ? filing.get("scxx") : new JSONArray());
            data.add(row);
        }
        return answer("0", "", data);
    }

    private Object codeTable(CourtServer.Request r) {
        JSONArray list = codes.get(r.get("kind"));
        return list == null ? fail("未知的代码类别") : answer("0", "", list);
    }

    private Object causeTree(CourtServer.Request r) {
        JSONArray list = causes.get(r.get("lb"));
        if (list == null) {
            return fail("未知的案由类别");
        }
        JSONObject root = new JSONObject(true);
        root.put("childNode", list);
        return answer("0", "", root);
    }

    private Object regionNodes(CourtServer.Request r) {
        JSONArray list = regions.get(r.get("qhdm"));
        return list == null ? fail("没有下级行政区划") : answer("0", "", list);
    }

    /** A file (part wjnr, or the only part) is stored; its clid comes back. */
    private Object upload(CourtServer.Request r) {
        List<byte[]> parts = r.files.containsKey("wjnr") ? r.files.get("wjnr")
                : (r.files.isEmpty() ? null : r.files.values().iterator().next());
        if (parts == null || parts.isEmpty() || parts.get(0).length == 0) {
            return fail("未收到文件");
        }
        String clid = "CL" + String.format("%06d", next.getAndIncrement());
        files.put(clid, parts.get(0));
        JSONObject data = new JSONObject(true);
        data.put("clid", clid);
        return answer("0", "上传成功", data);
    }

    /**
     * A stand-in for the evidence analysis: no served package reads these scans. It checks that
     * the materials named (clids) were uploaded and answers that nothing was read (no data).
     */
    private Object ocr(CourtServer.Request r) {
        JSONArray clids = r.fields.getJSONArray("clids");
        for (int i = 0; clids != null && i < clids.size(); i++) {
            if (!files.containsKey(clids.getString(i))) {
                return fail("材料未上传");
            }
        }
        return answer("0", "未识别到材料内容", new JSONArray());
    }

    private Object addressList(CourtServer.Request r) {
        if (!r.has("sqrzjhm")) {
            return fail("缺少证件号码");
        }
        JSONArray data = new JSONArray();
        for (JSONObject address : addresses) {
            if (r.get("sqrzjhm").equals(address.getString("sdrzjhm"))) {
                data.add(address);
            }
        }
        return answer("0", "", data);
    }

    /** A new address (sddzdj) or the edit of one (sddzbj, by lsh); a default one ends the others'. */
    private Object saveAddress(CourtServer.Request r) {
        if (!r.has("sdrxm") || !r.has("zjhm") || !r.has("sjhm") || !r.has("sdjd")) {
            return fail("送达地址信息不完整");
        }
        JSONObject address = null;
        if (r.path.endsWith("sddzbj")) {
            for (JSONObject a : addresses) {
                if (r.get("lsh").equals(a.getString("lsh"))) {
                    address = a;
                }
            }
            if (address == null) {
                return fail("未找到该送达地址");
            }
        } else {
            address = new JSONObject(true);
            address.put("lsh", "DZ" + String.format("%06d", next.getAndIncrement()));
            addresses.add(address);
        }
        if ("Y".equals(r.get("sfmr"))) {
            for (JSONObject a : addresses) {
                if (r.get("zjhm").equals(a.getString("sdrzjhm"))) {
                    a.put("sfmr", "N");
                }
            }
        }
        address.put("sdrxm", r.get("sdrxm"));
        address.put("sdrzjhm", r.get("zjhm"));
        address.put("sdrsjhm", r.get("sjhm"));
        address.put("sdshengdm", r.get("sdsheng"));
        address.put("sdshidm", r.get("sdshi"));
        address.put("sdqudm", r.get("sdqu"));
        address.put("sdsheng", regionName("", r.get("sdsheng")));
        address.put("sdshi", regionName(r.get("sdsheng"), r.get("sdshi")));
        address.put("sdqu", regionName(r.get("sdshi"), r.get("sdqu")));
        address.put("sdjd", r.get("sdjd"));
        address.put("sdyb", r.get("sdyb"));
        address.put("dzsd", r.get("dzsd"));
        address.put("sfmr", r.has("sfmr") ? r.get("sfmr") : "N");
        address.put("sddz", address.getString("sdsheng") + address.getString("sdshi") + address.getString("sdqu") + r.get("sdjd"));
        return answer("0", "保存成功", address.getString("lsh"));
    }

    private String regionName(String parent, String code) {
        JSONArray list = regions.get(parent);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (code.equals(list.getJSONObject(i).getString("code"))) {
                    return list.getJSONObject(i).getString("mc");
                }
            }
        }
        return "";
    }

    /** The delivery-address confirmation of a stored address. */
    private Object confirmAddress(CourtServer.Request r) {
        JSONObject params = r.fields.getJSONObject("params");
        for (JSONObject a : addresses) {
            if (r.get("lsh").equals(a.getString("lsh")) && params != null) {
                a.put("sddzqrs", "送达地址确认书：" + params.getString("sdrxm") + "，" + params.getString("sddz"));
                a.put("sddzqrsgs", "txt");
                return answer("0", "", null);
            }
        }
        return fail("未找到该送达地址");
    }

    private static String user(CourtServer.Request r) {
        return r.get("phone") + "|" + r.get("statusType") + "|" + r.get("organizationCode");
    }

    private Object updateSignature(CourtServer.Request r) {
        JSONObject answer = new JSONObject(true);
        boolean ok = r.has("phone") && files.containsKey(r.get("fileId"));
        if (ok) {
            signatures.put(user(r), r.get("fileId"));
        }
        answer.put("result", ok);
        answer.put("msg", ok ? "签名保存成功" : "签名文件不存在");
        return answer;
    }

    private Object getSignature(CourtServer.Request r) {
        JSONObject answer = new JSONObject(true);
        String clid = signatures.get(user(r));
        answer.put("result", clid != null);
        answer.put("msg", clid != null ? "" : "暂无签名");
        if (clid != null) {
            answer.put("data", Base64.getEncoder().encodeToString(files.get(clid)));
        }
        return answer;
    }

    /** The released version of the app the form names, in XML. */
    private Object getVersion(CourtServer.Request r) {
        if (!r.has("app")) {
            return "<result><error code=\"1\" msg=\"缺少应用名称\"/></result>";
        }
        StringBuilder xml = new StringBuilder("<result>");
        for (Map.Entry<String, String> field : version.entrySet()) {
            xml.append('<').append(field.getKey()).append('>').append(field.getValue())
                    .append("</").append(field.getKey()).append('>');
        }
        return xml.append("</result>").toString();
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
