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
 * when it is unknown.
 */
public class SsfwArea {
    private static final byte[] KEY = "REPLACE_WITH_KEY".getBytes(StandardCharsets.UTF_8);

    /** Logged-in users by token. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The app menu of each court (courtCode), a list of menu entries. */
    public final Map<String, List<JSONObject>> menus = new ConcurrentHashMap<>();

    public SsfwArea(CourtServer server) {
        server.route("lawsuit/api/function/out/app/getAppMenu", this::appMenu);
        server.route("lawsuit/gateway/yhzx/user/getUserInfo", this::userInfo);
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

    private Object userInfo(CourtServer.Request request) {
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
