package court;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * My cases (issue 8). The court's cases are PublicArea's (whose case details serve both areas);
 * here a case also keeps its query account and password ("cxzh", "cxmm"), the users it is bound to
 * ("boundTo": ID numbers or lawyer codes), its parties ("dsrxx"), hearings ("ktxx") and electronic
 * file ("jz": folders "JZ", id "jz<lsh>-<xh>", and files "JZWJ", id "jzwj<lsh>-<xh>-<yxxh>", with
 * their contents under "files" by "<xh>-<yxxh>"). A case bound to a user is listed for that user
 * only; binding takes the case's query account and password.
 */
public class CasesArea {

    private final PublicArea court;

    public CasesArea(CourtServer server) {
        court = server.area(PublicArea.class);
        server.route("/app/ssfwyhajqd", r -> list(r.get("zjhm"), r.get("ajlb")));
        server.route("/waj/xyyhglaj", r -> list(r.get("xyyhdm"), r.get("ajlb")));
        server.route("/ssfw_app/app/dsrAjbd", r -> bind(r, r.get("sfzhm")));
        server.route("/ssfw_app/app/yb_glaj", r -> bind(r, r.get("zyzh")));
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
        c.put("boundTo", new JSONArray());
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

    private synchronized Object list(String user, String ajlb) {
        JSONArray rows = new JSONArray();
        for (JSONObject c : court.cases) {
            // ajlb "2" asks for trials, "8" for executions (their case numbers carry 执)
            boolean execution = c.getString("ah").contains("执");
            JSONArray boundTo = c.getJSONArray("boundTo");
            if (!user.isEmpty() && boundTo != null && boundTo.contains(user)
                    && (ajlb.isEmpty() || "8".equals(ajlb) == execution)) {
                rows.add(c);
            }
        }
        return PublicArea.answer("0", "成功", rows);
    }

    private synchronized Object bind(CourtServer.Request r, String user) {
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
        if (!c.getJSONArray("boundTo").contains(user)) {
            c.getJSONArray("boundTo").add(user);
        }
        return PublicArea.answer("0", "关联成功", null);
    }
}
