package court;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The ssfw version's endpoints (issue 12). Requests under lawsuit/api/function/out come AES
 * encrypted and Base64 encoded, with the key the app's AuthInterceptor uses, and are answered the
 * same way; the gateway's user endpoints want a login's token ("Bearer ...") and answer code 401
 * when it is unknown. Delivery addresses belong to the user of the token the app sends.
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

    public SsfwArea(CourtServer server) {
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
