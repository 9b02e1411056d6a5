package court;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ssfw version's user centre (issue 13) under lawsuit/gateway/yhzx: text-message codes (sent,
 * kept per phone and kind, checked) and the accounts with their phone numbers. The gateway's
 * answers are {"code":"0"|"1","msg",...}; an endpoint that needs the logged-in user wants a login's
 * token ("Bearer ...") and answers code 401 without one.
 * <p>
 * The accounts are kept as one JSONObject each (accountId, userId, mobilephone, password, name),
 * by accountId, so that they can be joined with the main app's store of accounts.
 */
public class SsfwUserArea {
    /** The accounts by accountId. */
    public final Map<String, JSONObject> accounts = new ConcurrentHashMap<>();
    /** Logged-in accounts (accountId) by token. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The last code sent to a phone, by phone + "/" + smsType. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Every text message sent: phone, smsType, code. */
    public final List<JSONObject> sent = new ArrayList<>();
    private final Random random = new Random();
    private final CourtServer server;

    public SsfwUserArea(CourtServer server) {
        this.server = server;
        server.route("lawsuit/gateway/yhzx/ucsms/sendVerificationCode", this::sendCode);
        server.route("lawsuit/gateway/yhzx/ucsms/checkSecurityVerificationCode", this::checkCode);
        server.route("lawsuit/gateway/yhzx/ucaccount/modifyMobilehone", this::modifyPhone);
    }

    /** An account with a phone and a password; gives its accountId. */
    public String register(String phone, String password, String name) {
        JSONObject account = new JSONObject(true);
        account.put("accountId", UUID.randomUUID().toString());
        account.put("userId", UUID.randomUUID().toString());
        account.put("mobilephone", phone);
        account.put("password", password);
        account.put("name", name);
        accounts.put(account.getString("accountId"), account);
        return account.getString("accountId");
    }

    /**
     * A login of the account; its token is what the app stores and sends. The gateway's user info
     * (SsfwArea) knows the same token, under the account's name.
     */
    public String login(String accountId) {
        String token = server.area(SsfwArea.class).login(accounts.get(accountId).getString("name"));
        tokens.put(token, accountId);
        return token;
    }

    private JSONObject loggedIn(CourtServer.Request request) {
        String auth = request.headers.getOrDefault("authorization", "");
        String accountId = auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        return accountId == null ? null : accounts.get(accountId);
    }

    private Object sendCode(CourtServer.Request request) {
        if (!request.has("mobilephone") || !request.has("smsType")) {
            return answer("1", "手机号不能为空");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(request.get("mobilephone") + "/" + request.get("smsType"), code);
        JSONObject message = new JSONObject(true);
        message.put("mobilephone", request.get("mobilephone"));
        message.put("smsType", request.get("smsType"));
        message.put("code", code);
        synchronized (sent) {
            sent.add(message);
        }
        return answer("0", "发送成功");
    }

    /** Checks a code sent to the logged-in account's own phone: data.status "0" when it is right. */
    private Object checkCode(CourtServer.Request request) {
        JSONObject account = loggedIn(request);
        if (account == null) {
            return expired();
        }
        String sentCode = codes.get(account.getString("mobilephone") + "/" + request.get("smsType"));
        boolean right = request.has("verificationCode") && request.get("verificationCode").equals(sentCode);
        JSONObject answer = answer("0", "");
        JSONObject data = new JSONObject(true);
        data.put("status", right ? "0" : "1");
        answer.put("data", data);
        return answer;
    }

    /** Moves the account to a new phone, given the code sent to that phone for registering (01). */
    private Object modifyPhone(CourtServer.Request request) {
        JSONObject account = loggedIn(request);
        if (account == null) {
            return expired();
        }
        if (!account.getString("accountId").equals(request.get("accountId"))) {
            return answer("1", "账号不存在");
        }
        String phone = request.get("mobilephone");
        if (!request.has("verificationCode") || !request.get("verificationCode").equals(codes.get(phone + "/01"))) {
            return answer("1", "验证码错误");
        }
        for (JSONObject other : accounts.values()) {
            if (other != account && phone.equals(other.getString("mobilephone"))) {
                return answer("1", "该手机号已注册");
            }
        }
        account.put("mobilephone", phone);
        codes.remove(phone + "/01");
        return answer("0", "修改成功");
    }

    private static JSONObject expired() {
        JSONObject expired = new JSONObject(true);
        expired.put("code", 401);
        expired.put("msg", "登录已过期");
        return expired;
    }

    private static JSONObject answer(String code, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }
}
