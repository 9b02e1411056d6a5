package court;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The ssfw version's endpoints. Requests under lawsuit/api/function/out come AES
 * encrypted and Base64 encoded, with the key the app's AuthInterceptor uses, and are answered the
 * same way; the gateway's user endpoints want a login's token ("Bearer ...") and answer code 401
 * when it is unknown. Delivery addresses belong to the user of the token the app sends.
 * <p>
 * The payment endpoints under ssfkpayzy are the court's fees and orders of {@link PaymentArea}, in this
 * version's transport: the JSON of arg0 and of the answer percent-encoded (UTF-8), as the app's
 * androidx.savedstate.d_2 c/b encode and decode it, and so is an Alipay sign's PrePayID inside.
 */
public class SsfwArea {
    private static final byte[] KEY = "REPLACE_WITH_KEY".getBytes(StandardCharsets.UTF_8);

    /** Logged-in users by token. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The app menu of each court (courtCode), a list of menu entries. */
    public final Map<String, List<JSONObject>> menus = new ConcurrentHashMap<>();
    /** The regions (xzqh, mc, children), provinces at the top. */
    public final List<JSONObject> regions = new ArrayList<>();
    /** The delivery addresses of each user. */
    public final Map<String, List<JSONObject>> addresses = new ConcurrentHashMap<>();
    /** Each court's (fydm) maintenance notes: model (app or news), sfwhz (0, 1 closed, 2 grey), url. */
    public final Map<String, List<JSONObject>> maintenance = new ConcurrentHashMap<>();
    /** The users who have a finished case of each court (fydm) still to evaluate. */
    public final Map<String, Set<String>> toEvaluate = new ConcurrentHashMap<>();
    /** The news of each column: content_ID, content_title, contents, image_path, queryDate (yyyy-MM-dd). */
    public final Map<String, List<JSONObject>> news = new ConcurrentHashMap<>();
    private final CourtServer server;

    public SsfwArea(CourtServer server) {
        this.server = server;
        server.route("lawsuit/api/function/out/app/systemMaintenance", this::maintenance);
        server.route("lawsuit/api/function/out/dcwj/needEvaluate", this::needEvaluate);
        server.route("court/interface/appService", this::news);
        server.route("ssfkpayzy/fk/GetWjYjDzf", r -> payment(r, PaymentArea::list));
        server.route("ssfkpayzy/fk/GetDdh", r -> payment(r, PaymentArea::order));
        server.route("ssfkpayzy/fk/GetPaylist", r -> payment(r, (area, req) -> PaymentArea.payMethods(req)));
        server.route("ssfkpayzy/app/pay", r -> payment(r, PaymentArea::pay));
        server.route("ssfkpayzy/app/order", r -> payment(r, PaymentArea::state));
        server.route("ssfkpayzy/app/closeCqDd", r -> payment(r, PaymentArea::close));
        server.route("lawsuit/api/function/out/app/getAppMenu", this::appMenu);
        server.route("lawsuit/gateway/yhzx/user/getUserInfo", this::userInfo);
        server.route("lawsuit/api/function/out/system-cache/getAllXzqh", this::allRegions);
        server.route("lawsuit/api/function/out/sddz/list", this::addressList);
        server.route("lawsuit/api/function/out/sddz/add", this::addressSave);
        server.route("lawsuit/api/function/out/sddz/edit", this::addressSave);
    }

    /** A login of the user; its token is what the app stores and sends. */
    public String login(String user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    private Object appMenu(CourtServer.Request request) throws Exception {
        JSONObject fields;
        try {
            fields = JSON.parseObject(new String(crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(request.body.trim())), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return answer("1", "请求未加密");
        }
        if (fields == null || fields.getString("clientId") == null || fields.getString("clientId").isEmpty()) {
            return encrypted(answer("1", "缺少客户端标识"));
        }
        JSONObject answer = answer("0", "");
        answer.put("data", menus.getOrDefault(fields.getString("courtCode"), new ArrayList<>()));
        return encrypted(answer);
    }

    Object userInfo(CourtServer.Request request) {
        String auth = request.headers.getOrDefault("authorization", "");
        String user = auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        if (user == null) {
            JSONObject expired = new JSONObject(true);
            expired.put("code", 401);
            expired.put("msg", "登录已过期");
            return expired;
        }
        JSONObject answer = answer("0", "");
        JSONObject data = new JSONObject(true);
        data.put("userName", user);
        answer.put("data", data);
        return answer;
    }

    private Object allRegions(CourtServer.Request request) throws Exception {
        JSONObject answer = answer("0", "");
        answer.put("data", regions);
        return encrypted(answer);
    }

    /** The user of the token the request carries, or null. */
    private String user(CourtServer.Request request) {
        return tokens.get(request.headers.getOrDefault("authorization", ""));
    }

    private Object addressList(CourtServer.Request request) throws Exception {
        String user = user(request);
        if (user == null) {
            return encrypted(answer("1", "请先登录"));
        }
        JSONObject answer = answer("0", "");
        answer.put("data", addresses.getOrDefault(user, new ArrayList<>()));
        return encrypted(answer);
    }

    /** Adds an address, or edits the one its sddzId names; a default one makes the others not. */
    private Object addressSave(CourtServer.Request request) throws Exception {
        String user = user(request);
        JSONObject fields = JSON.parseObject(new String(crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(request.body.trim())), StandardCharsets.UTF_8));
        if (user == null) {
            return encrypted(answer("1", "请先登录"));
        }
        List<JSONObject> list = addresses.computeIfAbsent(user, u -> new ArrayList<>());
        JSONObject address = null;
        if (request.path.endsWith("/edit")) {
            for (JSONObject a : list) {
                if (a.getString("sddzId").equals(fields.getString("sddzId"))) {
                    address = a;
                }
            }
            if (address == null) {
                return encrypted(answer("1", "送达地址不存在"));
            }
        } else {
            address = new JSONObject(true);
            address.put("sddzId", UUID.randomUUID().toString());
            address.put("sdrxm", user);
            list.add(address);
        }
        for (String key : new String[]{"sdsheng", "sdshi", "sdqu", "sjhm", "xxdz", "yzbm", "sfmr"}) {
            address.put(key, fields.getString(key));
        }
        address.put("sdshengmc", regionName(regions, fields.getString("sdsheng")));
        address.put("sdshimc", regionName(regions, fields.getString("sdshi")));
        address.put("sdqumc", regionName(regions, fields.getString("sdqu")));
        address.put("address", address.getString("sdshengmc") + address.getString("sdshimc") + address.getString("sdqumc") + fields.getString("xxdz"));
        if ("1".equals(fields.getString("sfmr"))) {
            for (JSONObject a : list) {
                if (a != address) {
                    a.put("sfmr", "0");
                }
            }
        }
        return encrypted(answer("0", ""));
    }

    private Object maintenance(CourtServer.Request request) throws Exception {
        String fydm = decrypted(request).getString("fydm");
        if (fydm == null || fydm.isEmpty()) {
            return encrypted(answer("1", "缺少法院代码"));
        }
        JSONObject answer = answer("0", "");
        answer.put("data", maintenance.getOrDefault(fydm, new ArrayList<>()));
        return encrypted(answer);
    }

    /** "true" when the logged-in user has a case of the court to evaluate; an unknown login is expired. */
    private Object needEvaluate(CourtServer.Request request) throws Exception {
        String fydm = decrypted(request).getString("fydm");
        String user = user(request);
        if (user == null) {
            JSONObject expired = new JSONObject(true);
            expired.put("code", 401);
            expired.put("msg", "登录已过期");
            return encrypted(expired);
        }
        JSONObject answer = answer("0", "");
        answer.put("data", String.valueOf(toEvaluate.getOrDefault(fydm, new HashSet<>()).contains(user)));
        return encrypted(answer);
    }

    /** The column's news dated on or after queryDate; code "200" is this service's success. */
    private Object news(CourtServer.Request request) {
        if (!request.has("column")) {
            return answer("1", "缺少栏目");
        }
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : news.getOrDefault(request.get("column"), new ArrayList<>())) {
            if (item.getString("queryDate").compareTo(request.get("queryDate")) >= 0) {
                items.add(item);
            }
        }
        JSONObject answer = answer("200", "");
        answer.put("data", items);
        return answer;
    }

    private Object payment(CourtServer.Request request, BiFunction<PaymentArea, JSONObject, JSONObject> step) throws Exception {
        JSONObject fields = request.has("arg0") ? JSON.parseObject(URLDecoder.decode(request.get("arg0"), "UTF-8")) : new JSONObject();
        JSONObject answer = step.apply(server.area(PaymentArea.class), fields);
        JSONObject sign = answer.containsKey("SIGN") ? JSON.parseObject(answer.getString("SIGN")) : null;
        if (sign != null && sign.containsKey("PrePayID")) {
            sign.put("PrePayID", URLEncoder.encode(sign.getString("PrePayID"), "UTF-8"));
            answer.put("SIGN", sign.toJSONString());
        }
        return URLEncoder.encode(answer.toJSONString(), "UTF-8");
    }

    private static JSONObject decrypted(CourtServer.Request request) throws Exception {
        return JSON.parseObject(new String(crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(request.body.trim())), StandardCharsets.UTF_8));
    }

    private static String regionName(List<JSONObject> level, String code) {
        for (JSONObject region : level) {
            if (region.getString("xzqh").equals(code)) {
                return region.getString("mc");
            }
            List<JSONObject> children = region.getJSONArray("children") == null ? new ArrayList<>() : region.getJSONArray("children").toJavaList(JSONObject.class);
            String name = regionName(children, code);
            if (!name.isEmpty()) {
                return name;
            }
        }
        return "";
    }

    private static JSONObject answer(String code, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    private static String encrypted(JSONObject answer) throws Exception {
        return Base64.getEncoder().encodeToString(crypt(Cipher.ENCRYPT_MODE, answer.toJSONString().getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] crypt(int mode, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"));
        return cipher.doFinal(data);
    }
}
