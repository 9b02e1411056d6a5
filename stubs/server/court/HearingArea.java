/*
 * Keeps trials in memory and answers the hearing routes: a trial code's login stores a random
 * token mapped to its trial and user, and every other route looks that token up from the tk field
 * before building its answer, wrapping plain results in a success envelope.
 */
package court;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The video hearing server (com.elrotro.eden.gdjanusclient's YasurService): a trial code logs a
 * person into a trial and gives a token; with it the client reads the trial (room, people, the
 * media gateway and speech servers, the case), the court message, the record and the latest
 * recognised sentence, looks people up and saves the court message. Answers are ActionResult
 * envelopes: success, code ("000000", "-1" for an expired code, "999999" else), message, data.
 */
public class HearingArea {
    /** One trial: its room, people, case, record, court message and recognised sentences. */
    public static class Trial {
        public final long roomId;
        /** Trial code to the user it logs in; codes in expired no longer log in. */
        public final Map<String, String> codes = new LinkedHashMap<>();
        public final List<String> expired = new ArrayList<>();
        public final JSONArray users = new JSONArray();
        public final JSONObject caseInfo = new JSONObject(true);
        public final JSONObject courtMessage = new JSONObject(true);
        public final List<JSONObject> sentences = new ArrayList<>();
        public String record = "";
        public String janusVersion = "V1";

        Trial(long roomId) {
            this.roomId = roomId;
        }

        /** Adds a person with the role's code; a controller role leads the hearing. */
        public JSONObject addUser(String userId, String name, String role, String roleCode, boolean controller) {
            JSONObject roleBean = new JSONObject(true);
            roleBean.put("code", roleCode);
            roleBean.put("name", role);
            roleBean.put("controller", controller);
            JSONObject user = new JSONObject(true);
            user.put("userId", userId);
            user.put("displayName", name);
            user.put("displayRole", role);
            user.put("entryType", "video");
            user.put("role", roleBean);
            users.add(user);
            return user;
        }

        /** The speech server recognised a sentence of this person. */
        public void say(String userId, String text) {
            JSONObject user = user(userId);
            JSONObject sentence = new JSONObject(true);
            sentence.put("id", String.valueOf(sentences.size() + 1));
            sentence.put("name", user.getString("displayName"));
            sentence.put("role", user.getString("displayRole"));
            sentence.put("alinTime", System.currentTimeMillis());
            sentence.put("text", text);
            sentences.add(sentence);
        }

        JSONObject user(String userId) {
            for (int i = 0; i < users.size(); i++) {
                if (users.getJSONObject(i).getString("userId").equals(userId)) {
                    return users.getJSONObject(i);
                }
            }
            return null;
        }
    }

    private final List<Trial> trials = new ArrayList<>();
    /** Token to {trial, user}. */
    private final Map<String, Object[]> tokens = new LinkedHashMap<>();

    public HearingArea(CourtServer server) {
        server.route("/api/mobileTrial/getTrialCodeRecord.json", this::login);
        server.route("/api/trial/getInitialState.json", r -> withTrial(r, (trial, user) -> initialState(trial)));
        server.route("/api/trial/getRecentSentence.json", r -> withTrial(r, (trial, user) ->
                trial.sentences.isEmpty() ? null : trial.sentences.get(trial.sentences.size() - 1)));
        server.route("/api/trial/getTrialRecord.json", r -> withTrial(r, (trial, user) -> trial.record));
        server.route("/api/trial/getCourtMessage", r -> withTrial(r, (trial, user) -> trial.courtMessage.toJSONString()));
        server.route("/api/trial/queryUser", r -> withTrial(r, (trial, user) -> {
            JSONObject found = trial.user(r.get("securityId"));
            return found == null ? error("999999", "没有该用户") : found;
        }));
        server.route("/api/trial/saveCourtMessage.json", r -> withTrial(r, (trial, user) -> {
            // the saved message's keys go into the court message; confirmList entries add up
            JSONObject saved = JSON.parseObject(r.get("courtHearingMessage"));
            for (String key : saved.keySet()) {
                if ("confirmList".equals(key)) {
                    JSONObject list = JSON.parseObject(trial.courtMessage.getString("confirmList"));
                    list = list == null ? new JSONObject(true) : list;
                    list.putAll(saved.getJSONObject(key));
                    trial.courtMessage.put(key, list.toJSONString());
                } else {
                    trial.courtMessage.put(key, saved.get(key));
                }
            }
            return null;
        }));
    }

    public Trial addTrial(long roomId) {
        Trial trial = new Trial(roomId);
        trials.add(trial);
        return trial;
    }

    private Object login(CourtServer.Request request) {
        String code = request.get("trialCode");
        for (Trial trial : trials) {
            if (trial.codes.containsKey(code)) {
                if (trial.expired.contains(code)) {
                    return error("-1", "trial code expired");
                }
                String token = UUID.randomUUID().toString();
                String userId = trial.codes.get(code);
                tokens.put(token, new Object[]{trial, userId});
                JSONObject login = new JSONObject(true);
                login.put("token", token);
                login.put("roomId", String.valueOf(trial.roomId));
                login.put("userId", userId);
                return ok(login);
            }
        }
        return error("999999", "庭审码不存在");
    }

    private JSONObject initialState(Trial trial) {
        JSONObject janus = new JSONObject(true);
        janus.put("url", "http://127.0.0.1:" + JanusGateway.PORT + "/janus");
        janus.put("stunServer", new JSONArray());
        janus.put("janusVersion", trial.janusVersion);
        JSONObject alin = new JSONObject(true);
        alin.put("url", "127.0.0.1");
        alin.put("port", "0");
        JSONObject state = new JSONObject(true);
        state.put("roomId", trial.roomId);
        state.put("trialStatus", trial.courtMessage.getBooleanValue("isOpenCourt") ? "open" : "waiting");
        state.put("userbeans", trial.users);
        state.put("janusConfig", janus);
        state.put("alinConfig", alin);
        state.put("courtConfig", new JSONObject());
        state.put("caseInfo", trial.caseInfo);
        return state;
    }

    private interface TrialCall {
        Object answer(Trial trial, String userId);
    }

    private Object withTrial(CourtServer.Request request, TrialCall call) {
        Object[] session = tokens.get(request.get("tk"));
        if (session == null) {
            return error("999999", "登录已失效");
        }
        Object answer = call.answer((Trial) session[0], (String) session[1]);
        return answer instanceof JSONObject && ((JSONObject) answer).containsKey("success") ? answer : ok(answer);
    }

    private static JSONObject ok(Object data) {
        JSONObject result = new JSONObject(true);
        result.put("success", true);
        result.put("code", "000000");
        result.put("message", "");
        result.put("data", data);
        return result;
    }

    private static JSONObject error(String code, String message) {
        JSONObject result = new JSONObject(true);
        result.put("success", false);
        result.put("code", code);
        result.put("message", message);
        return result;
    }
}
