/*
 * Holds the notice and the per-year questionnaires in memory; the constructor publishes the
 * current year's questionnaire, and a submission is accepted once per questionnaire and evaluator,
 * when every item has between the fewest and most chosen courts.
 */
package court;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Year;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The main app's start and main screen: the court's notice that the start fetches
 * (/common/getMessage) and the lawyers' evaluation questionnaire (/qyptnew/v1/dcwj/getWjdata: the
 * questionnaire of a year for a lawyer who has not answered it yet; /qyptnew/v1/dcwj/wjdcFeedback:
 * the answers, checked against the questionnaire's items, choices and their fewest and most per
 * item). Answers are {code: "0" | "1", msg, data}.
 */
public class MainArea {

    /** The notice the start hands the home tab's banner. */
    public volatile String message = "诉讼服务热线：12368";
    /** Questionnaires by year (nd): wjxx (wjbh, wjbt, txsm, pjxxfwks, pjxxfwjs), pjsx, pjxx. */
    public final Map<String, JSONObject> questionnaires = new LinkedHashMap<>();
    /** The answers received, each the request's fields. */
    public final List<JSONObject> feedback = new ArrayList<>();

    public MainArea(CourtServer server) {
        publish(String.valueOf(Year.now().getValue()), "WJ" + Year.now().getValue(), "年度律师评价法院问卷",
                1, 2, new String[]{"1", "LA", "立案服务", "立案是否便捷高效"},
                new String[]{"2", "SP", "审判服务", "审判是否公正高效"},
                new String[]{"3", "ZX", "执行服务", "执行是否规范及时"});
        server.route("/common/getMessage", r -> answer("0", "", message));
        server.route("/qyptnew/v1/dcwj/getWjdata", this::questionnaire);
        server.route("/qyptnew/v1/dcwj/wjdcFeedback", this::feedback);
    }

    /** Publishes a year's questionnaire with items {pxh, number, name, description} and three courts to choose from. */
    public synchronized JSONObject publish(String year, String wjbh, String title, int fewest, int most, String[]... items) {
        JSONObject wjxx = new JSONObject(true);
        wjxx.put("wjbh", wjbh);
        wjxx.put("wjbt", title);
        wjxx.put("txsm", "请根据您的执业经历，为每个评价事项勾选您认为做得较好的法院。");
        wjxx.put("pjxxfwks", String.valueOf(fewest));
        wjxx.put("pjxxfwjs", String.valueOf(most));
        JSONArray pjsx = new JSONArray();
        for (String[] item : items) {
            JSONObject row = new JSONObject(true);
            row.put("pxh", item[0]);
            row.put("pjsxbh", item[1]);
            row.put("pjsxmc", item[2]);
            row.put("klys", item[3]);
            pjsx.add(row);
        }
        JSONArray pjxx = new JSONArray();
        String[][] courts = {{"FY01", "市中级人民法院"}, {"FY02", "姑苏区人民法院"}, {"FY03", "工业园区人民法院"}};
        for (String[] court : courts) {
            JSONObject row = new JSONObject(true);
            row.put("pjxxbh", court[0]);
            row.put("pjxxmc", court[1]);
            pjxx.add(row);
        }
        JSONObject questionnaire = new JSONObject(true);
        questionnaire.put("wjxx", wjxx);
        questionnaire.put("pjsx", pjsx);
        questionnaire.put("pjxx", pjxx);
        questionnaires.put(year, questionnaire);
        return questionnaire;
    }

    private synchronized Object questionnaire(CourtServer.Request r) {
        if (!r.has("nd") || !r.has("pjrId")) {
            return answer("1", "缺少年度或评价人", null);
        }
        JSONObject questionnaire = questionnaires.get(r.get("nd"));
        if (questionnaire == null || answered(questionnaire.getJSONObject("wjxx").getString("wjbh"), r.get("pjrId"))) {
            return answer("0", "暂无问卷", null);
        }
        return answer("0", "", questionnaire);
    }

    private boolean answered(String wjbh, String pjrId) {
        for (JSONObject answer : feedback) {
            if (wjbh.equals(answer.getString("wjbh")) && pjrId.equals(answer.getString("pjrId"))) {
                return true;
            }
        }
        return false;
    }

    private synchronized Object feedback(CourtServer.Request r) {
        JSONObject questionnaire = null;
        for (JSONObject q : questionnaires.values()) {
            if (q.getJSONObject("wjxx").getString("wjbh").equals(r.get("wjbh"))) {
                questionnaire = q;
            }
        }
        if (questionnaire == null || !r.has("pjrId")) {
            return answer("1", "问卷或评价人不存在", null);
        }
        if (answered(r.get("wjbh"), r.get("pjrId"))) {
            return answer("1", "您已提交过该问卷", null);
        }
        Map<String, Integer> chosen = new HashMap<>();
        JSONArray choices = r.fields.getJSONArray("lspjVO");
        for (int i = 0; choices != null && i < choices.size(); i++) {
            JSONObject choice = choices.getJSONObject(i);
            if (!contains(questionnaire.getJSONArray("pjsx"), "pjsxbh", choice.getString("pjsxbh"))
                    || !contains(questionnaire.getJSONArray("pjxx"), "pjxxbh", choice.getString("pjxxbh"))) {
                return answer("1", "评价内容有误", null);
            }
            chosen.merge(choice.getString("pjsxbh"), 1, Integer::sum);
        }
        JSONObject wjxx = questionnaire.getJSONObject("wjxx");
        int fewest = wjxx.getIntValue("pjxxfwks"), most = wjxx.getIntValue("pjxxfwjs");
        JSONArray items = questionnaire.getJSONArray("pjsx");
        for (int i = 0; i < items.size(); i++) {
            int count = chosen.getOrDefault(items.getJSONObject(i).getString("pjsxbh"), 0);
            if (count < fewest || count > most) {
                return answer("1", "每项请选择" + fewest + "-" + most + "家法院", null);
            }
        }
        feedback.add(r.fields);
        return answer("0", "提交成功", null);
    }

    private static boolean contains(JSONArray rows, String key, String value) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.getJSONObject(i).getString(key).equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject answer(String code, String msg, Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }
}
