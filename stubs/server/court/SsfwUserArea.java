package court;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ssfw version's user centre under lawsuit/gateway/yhzx and its file server
 * (tdh-ftp): text-message codes (sent, kept per phone and kind, checked), registering, the
 * person's and the legal person's info, logging in, passwords, the phone number and the
 * signature. The gateway's answers are {"code":"0"|"1","msg",...}; an endpoint that needs the
 * logged-in user wants a login's token ("Bearer ...") and answers code 401 without one.
 * <p>
 * The accounts are the main app's (AccountArea's store, by phone, its field names): an account
 * registered in either version logs in in the other. The account's yhdm is the accountId; its
 * userId is known once the person's (or legal person's) info is in.
 */
public class SsfwUserArea {
    /** Logged-in accounts (accountId) by token. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The last code sent to a phone, by phone + "/" + smsType. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Every text message sent: phone, smsType, code. */
    public final List<JSONObject> sent = new ArrayList<>();
    /** The kinds of organisation a legal person chooses from (dwmc, dwdm). */
    public final List<JSONObject> orgTypes = new ArrayList<>();
    /** The files kept by the file server, by ftpPath. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private final CourtServer server;

    public SsfwUserArea(CourtServer server) {
        this.server = server;
        server.route("lawsuit/gateway/yhzx/ucsms/sendVerificationCode", this::sendCode);
        server.route("lawsuit/gateway/yhzx/ucsms/checkSecurityVerificationCode", this::checkCode);
        server.route("lawsuit/gateway/yhzx/ucaccount/modifyMobilehone", this::modifyPhone);
        server.route("lawsuit/gateway/yhzx/ucaccount/register", this::registerAccount);
        server.route("lawsuit/gateway/yhzx/ucaccount/personalCertification", this::personalInfo);
        server.route("lawsuit/gateway/yhzx/ucaccount/corporationCertification", this::corporationInfo);
        server.route("lawsuit/gateway/yhzx/user/setAppCheckStatus", this::checkStatus);
        server.route("lawsuit/gateway/oauth/auth/uaa/loginByPassword", this::loginByPassword);
        server.route("lawsuit/gateway/oauth/auth/uaa/loginBySms", this::loginBySms);
        server.route("lawsuit/gateway/yhzx/user/getUserInfo", this::userInfo);
        server.route("lawsuit/gateway/yhzx/user/getUserZjNum", this::idNumber);
        server.route("lawsuit/gateway/yhzx/ucaccount/confirmAccount", this::confirmAccount);
        server.route("lawsuit/gateway/yhzx/ucaccount/updatePasswordByMobilePhone", this::resetPassword);
        server.route("lawsuit/gateway/yhzx/ucaccount/modifyPassword", this::modifyPassword);
        server.route("lawsuit/gateway/yhzx/ucaccount/setDzqm", this::saveSignature);
        server.route("lawsuit/gateway/yhzx/file/downloadImg", this::signaturePath);
        server.route("lawsuit/gateway/yhzx/orgType/getOrgTypelist", r -> data(orgTypes));
        server.route("lawsuit/gateway/yhzx/tsXzqh/list", this::regions);
        server.route("tdh-ftp/api/v1/http/upload", this::upload);
        server.route("tdh-ftp/api/v1/http/dowThumbnail", this::thumbnail);
        server.route("tdh-ftp/api/v1/presignedStream", r -> files.getOrDefault(r.get("path"), new byte[0]));
    }

    private Map<String, JSONObject> accounts() {
        return server.area(AccountArea.class).accounts;
    }

    /** An account with a phone, a password and a person's name, as either version stores it; gives its accountId. */
    public String register(String phone, String password, String name) throws Exception {
        JSONObject account = newAccount(phone, password, "01");
        account.put("userName", name);
        return account.getString("yhdm");
    }

    private JSONObject newAccount(String phone, String password, String accountType) throws Exception {
        JSONObject account = new JSONObject(true);
        account.put("yhdm", UUID.randomUUID().toString());
        account.put("phone", phone);
        account.put("password", AccountArea.md5(password));
        for (String field : AccountArea.ACCOUNT_FIELDS) {
            account.put(field, "");
        }
        account.put("statusType", "02".equals(accountType) ? "fr" : "dsr");
        account.put("accountType", accountType);
        accounts().put(phone, account);
        return account;
    }

    /** The account of an accountId (its yhdm), or null. */
    public JSONObject account(String accountId) {
        for (JSONObject account : accounts().values()) {
            if (accountId.equals(account.getString("yhdm"))) {
                return account;
            }
        }
        return null;
    }

    /** The account's userId: there once the person's (or legal person's) name is in. */
    public static String userId(JSONObject account) {
        return account.getString("userName") == null || account.getString("userName").isEmpty() ? "" : "Y" + account.getString("yhdm");
    }

    /**
     * A login of the account; its token is what the app stores and sends. The gateway's user info
     * (SsfwArea) knows the same token, under the account's name.
     */
    public String login(String accountId) {
        String token = server.area(SsfwArea.class).login(account(accountId).getString("userName"));
        tokens.put(token, accountId);
        return token;
    }

    private JSONObject loggedIn(CourtServer.Request request) {
        String auth = request.headers.getOrDefault("authorization", "");
        String accountId = auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        return accountId == null ? null : account(accountId);
    }

    /** Takes the phone's code of that kind away if it matches; a code checks once. */
    private boolean useCode(String phone, String smsType, String code) {
        return !code.isEmpty() && codes.remove(phone + "/" + smsType, code);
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
        String sentCode = codes.get(account.getString("phone") + "/" + request.get("smsType"));
        boolean right = request.has("verificationCode") && request.get("verificationCode").equals(sentCode);
        JSONObject data = new JSONObject(true);
        data.put("status", right ? "0" : "1");
        return data(data);
    }

    /** Moves the account to a new phone, given the code sent to that phone for registering (01). */
    private synchronized Object modifyPhone(CourtServer.Request request) {
        JSONObject account = loggedIn(request);
        if (account == null) {
            return expired();
        }
        if (!account.getString("yhdm").equals(request.get("accountId"))) {
            return answer("1", "账号不存在");
        }
        String phone = request.get("mobilephone");
        if (!request.has("verificationCode") || !request.get("verificationCode").equals(codes.get(phone + "/01"))) {
            return answer("1", "验证码错误");
        }
        if (accounts().containsKey(phone)) {
            return answer("1", "该手机号已注册");
        }
        accounts().remove(account.getString("phone"));
        account.put("phone", phone);
        accounts().put(phone, account);
        codes.remove(phone + "/01");
        return answer("0", "修改成功");
    }

    /** A new account on a phone that has none, with the code sent to it for registering (01). */
    private synchronized Object registerAccount(CourtServer.Request request) throws Exception {
        String phone = request.get("mobilephone");
        if (!request.has("mobilephone") || !request.has("password") || !request.has("accountType")) {
            return answer("1", "手机号、密码和用户类型不能为空");
        }
        if (accounts().containsKey(phone)) {
            return answer("1", "该手机号已注册");
        }
        if (!useCode(phone, "01", request.get("verificationCode"))) {
            return answer("1", "验证码错误");
        }
        JSONObject account = newAccount(phone, request.get("password"), request.get("accountType"));
        JSONObject data = new JSONObject(true);
        data.put("accountId", account.getString("yhdm"));
        return data(data);
    }

    /** The person's info of a new account: a party's or a lawyer's. */
    private synchronized Object personalInfo(CourtServer.Request request) {
        JSONObject account = account(request.get("accountId"));
        if (account == null) {
            return answer("1", "账号不存在");
        }
        if (!request.has("name") || !request.has("zjNum")) {
            return answer("1", "姓名和证件号码不能为空");
        }
        account.put("userName", request.get("name"));
        account.put("idNumber", request.get("zjNum"));
        account.put("lawyerNumber", request.get("zyzNum"));
        account.put("lawFirmName", request.get("orgName"));
        for (String field : new String[]{"sqrType", "smrzType", "duty", "zjyxqBegin", "zjyxqEnd", "zyzyxqBegin", "zyzyxqEnd", "zjzmzp", "zjbmzp", "zyzzp"}) {
            account.put(field, request.get(field));
        }
        return answer("0", "认证信息已提交");
    }

    /** The legal person's info of a new account: the organisation, its place and its papers. */
    private synchronized Object corporationInfo(CourtServer.Request request) {
        JSONObject account = account(request.get("accountId"));
        if (account == null) {
            return answer("1", "账号不存在");
        }
        if (!request.has("name") || !request.has("orgName") || !request.has("shxytydm")) {
            return answer("1", "法人姓名、单位名称和统一社会信用代码不能为空");
        }
        if (!files.containsKey(request.get("shxytydmzj"))) {
            return answer("1", "请上传统一社会信用代码证件");
        }
        account.put("userName", request.get("name"));
        account.put("idNumber", request.get("zjNum"));
        account.put("organizationName", request.get("orgName"));
        account.put("organizationCode", request.get("shxytydm"));
        account.put("organizationAddress", request.get("orgAddress"));
        for (String field : new String[]{"orgType", "province", "city", "district", "shxytydmzj", "zjzmzp", "zjbmzp"}) {
            account.put(field, request.get(field));
        }
        return answer("0", "认证信息已提交");
    }

    /** The identity check's result: the name and ID number must be the user's own. */
    private synchronized Object checkStatus(CourtServer.Request request) {
        for (JSONObject account : accounts().values()) {
            if (userId(account).equals(request.get("id")) && request.has("id")) {
                if (!account.getString("userName").equals(request.get("name")) || !account.getString("idNumber").equals(request.get("zjNum"))) {
                    return answer("1", "姓名或证件号码不一致");
                }
                account.put("certification", "2");
                return answer("0", "");
            }
        }
        return answer("1", "用户不存在");
    }

    private Object token(JSONObject account) {
        JSONObject data = new JSONObject(true);
        data.put("access_token", login(account.getString("yhdm")));
        return data(data);
    }

    private Object loginByPassword(CourtServer.Request request) throws Exception {
        JSONObject account = accounts().get(request.get("username"));
        if (account == null || !AccountArea.md5(request.get("password")).equals(account.getString("password"))) {
            return answer("1", "用户名或密码错误");
        }
        return token(account);
    }

    private Object loginBySms(CourtServer.Request request) {
        JSONObject account = accounts().get(request.get("mobilePhone"));
        if (account == null) {
            return answer("1", "该手机号未注册");
        }
        if (!useCode(request.get("mobilePhone"), "02", request.get("verificationCode"))) {
            return answer("1", "验证码错误");
        }
        return token(account);
    }

    /** The logged-in account as the user centre reads it (no "data": its fields at the top). */
    private Object userInfo(CourtServer.Request request) {
        JSONObject account = loggedIn(request);
        if (account == null) {
            return server.area(SsfwArea.class).userInfo(request);
        }
        JSONObject answer = answer("0", "");
        answer.put("id", account.getString("yhdm"));
        answer.put("userId", userId(account));
        answer.put("accountType", account.containsKey("accountType") ? account.getString("accountType")
                : "fr".equals(account.getString("statusType")) ? "02" : "01");
        answer.put("mobilephone", account.getString("phone"));
        JSONObject user = new JSONObject(true);
        user.put("name", account.getString("userName"));
        user.put("zjNum", account.getString("idNumber"));
        user.put("sex", account.getString("gender"));
        user.put("email", account.getString("email"));
        user.put("orgName", account.getString("organizationName"));
        user.put("status", account.getString("certification"));
        user.put("sqrType", account.getString("sqrType"));
        user.put("dzqm", account.getString("dzqm"));
        user.put("ucRoleList", account.get("roles"));
        answer.put("ucUser", user);
        return answer;
    }

    private Object idNumber(CourtServer.Request request) {
        JSONObject account = loggedIn(request);
        return account == null ? expired() : data(account.getString("idNumber"));
    }

    private Object confirmAccount(CourtServer.Request request) {
        JSONObject account = accounts().get(request.get("mobilephone"));
        if (account == null) {
            return answer("1", "该手机号未注册");
        }
        JSONObject data = new JSONObject(true);
        data.put("accountId", account.getString("yhdm"));
        return data(data);
    }

    /** A forgotten password: the code sent to the account's phone for passwords (03). */
    private synchronized Object resetPassword(CourtServer.Request request) throws Exception {
        JSONObject account = account(request.get("accountId"));
        if (account == null) {
            return answer("1", "账号不存在");
        }
        if (!request.has("password")) {
            return answer("1", "密码不能为空");
        }
        if (!useCode(account.getString("phone"), "03", request.get("verificationCode"))) {
            return answer("1", "验证码错误");
        }
        account.put("password", AccountArea.md5(request.get("password")));
        return answer("0", "修改成功");
    }

    /** A new password of the logged-in account, whose phone's code (03) was checked just before. */
    private synchronized Object modifyPassword(CourtServer.Request request) throws Exception {
        JSONObject account = loggedIn(request);
        if (account == null) {
            return expired();
        }
        if (!request.has("password")) {
            return answer("1", "密码不能为空");
        }
        if (codes.remove(account.getString("phone") + "/03") == null) {
            return answer("1", "请先获取验证码");
        }
        account.put("password", AccountArea.md5(request.get("password")));
        return answer("0", "修改成功");
    }

    private JSONObject user(String userId) {
        for (JSONObject account : accounts().values()) {
            if (!userId.isEmpty() && userId(account).equals(userId)) {
                return account;
            }
        }
        return null;
    }

    /** The user's signature (a Base64 picture) kept as a file; the account knows its path. */
    private synchronized Object saveSignature(CourtServer.Request request) {
        JSONObject account = user(request.get("id"));
        if (account == null) {
            return answer("1", "用户不存在");
        }
        if (!request.has("dzqm")) {
            return answer("1", "签名不能为空");
        }
        String path = "/dzqm/" + request.get("id") + ".png";
        files.put(path, Base64.getDecoder().decode(request.get("dzqm").replaceAll("\\s", "")));
        account.put("dzqm", path);
        return answer("0", "保存成功");
    }

    /** Where the user's signature is read from ("" when there is none). */
    private Object signaturePath(CourtServer.Request request) {
        JSONObject account = user(request.get("id"));
        if (account == null) {
            return answer("1", "用户不存在");
        }
        String path = account.getString("dzqm");
        return data(path == null || path.isEmpty() ? "" : "/tdh-ftp/api/v1/presignedStream?path=" + path);
    }

    /** The regions under fdm (the provinces under 000000000000), from SsfwArea's regions. */
    private Object regions(CourtServer.Request request) {
        List<JSONObject> level = server.area(SsfwArea.class).regions;
        String parent = request.get("fdm");
        if (!"000000000000".equals(parent)) {
            level = children(level, parent);
        }
        JSONArray list = new JSONArray();
        for (JSONObject region : level) {
            JSONObject item = new JSONObject(true);
            item.put("dm", region.getString("xzqh"));
            item.put("fdm", parent);
            item.put("mc", region.getString("mc"));
            list.add(item);
        }
        return data(list);
    }

    private static List<JSONObject> children(List<JSONObject> level, String code) {
        for (JSONObject region : level) {
            List<JSONObject> children = region.getJSONArray("children") == null ? new ArrayList<>()
                    : region.getJSONArray("children").toJavaList(JSONObject.class);
            if (region.getString("xzqh").equals(code)) {
                return children;
            }
            List<JSONObject> found = children(children, code);
            if (!found.isEmpty()) {
                return found;
            }
        }
        return new ArrayList<>();
    }

    /** The uploaded "files" parts kept, each under a path of its own (the app's "data" field is not read). */
    private Object upload(CourtServer.Request request) {
        List<byte[]> parts = request.files.get("files");
        if (parts == null || parts.isEmpty()) {
            return answer("1", "没有上传的文件");
        }
        JSONObject answer = answer("0", "");
        JSONArray list = new JSONArray();
        for (byte[] bytes : parts) {
            String name = UUID.randomUUID() + ".jpg";
            String path = "/yhzx/" + name;
            files.put(path, bytes);
            JSONObject file = new JSONObject(true);
            file.put("filename", name);
            file.put("ftpPath", path);
            list.add(file);
        }
        answer.put("files", list);
        return answer;
    }

    /** Where a kept file's thumbnail is read from. */
    private Object thumbnail(CourtServer.Request request) {
        if (!files.containsKey(request.get("filePath"))) {
            return answer("1", "文件不存在");
        }
        JSONObject answer = answer("0", "");
        answer.put("downloadPath", "/tdh-ftp/api/v1/presignedStream?path=" + request.get("filePath"));
        return answer;
    }

    private static JSONObject expired() {
        JSONObject expired = new JSONObject(true);
        expired.put("code", 401);
        expired.put("msg", "登录已过期");
        return expired;
    }

    private static JSONObject data(Object data) {
        JSONObject answer = answer("0", "");
        answer.put("data", data);
        return answer;
    }

    private static JSONObject answer(String code, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }
}
