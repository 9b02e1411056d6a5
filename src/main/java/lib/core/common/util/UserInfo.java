package lib.core.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;

/**
 * The logged-in user as the login screens store it in the preferences file "susong"
 * (see NewLoginActivity.saveLoginInfo): the same store as {@link SharedPreferencesService}, read
 * under the names the screens use. A key that was never written reads as "" (false for flags).
 */
public class UserInfo extends SharedPreferencesService {

    public UserInfo(Context context) {
        super(context);
    }

    public SharedPreferences getPreferences() {
        return getSharedPreferences();
    }

    /** Any stored text value by its key. */
    public String get(String key) {
        return getSharedPreferences().getString(key, "");
    }

    /** 用户姓名 */
    public String getName() {
        return getYhxm();
    }

    public String getUserName() {
        return getYhxm();
    }

    /** 用户名 */
    public String getYhm() {
        return get("yhm");
    }

    /** 用户代码, the user's id on the server */
    public String getUserCode() {
        return getXyyhdm();
    }

    public String getUserId() {
        return getXyyhdm();
    }

    public String getId() {
        return getXyyhdm();
    }

    /** 证件号码 */
    public String getIdNumber() {
        return getZjhm();
    }

    public String getIdCard() {
        return getZjhm();
    }

    public String getIdCardNo() {
        return getZjhm();
    }

    public String getIdCardNumber() {
        return getZjhm();
    }

    public String getIdentNo() {
        return getZjhm();
    }

    public String getSfzhm() {
        return getZjhm();
    }

    /** 手机号, also the login account */
    public String getPhone() {
        return getYhsjh();
    }

    public String getAccount() {
        return getYhsjh();
    }

    /** 用户口令 as stored at login (already encrypted) */
    public String getPassword() {
        return getYhkl();
    }

    /** 查询密码: the 用户口令 the login stores, which my filings (立案查询) query with */
    public String getCxmm() {
        return getYhkl();
    }

    public String getAddress() {
        return getYhdz();
    }

    /** 性别 */
    public String getXinb() {
        return get("xinb");
    }

    public String getGender() {
        return getXinb();
    }

    /** 单位代码 of a legal person (statusType "fr") */
    public String getOrganizationCode() {
        return getDwdm();
    }

    public String getOrgIdNumber() {
        return getDwdm();
    }

    /** 执业证号 of a lawyer or legal worker */
    public String getLawyerNumber() {
        return getZyzh();
    }

    public String getLawyerLicenseNo() {
        return getZyzh();
    }

    public boolean isLawyer() {
        return isLsLogin();
    }

    public boolean isLawyerLogin() {
        return isLsLogin();
    }

    public boolean needChangePassword() {
        return getNeedXgmm();
    }

    /** Whether the lawyer questionnaire is offered; on unless set off. */
    public boolean isQuestionnaireEnabled() {
        return getSharedPreferences().getBoolean("questionnaire", true);
    }

    /** 手势密码 */
    public String getGesturePassword() {
        return getShoushiPassword();
    }

    /** The unlock way chosen: "shoushi" (gesture), "zhiwen" (fingerprint) or "null" (none). */
    public String getLoginType() {
        return getCheckType();
    }

    public void setLoginType(String type) {
        setCheckType(type);
    }

    public String getUnlockType() {
        return getCheckType();
    }

    /** The hint shown on the fingerprint check screen. */
    public String getHintText() {
        return getSharedPreferences().getString("hintText", "请验证指纹");
    }

    /** The lock of the app's start: "shoushi" (gesture), "zhiwen" (fingerprint), else none. */
    public String getAuthType() {
        return getCheckType();
    }

    /** Forgets the login and what was stored with it, as the "me" tab's log out does. */
    public void logout() {
        getSharedPreferences().edit().clear().commit();
    }
}
