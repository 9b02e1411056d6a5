package court;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * My cases (issue 8): the court's cases with their query account and password, parties, hearings,
 * process nodes and electronic file; a case bound to a user (ID number, or lawyer number) is listed
 * for that user only; binding takes the case's query account and password. The case's file tree
 * and its files are served from what is stored.
 */
public class CasesArea {

    /** One case of the court. */
    public static class Case {
        public final JSONObject ajxx = new JSONObject(true);
        public String account;
        public String password;
        public final JSONArray dsr = new JSONArray();
        public final JSONArray ktxx = new JSONArray();
        public final JSONArray lcjd = new JSONArray();
        /** The file tree: folders ("JZ", id "jz<lsh>-<xh>") and files ("JZWJ", id "jzwj<lsh>-<xh>-<yxxh>"). */
        public final JSONArray jz = new JSONArray();
        /** File contents by "<xh>-<yxxh>". */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        /** The ID and lawyer numbers the case is bound to. */
        public final List<String> boundTo = new ArrayList<>();
    }

    public final Map<String, Case> cases = new LinkedHashMap<>();

    public CasesArea(CourtServer server) {
        server.route("/app/ssfwyhajqd", r -> list(r.get("zjhm"), r.get("ajlb")));
        server.route("/waj/xyyhglaj", r -> list(r.get("xyyhdm"), r.get("ajlb")));
        server.route("/ssfw_app/app/dsrAjbd", r -> bind(r, r.get("sfzhm")));
        server.route("/ssfw_app/app/yb_glaj", r -> bind(r, r.get("zyzh")));
        server.route("/ssfw_app/app/wajajxx", r -> {
            Case c = cases.get(r.get("lsh"));
            if (c == null) {
                return answer("1", "案件不存在", null);
            }
            JSONObject data = new JSONObject(true);
            data.put("ajxx", c.ajxx);
            data.put("ktxx", c.ktxx);
            data.put("dsr", c.dsr);
            data.put("lcjd", c.lcjd);
            return answer("0", "成功", data);
        });
        server.route("/jz/getJzTree", r -> {
            Case c = cases.get(r.get("lsh"));
            return c == null ? answer("1", "案件不存在", null) : answer("0", "成功", c.jz);
        });
        server.route("/jz/getJzFileByte", r -> {
            Case c = cases.get(r.get("lsh"));
            byte[] file = c == null ? null : c.files.get(r.get("xh") + "-" + r.get("yxxh"));
            return file == null ? new CourtServer.Status(404, "no such file") : file;
        });
    }

    /** Adds a case under its serial (lsh) with the query account and password that bind it. */
    public Case add(String lsh, String ah, String account, String password) {
        Case c = new Case();
        c.ajxx.put("lsh", lsh);
        c.ajxx.put("ah", ah);
        c.account = account;
        c.password = password;
        cases.put(lsh, c);
        return c;
    }

    private Object list(String user, String ajlb) {
        JSONArray rows = new JSONArray();
        for (Case c : cases.values()) {
            // ajlb "2" asks for trials, "8" for executions (their case numbers carry 执)
            boolean execution = c.ajxx.getString("ah").contains("执");
            if (!user.isEmpty() && c.boundTo.contains(user)
                    && (ajlb.isEmpty() || "8".equals(ajlb) == execution)) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"lsh", "ah", "zt", "ztmc", "ayms", "larq", "fymc", "slfy", "sffydm"}) {
                    row.put(key, c.ajxx.get(key));
                }
                rows.add(row);
            }
        }
        return answer("0", "成功", rows);
    }

    private Object bind(CourtServer.Request r, String user) {
        if (user.isEmpty() || !r.has("cxzh") || !r.has("cxmm")) {
            return answer("1", "请输入查询账号和密码", null);
        }
        for (Case c : cases.values()) {
            if (r.get("cxzh").equals(c.account) && r.get("cxmm").equals(c.password)) {
                if (!c.boundTo.contains(user)) {
                    c.boundTo.add(user);
                }
                return answer("0", "关联成功", null);
            }
        }
        return answer("1", "查询账号或密码错误", null);
    }

    static JSONObject answer(String code, String msg, Object data) {
        JSONObject a = new JSONObject(true);
        a.put("code", code);
        a.put("msg", msg);
        a.put("data", data);
        return a;
    }
}
