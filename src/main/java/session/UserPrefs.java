/*
 * Reads and writes the user's session values in the private "susong" preferences file through a
 * lazily created shared instance. Getters return "" or false when a key is missing. resetAppMenu
 * wipes the file but carries the privacy-policy flag and the menu text across the clear.
 */
package session;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    public static volatile UserPrefs instance;
    public final SharedPreferences prefs;
    // most callers read the preferences under this name
    public final SharedPreferences preferences;

    /**
     * 清空所有参数，保留是否阅读隐私政策标志和用户菜单信息
     */
    @SuppressLint("ApplySharedPref")
    public void resetAppMenu() {
        // Both values are read before the clear, because afterwards they would come back as their
        // defaults.
        boolean isReadYszc = prefs.getBoolean("isReadYszc", false);
        String appMenu = getAppMenu();
        // 清空所有参数
        prefs.edit().clear().commit();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isReadYszc", isReadYszc);
        editor.commit();
        cn.forward.androids.base.a_2.a(prefs, "appMenu", appMenu);
    }

    /**
     * 账号类型
     */
    public String getAccountType() {
        // A missing key yields "", so callers cannot tell an unset value from one stored as empty.
        return prefs.getString("accountType", "");
    }

    /**
     * 用户菜单信息
     */
    public String getAppMenu() {
        return prefs.getString("appMenu", "");
    }

    /**
     * 签名
     */
    public String getQm() {
        return prefs.getString("qm", "");
    }

    /**
     * 用户手机号码
     */
    public String getUserPhone() {
        return prefs.getString("yhsjh", "");
    }

    /**
     * 用户id (the id the login stores, which the screens read)
     */
    public String getUserId() {
        return prefs.getString("userId", "");
    }

    /**
     * 用户姓名
     */
    public String getUserName() {
        return prefs.getString("yhxm", "");
    }

    /**
     * 用户证件号码
     */
    public String getIdCard() {
        return prefs.getString("zjhm", "");
    }

    /**
     * 是否已经登录
     */
    public boolean isLogin() {
        return prefs.getBoolean("isLogin", false);
    }

    /**
     * 是否律师登录
     */
    public boolean isLsLogin() {
        return prefs.getBoolean("isLsLogin", false);
    }

    /**
     * 设置送达地址
     */
    public void setAddress(String address) {
        cn.forward.androids.base.a_2.a(prefs, "sddz", address);
    }

    /**
     * Both fields point at the same object, so writes through either name are visible through the
     * other.
     */
    public UserPrefs(Context context) {
        prefs = context.getSharedPreferences("susong", Activity.MODE_PRIVATE);
        preferences = prefs;
    }

    /**
     * Only the context from the first call opens the file; later calls ignore their argument and
     * return the existing instance.
     */
    public static UserPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (UserPrefs.class) {
                if (instance == null) {
                    instance = new UserPrefs(context);
                }
            }
        }
        return instance;
    }
}
