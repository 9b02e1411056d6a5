/*
 * Reads and writes session and settings values in the private preference file "susong", one
 * accessor per key. When a key is absent the getters return a default that differs by key: empty
 * string, false, null, "0" or the text "null", so each caller must test for the right one. Setters
 * commit synchronously and ignore the success flag. Keys that have only a getter here can be set
 * only through the raw object returned by getSharedPreferences.
 */
package com.lanbenex.ssfw_commonlib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesService {
    /**
     * Opened once in the constructor and shared by every accessor; instances built in the same app
     * open the same named file, so a value set through one is seen by all.
     */
    private SharedPreferences spf;

    public SharedPreferencesService(Context context) {
        spf = context.getSharedPreferences("susong", Context.MODE_PRIVATE);
    }

    /**
     * Exposes the underlying preferences, the only way in this class to write keys such as token,
     * zjhm or yhsjh that have no setter.
     */
    public SharedPreferences getSharedPreferences() {
        return spf;
    }

    public boolean isLogin() {
        return spf.getBoolean("isLogin", false);
    }

    public boolean isLsLogin() {
        return spf.getBoolean("isLsLogin", false);
    }

    public boolean isAjLogin() {
        return spf.getBoolean("isAjLogin", false);
    }

    public String getXyyhdm() {
        return spf.getString("xyyhdm", "");
    }

    public String getZjhm() {
        return spf.getString("zjhm", "");
    }

    public String getYhkl() {
        return spf.getString("yhkl", "");
    }

    public String getYhxm() {
        return spf.getString("yhxm", "");
    }

    public String getDwmc() {
        return spf.getString("dwmc", "");
    }

    public String getDwdm() {
        return spf.getString("dwdm", "");
    }

    public String getEmail() {
        return spf.getString("email", "");
    }

    public String getYhdz() {
        return spf.getString("yhdz", "");
    }

    public String getXzqh() {
        return spf.getString("xzqh", "");
    }

    public String getYzbm() {
        return spf.getString("yzbm", "");
    }

    public String getYhxb() {
        // Reads the key "xinb", so whatever writes this value must use that key, not "yhxb".
        return spf.getString("xinb", "");
    }

    public String getCsrq() {
        return spf.getString("csrq", "");
    }

    public String getZyzh() {
        return spf.getString("zyzh", "");
    }

    public String getYhsjh() {
        return spf.getString("yhsjh", "");
    }

    public boolean isReceiveMsg() {
        return spf.getBoolean("isReceiveMsg", false);
    }

    public String getToken() {
        return spf.getString("token", "");
    }

    public String getConfigVer() {
        return spf.getString("config", "");
    }

    public void setConfigVer(String str) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("config", str);
        // commit() writes on the calling thread and blocks until the file is saved; the boolean it
        // returns is dropped here and in every other setter.
        editor.commit();
    }

    public void setAJLogin(boolean isAjLogin) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putBoolean("isAjLogin", isAjLogin);
        editor.commit();
    }

    public String lbtAddress() {
        // Returns null, not an empty string, when unset; the lbtbtAddress, lbturlAddress,
        // lbturlLsh, lbts and bk getters behave the same way.
        return spf.getString("lbtAddress", null);
    }

    public void setUrl(String str) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("lbtAddress", str);
        editor.commit();
    }

    public String lbtbtAddress() {
        return spf.getString("lbtbtAddress", null);
    }

    public void setbtUrl(String str) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("lbtbtAddress", str);
        editor.commit();
    }

    public String lbturlAddress() {
        return spf.getString("lbturlAddress", null);
    }

    public void seturlUrl(String url) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("lbturlAddress", url);
        editor.commit();
    }

    public String lbturlLsh() {
        return spf.getString("lbturlLsh", null);
    }

    public void setlbtUrlLsh(String lbtUrlLsh) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("lbturlLsh", lbtUrlLsh);
        editor.commit();
    }

    public void setYhkl(String str) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("yhkl", str);
        editor.commit();
    }

    public void setLogin(boolean isLogin) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putBoolean("isLogin", isLogin);
        editor.commit();
    }


    public String getLunBoTu() {
        return spf.getString("lbts", null);
    }

    public void setLunBoTu(String str) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("lbts", str);
        editor.commit();
    }

    public String getBk() {
        return spf.getString("bk", null);
    }

    public void setBK(String url) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("bk", url);
        editor.commit();
    }

    public String getFydm() {
        return spf.getString("fydm", "");
    }

    public void setFydm(String fydm) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("fydm", fydm);
        editor.commit();
    }

    /**
     * Reads the same "isLogin" key as isLogin(), so the two always return the same value.
     */
    public boolean getIsLogin() {
        return spf.getBoolean("isLogin", false);
    }

    public boolean getNeedXgmm() {
        return spf.getBoolean("needXgmm", false);
    }

    public boolean getIsReadSignature() {
        return spf.getBoolean("isReadSignature", false);
    }

    public String getSmrzzt() {
        // Defaults to "0" when unset; setSmrzSuccess is the only method here that writes this key,
        // and it stores "2".
        return spf.getString("smrzzt", "0");
    }

    public String getStatusType() {
        return spf.getString("statusType", "0");
    }

    public String getPersonalType() {
        return spf.getString("personalType", "0");
    }

    public void setSmrzSuccess() {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("smrzzt", "2");
        editor.commit();
    }

    public String getYhsf() {
        return spf.getString("yhsf", "");
    }

    public void setShoushiPassword(String psw) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("shoushiPassword", psw);
        editor.commit();
    }

    public String getShoushiPassword() {
        return spf.getString("shoushiPassword", "");
    }

    public void setCheckType(String type) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("checkType", type);
        editor.commit();
    }

    public String getCheckType() {
        // Falls back to the four-character text "null" rather than a null reference, so an unset
        // value must be tested with "null".equals(...).
        return spf.getString("checkType", "null");
    }
}
