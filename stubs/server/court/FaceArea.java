package court;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Face verification (com.lanbenex.biometricprompt): the face API the app's HttpUtils names
 * (/oauth2/access_token, /oauth2/api_ticket, /server/getfaceid) and the court's two addresses that
 * hand the app a face id with its order number, nonce and sign: /tencentFace/getFaceId (the "MMPUrl"
 * extra plus that path; form fields name, idNo) and /yhzx/face/getFaceId (given as the "yhzxUrl"
 * extra; JSON name, zjNum, id). A token belongs to an app id whose secret was given; a nonce ticket
 * to a token and a user; the sign is the SHA-1 of app id, user id, nonce, version and ticket,
 * sorted. The court's answers are {"code", "msg", "data"}, code "0" for success.
 *
 * The face SDK's own servers (its http layer, app.http, puts them before these paths): the light
 * score settings its CDN hands out (/faceid/WbLightScore.json), the login with a face id's nonce,
 * user id and sign (/api/idap/v2/ssoLogin: each nonce logs in once and opens a session for the
 * order number sent as Tag_orderNo), the upload of the take for comparison (/api/lightdiff/facecompare,
 * /api/lightdifflive/upload: only within a session; no face is compared here, the take is kept),
 * the user's consent (/api/auth/upload) and the log reports (/rcrm-codcs/wb-rcrm-codcs).
 */
public class FaceArea {
    public static final String APP_ID = "YOUR_FACE_APP_ID";
    public static final String VERSION = "1.0.0";

    /** App id to secret. */
    public final Map<String, String> secrets = new HashMap<>();
    /** Access token to app id. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Nonce ticket to user id. */
    public final Map<String, String> tickets = new HashMap<>();
    /** Each face id issued, by face id: faceId, orderNo, name, idNo, userId, nonce, sign. */
    public final Map<String, Map<String, String>> faces = new LinkedHashMap<>();
    /** The light score settings the SDK's CDN hands out, by name. */
    public final Map<String, String> lightScore = new LinkedHashMap<>();
    /** Order number (Tag_orderNo) to the face it logged in with. */
    public final Map<String, Map<String, String>> sessions = new LinkedHashMap<>();
    /** Everything uploaded for an order: takes, consents (its fields, "path" the endpoint). */
    public final List<Map<String, Object>> uploads = new ArrayList<>();
    /** The SDK's log and event reports, as sent. */
    public final List<Map<String, Object>> reports = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int orders;

    public FaceArea(CourtServer server) {
        secrets.put(APP_ID, "YOUR_FACE_APP_SECRET");
        server.route("/oauth2/access_token", this::accessToken);
        server.route("/oauth2/api_ticket", this::apiTicket);
        server.route("/server/getfaceid", this::getFaceId);
        server.route("/tencentFace/getFaceId", r -> courtFaceId(r.get("name"), r.get("idNo"), r.get("userId")));
        server.route("/yhzx/face/getFaceId", r -> courtFaceId(r.get("name"), r.get("zjNum"), r.get("id")));
        String[] settings = {"lightScore", "150", "faceAreaMax", "0.5", "faceAreaMin", "0.2", "faceYawMax", "15",
                "faceYawMin", "-15", "facePitchMax", "15", "facePitchMin", "-15", "faceRollMax", "10", "faceRollMin", "-10",
                "facePointsVis", "0.5", "facePointsPercent", "0.5", "faceEmulatorScore", "3", "faceLux", "10"};
        for (int i = 0; i < settings.length; i += 2) {
            lightScore.put(settings[i], settings[i + 1]);
        }
        server.route("/faceid/WbLightScore.json", r -> lightScore);
        server.route("/api/idap/v2/ssoLogin", this::login);
        server.route("/api/lightdiff/facecompare", r -> upload(r, true));
        server.route("/api/lightdifflive/upload", r -> upload(r, true));
        server.route("/api/auth/upload", r -> upload(r, false));
        server.route("/rcrm-codcs/wb-rcrm-codcs", this::report);
    }

    private synchronized Object accessToken(CourtServer.Request r) {
        String secret = secrets.get(r.get("app_id"));
        if (secret == null || !secret.equals(r.get("secret")) || !"client_credential".equals(r.get("grant_type"))) {
            return webank("15", "app_id, secret or grant_type wrong");
        }
        String token = token(32);
        tokens.put(token, r.get("app_id"));
        Map<String, Object> answer = webank("0", "请求成功");
        answer.put("access_token", token);
        answer.put("expire_in", 7200);
        answer.put("expire_time", String.valueOf(System.currentTimeMillis() / 1000 + 7200));
        return answer;
    }

    private synchronized Object apiTicket(CourtServer.Request r) {
        if (!r.get("app_id").equals(tokens.get(r.get("access_token"))) || !"NONCE".equals(r.get("type"))
                || !r.has("user_id")) {
            return webank("400101", "access_token, type or user_id wrong");
        }
        Map<String, Object> ticket = new LinkedHashMap<>();
        ticket.put("value", ticket(r.get("user_id")));
        ticket.put("expire_in", 120);
        ticket.put("expire_time", String.valueOf(System.currentTimeMillis() / 1000 + 120));
        Map<String, Object> answer = webank("0", "请求成功");
        answer.put("tickets", Collections.singletonList(ticket));
        return answer;
    }

    /** The sign must be made with a ticket of the request's user. */
    private synchronized Object getFaceId(CourtServer.Request r) {
        String userId = r.get("userId");
        boolean signed = false;
        for (Map.Entry<String, String> t : tickets.entrySet()) {
            signed |= t.getValue().equals(userId) && sign(r.get("webankAppId"), userId, r.get("nonce"), r.get("version"), t.getKey()).equals(r.get("sign"));
        }
        if (!signed || !r.has("orderNo") || !r.has("name") || !r.has("idNo")) {
            return webank("66660004", "签名、订单号或身份信息有误");
        }
        Map<String, String> face = face(r.get("orderNo"), r.get("name"), r.get("idNo"), userId, r.get("nonce"), r.get("sign"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("bizSeqNo", token(16));
        result.put("faceId", face.get("faceId"));
        result.put("orderNo", face.get("orderNo"));
        result.put("success", true);
        Map<String, Object> answer = webank("0", "请求成功");
        answer.put("result", result);
        return answer;
    }

    private synchronized Object courtFaceId(String name, String idNo, String userId) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (name.isEmpty() || idNo.isEmpty()) {
            answer.put("code", "1");
            answer.put("msg", "姓名或证件号码为空");
            return answer;
        }
        String nonce = token(32);
        String sign = sign(APP_ID, userId, nonce, VERSION, ticket(userId));
        Map<String, String> face = face("NO" + (++orders), name, idNo, userId, nonce, sign);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bizSeqNo", token(16));
        data.put("faceId", face.get("faceId"));
        data.put("orderNo", face.get("orderNo"));
        data.put("openApiNonce", nonce);
        data.put("openApiSign", sign);
        data.put("success", true);
        data.put("transactionTime", String.valueOf(System.currentTimeMillis()));
        answer.put("code", "0");
        answer.put("msg", "成功");
        answer.put("data", data);
        return answer;
    }

    /** A face id issued with this nonce to this user under this sign, whose nonce is not used yet. */
    private synchronized Object login(CourtServer.Request r) {
        for (Map<String, String> face : faces.values()) {
            if (face.get("nonce").equals(r.get("nonce")) && face.get("userId").equals(r.get("user_id"))
                    && face.get("sign").equals(r.get("sign")) && !face.containsKey("loggedIn")) {
                face.put("loggedIn", r.get("Tag_orderNo"));
                sessions.put(r.get("Tag_orderNo"), face);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("csrfToken", token(32));
                result.put("faceId", face.get("faceId"));
                Map<String, Object> answer = webank("0", "请求成功");
                answer.put("result", result);
                return answer;
            }
        }
        return webank("66660016", "nonce、user_id或sign有误，或nonce已用过");
    }

    /** A take needs a session for its order; a consent needs an order number. */
    private synchronized Object upload(CourtServer.Request r, boolean take) {
        String orderNo = r.get("Tag_orderNo");
        if (take ? !sessions.containsKey(orderNo) : orderNo.isEmpty() || "null".equals(orderNo)) {
            return webank("66660018", "订单号无效或未登录");
        }
        Map<String, Object> upload = new LinkedHashMap<>(r.fields);
        upload.put("path", r.path);
        upload.put("files", r.files.keySet());
        uploads.add(upload);
        return webank("0", "请求成功");
    }

    private synchronized Object report(CourtServer.Request r) {
        if (!r.has("appId") || !r.has("account")) {
            return webank("400", "appId or account missing");
        }
        reports.add(new LinkedHashMap<>(r.fields));
        return webank("0", "ok");
    }

    private Map<String, String> face(String orderNo, String name, String idNo, String userId, String nonce, String sign) {
        Map<String, String> face = new LinkedHashMap<>();
        face.put("faceId", token(32));
        face.put("orderNo", orderNo);
        face.put("name", name);
        face.put("idNo", idNo);
        face.put("userId", userId);
        face.put("nonce", nonce);
        face.put("sign", sign);
        faces.put(face.get("faceId"), face);
        return face;
    }

    private String ticket(String userId) {
        String ticket = token(40);
        tickets.put(ticket, userId);
        return ticket;
    }

    private static Map<String, Object> webank(String code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("success", "0".equals(code));
        answer.put("bizSeqNo", String.valueOf(System.nanoTime()));
        answer.put("transactionTime", String.valueOf(System.currentTimeMillis()));
        return answer;
    }

    static String sign(String... values) {
        List<String> sorted = new ArrayList<>();
        Collections.addAll(sorted, values);
        Collections.sort(sorted);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(String.join("", sorted).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String token(int length) {
        String chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < length; i++) {
            token.append(chars.charAt(random.nextInt(chars.length())));
        }
        return token.toString();
    }
}
