package court;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The court's user accounts (the main app's login, registration, passwords, phone and user
 * info): one store of accounts keyed by phone number, each a JSON object under the names the
 * app's login answer carries (statusType, password as the app's MD5 text, userName, ...).
 * SMS codes are issued per phone number, kept in smsCodes (no SMS leaves the machine) and taken
 * away by the first check. Every answer is {code, msg, data}: code "0" is success.
 */
public class AccountArea {

    /** The accounts by phone number. */
    public final Map<String, JSONObject> accounts = new ConcurrentHashMap<>();
    /** The SMS code last issued to each phone number and not yet used. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    static final String[] ACCOUNT_FIELDS = {"statusType", "personalType", "certification", "userName",
            "idNumber", "issueDateOfIdCard", "effectiveDateOfIdCard", "lawFirmName", "lawyerNumber",
            "issueDateOfLawCard", "effectiveDateOfLawCard", "organizationName", "organizationAddress",
            "organizationCode", "email", "postcode", "gender"};

    private final Random random = new Random();
    private int nextId = 1;

    /** The uploaded files (the app's one file upload, wjsc_new, in WslaArea) are checked there. */
    private final CourtServer server;

    public AccountArea(CourtServer server) {
        this.server = server;
        server.route("/ssfw_app/app/dxyz", this::sendCode);
        server.route("/ssfw_app/app/appUserRegister", this::register);
        server.route("/ssfw_app/app/zcyhzc", this::registerOld);
        server.route("/ssfw_app/app/completeUserInfo", this::completeInfo);
        server.route("/ssfw_app/app/appUserLogin", this::login);
        server.route("/ssfw_app/app/getOrganizations", this::organizations);
        server.route("/ssfw_app/app/forgetPassword", this::forgetPassword);
        server.route("/ssfw_app/app/modifyPassword", this::modifyPassword);
        server.route("/ssfw_app/app/updateUserPhoneNumber", this::updatePhone);
        server.route("/ssfw_app/app/updateUserInfo", this::updateInfo);
        server.route("/app/updateSmrzzt", this::updateSmrzzt);
    }

    static JSONObject answer(String code, String msg, Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    static JSONObject ok(Object data) {
        return answer("0", "成功", data);
    }

    static JSONObject fail(String msg) {
        return answer("1", msg, null);
    }

    /** The password as the app sends it at login: MD5, 32 lower-case hex digits. */
    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** Takes the phone's code away if it matches; a code checks once. */
    boolean useCode(String phone, String code) {
        return !code.isEmpty() && smsCodes.remove(phone, code);
    }

    Object sendCode(CourtServer.Request r) {
        String phone = r.get("sjhm");
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return ok(null);
    }

    synchronized Object register(CourtServer.Request r) throws Exception {
        String phone = r.get("phone");
        if (!r.has("phone") || !r.has("password") || !r.has("statusType")) {
            return fail("手机号、密码和身份不能为空");
        }
        if (accounts.containsKey(phone)) {
            return fail("该手机号已注册");
        }
        if (!useCode(phone, r.get("yzm"))) {
            return fail("短信验证码错误");
        }
        JSONObject account = new JSONObject(true);
        account.put("yhdm", "U" + nextId++);
        account.put("phone", phone);
        account.put("password", md5(r.get("password")));
        for (String field : ACCOUNT_FIELDS) {
            account.put(field, r.get(field));
        }
        account.put("files", new JSONArray());
        for (String part : new String[]{"frontOfIdCard", "reverseOfIdCard", "organizationCertificate", "lawyerCertificate", "passport"}) {
            JSONObject file = r.fields.getJSONObject(part);
            if (file != null && server.area(WslaArea.class).files.containsKey(file.getString("fileId") == null ? "" : file.getString("fileId"))) {
                account.getJSONArray("files").add(file);
            }
        }
        accounts.put(phone, account);
        return ok(null);
    }

    /** The older registration form: a party with a user name and a clear password. */
    synchronized Object registerOld(CourtServer.Request r) throws Exception {
        String phone = r.get("yhsjh");
        if (!r.has("yhm") || !r.has("yhkl") || !r.has("yhsjh")) {
            return fail("用户名、密码和手机号不能为空");
        }
        if (accounts.containsKey(phone)) {
            return fail("该手机号已注册");
        }
        JSONObject account = new JSONObject(true);
        account.put("yhdm", "U" + nextId++);
        account.put("yhm", r.get("yhm"));
        account.put("phone", phone);
        account.put("password", md5(r.get("yhkl")));
        for (String field : ACCOUNT_FIELDS) {
            account.put(field, "");
        }
        account.put("statusType", "dsr");
        account.put("userName", r.get("yhxm"));
        account.put("idNumber", r.get("zjhm"));
        accounts.put(phone, account);
        return ok(null);
    }

    synchronized Object completeInfo(CourtServer.Request r) {
        for (JSONObject account : accounts.values()) {
            if (account.getString("yhdm").equals(r.get("yhdm"))) {
                for (String field : ACCOUNT_FIELDS) {
                    if (r.has(field)) {
                        account.put(field, r.get(field));
                    }
                }
                return ok(null);
            }
        }
        return fail("用户不存在");
    }

    /** The login answer: the account's fields, the password as its MD5 text (the app keeps it as yhkl). */
    Object login(CourtServer.Request r) {
        JSONObject account = accounts.get(r.get("phone"));
        if (account == null || !account.getString("statusType").equals(r.get("statusType"))) {
            return fail("该身份下没有此手机号的账号");
        }
        if ("fr".equals(account.getString("statusType"))
                && !account.getString("organizationCode").equals(r.get("organizationCode"))) {
            return fail("请选择正确的机构");
        }
        if ("2".equals(r.get("loginType"))) {
            if (!useCode(r.get("phone"), r.get("yzm"))) {
                return fail("短信验证码错误");
            }
        } else if (!account.getString("password").equals(r.get("password"))) {
            return fail("密码错误");
        }
        JSONObject data = new JSONObject(true);
        data.putAll(account);
        data.remove("files");
        return ok(data);
    }

    /** The organisations of the legal-person account of this phone, as a code list. */
    Object organizations(CourtServer.Request r) {
        JSONArray list = new JSONArray();
        JSONObject account = accounts.get(r.get("phone"));
        if (account != null && "fr".equals(account.getString("statusType"))) {
            JSONObject item = new JSONObject(true);
            item.put("mc", account.getString("organizationName"));
            item.put("code", account.getString("organizationCode"));
            list.add(item);
        }
        return ok(list);
    }

    synchronized Object forgetPassword(CourtServer.Request r) {
        JSONObject account = accounts.get(r.get("phone"));
        if (account == null || !account.getString("statusType").equals(r.get("statusType"))) {
            return fail("该身份下没有此手机号的账号");
        }
        if (!r.has("newPassword")) {
            return fail("新密码不能为空");
        }
        if (!useCode(r.get("phone"), r.get("yzm"))) {
            return fail("短信验证码错误");
        }
        account.put("password", r.get("newPassword"));
        return ok(null);
    }

    synchronized Object modifyPassword(CourtServer.Request r) {
        JSONObject account = accounts.get(r.get("phone"));
        if (account == null) {
            return fail("用户不存在");
        }
        if (!account.getString("password").equals(r.get("oldPassword"))) {
            return fail("原密码错误");
        }
        if (!r.has("newPassword")) {
            return fail("新密码不能为空");
        }
        account.put("password", r.get("newPassword"));
        return ok(null);
    }

    /** The new number must have received the code; the account then answers to it alone. */
    synchronized Object updatePhone(CourtServer.Request r) {
        String newPhone = r.get("newPhone");
        JSONObject account = accounts.get(r.get("oldPhone"));
        if (account == null) {
            return fail("用户不存在");
        }
        if (accounts.containsKey(newPhone)) {
            return fail("该手机号已注册");
        }
        if (!useCode(newPhone, r.get("yzm"))) {
            return fail("短信验证码错误");
        }
        accounts.remove(r.get("oldPhone"));
        account.put("phone", newPhone);
        accounts.put(newPhone, account);
        return ok(null);
    }

    synchronized Object updateInfo(CourtServer.Request r) {
        JSONObject account = accounts.get(r.get("phone"));
        if (account == null) {
            return fail("用户不存在");
        }
        account.put("gender", r.get("gender"));
        account.put("postcode", r.get("postcode"));
        account.put("email", r.get("email"));
        return ok(null);
    }

    synchronized Object updateSmrzzt(CourtServer.Request r) {
        for (JSONObject account : accounts.values()) {
            if (r.has("zjhm") && account.getString("idNumber").equals(r.get("zjhm"))
                    && account.getString("userName").equals(r.get("xm"))) {
                account.put("certification", "2");
                return ok(null);
            }
        }
        return fail("用户不存在");
    }
}
