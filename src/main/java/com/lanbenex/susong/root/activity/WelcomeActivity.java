/*
 * Runs the welcome screen by filling in hooks of WelcomeBaseActivity: privacy policy items, a
 * policy interval, the server base, a reminder page and what happens once the policy result is
 * known. initData also fetches a message. checkLogin silently logs stored users in again unless
 * their auth type is "shoushi" or "zhiwen". On acceptance, after a one-second delay, those two
 * auth types open a check screen for result, and everyone else goes to NewMainActivity; declining
 * kills the process. onActivityResult finishes the check flow, and saveUserInfo writes a login
 * response into the user preferences.
 */
package com.lanbenex.susong.root.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.widget.ImageView;

import lib.core.common.net.HttpClient;
import app.common.lib.util.PhoneUtils;
import com.lanbenex.biometricprompt.shoushiprint.ui.ShoushiPrintActivity;
import com.lanbenex.ssfw_commonlib.activity.CommonWebViewActivity;
import com.lanbenex.ssfw_commonlib.activity.WelcomeBaseActivity;
import com.lanbenex.ssfw_commonlib.bean.YsZcItemTipData;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.root.newmain.activity.NewMainActivity;
import com.lanbenex.susong.root.newmain.bean.UserLoginResponse;
import com.lanbenex.susong.sz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 欢迎页面
 */
public class WelcomeActivity extends WelcomeBaseActivity {

    /**
     * 保存用户登录信息到本地
     */
    @SuppressLint("ApplySharedPref")
    void saveUserInfo(UserLoginResponse.DataBean user) {
        // Writes the login response into the preferences behind userInfo. Role-specific keys
        // depend on statusType, and the keys after the branch are written for every user.
        SharedPreferences.Editor editor = this.userInfo.getPreferences().edit();
        // 用户唯一代码
        editor.putString("xyyhdm", user.getYhdm());
        editor.putString("personalType", user.getPersonalType());
        editor.putString("statusType", user.getStatusType());
        // statusType picks the yhsf label. "fr" also stores organisation name, code and address,
        // and "dlr" stores the law firm and lawyer number.
        if ("fr".equals(user.getStatusType())) {
            editor.putString("yhsf", "法人");
            editor.putBoolean("isLsLogin", false);
            editor.putString("dwmc", user.getOrganizationName());
            editor.putString("dwdm", user.getOrganizationCode());
            editor.putString("yhdz", user.getOrganizationAddress());
        } else if ("dlr".equals(user.getStatusType())) {  // 律师
            editor.putString("yhsf", "律师");
            //  所属单位名称
            editor.putString("dwmc", user.getLawFirmName());
            editor.putString("zyzh", user.getLawyerNumber());
            editor.putBoolean("isLsLogin", true);
        } else if ("flgzz".equals(user.getStatusType())) {
            editor.putString("yhsf", "法律服务工作者");
            editor.putBoolean("isLsLogin", false);
            editor.putString("zyzh", user.getLawyerNumber());
            editor.putBoolean("isLsLogin", true);
        } else {
            // Any other statusType, including null, is stored as 当事人 unless it is "qtdlr".
            if ("qtdlr".equals(user.getStatusType())) {
                editor.putString("yhsf", "其他代理人");
            } else {
                editor.putString("yhsf", "当事人");
            }
            editor.putBoolean("isLsLogin", false);
        }
        editor.putString("yhkl", user.getPassword());
        editor.putString("yhxm", user.getUserName());
        editor.putString("zjhm", user.getIdNumber());
        editor.putString("yhdh", user.getPhone());
        // The phone number is stored under both yhdh and yhsjh.
        editor.putString("yhsjh", user.getPhone());
        editor.putString("email", user.getEmail());
        editor.putString("yzbm", user.getPostcode());
        editor.putString("xinb", user.getGender());
        //实名认证状态
        editor.putString("smrzzt", user.getCertification());
        // 登陆状态
        editor.putBoolean("isLogin", true);
        // commit writes synchronously, so the values are on disk when this returns; the lint
        // suppression on the method covers this choice.
        editor.commit();
    }

    private void login() {
        Map<String, Object> param = new HashMap<>();
        param.put("cid", "YOUR_CLIENT_ID");
        param.put("fydm", "320500");
        // organizationCode is sent only for "fr" users. Every other field comes from the stored
        // session, including the password.
        if ("fr".equals(userInfo.getStatusType())) {  // 法人
            param.put("organizationCode", userInfo.getOrganizationCode());
        }
        param.put("statusType", userInfo.getStatusType());
        param.put("phone", userInfo.getPhone());
        param.put("loginType", "1");
        param.put("password", userInfo.getPassword());

        String url = Constants.SERVICE_IP + "/ssfw/ssfw_app/app/appUserLogin";
        HttpClient.post(url, param, new LoginCallback(this));
    }

    private void fetchMessage() {
        Map<String, Object> param = new HashMap<>();
        String url = Constants.SERVICE_IP + "/wslaapi/common/getMessage";
        // Posts an empty parameter map; MessageCallback receives this activity and an empty
        // string.
        HttpClient.post(url, param, new MessageCallback(this, ""));
    }

    @Override
    protected void checkLogin(boolean policyAccepted) {
        // Users with the "shoushi" or "zhiwen" auth type are not logged in again here;
        // onActivityResult does that after their check succeeds.
        if (userInfo.isLogin() && !"shoushi".equals(userInfo.getAuthType()) &&
                !"zhiwen".equals(userInfo.getAuthType())) {
            login();
        }
    }

    @Override
    protected int getBackgroundRes() {
        return R.mipmap.bg_welcome;
    }

    @Override
    protected void onPolicyResult(boolean ysZc) {
        // Runs 1000 ms after the policy result on mHandler. It then swaps the background and moves
        // the decision onto a fresh two-thread scheduled pool with zero delay.
        mHandler.postDelayed(() -> {
            ((ImageView) findViewById(R.id.bg)).setImageDrawable(getResources().getDrawable(R.mipmap.bg_welcome));
            ScheduledExecutorService scheduledThreadPool = Executors.newScheduledThreadPool(2);
            scheduledThreadPool.schedule(() -> {
                if (ysZc) {
                    Intent intent = null;
                    // 999 is never used as a request code. When neither auth type matches, intent
                    // stays null and the main screen opens directly.
                    int code = 999;
                    if ("shoushi".equals(userInfo.getAuthType())) {
                        intent = new Intent(context, ShoushiPrintActivity.class);
                        intent.putExtra("isCheckMode", true);
                        intent.putExtra("isShowChange", true);
                        intent.putExtra("isShowBack", false);
                        // Request codes 101 and 102 are the ones matched in onActivityResult.
                        code = 101;
                    } else if ("zhiwen".equals(userInfo.getAuthType())) {
                        intent = new Intent(context, FingerCheckActivity.class);
                        code = 102;
                    }
                    if (intent != null) {
                        startActivityForResult(intent, code);
                        return;
                    }
                    startActivity(new Intent(context, NewMainActivity.class));
                    finish();
                } else {
                    // Declining the policy ends the whole process rather than just finishing the
                    // activity.
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                }
            }, 0, TimeUnit.SECONDS);
            // Calling shutdown after scheduling still lets the already queued task run, which is
            // the default for delayed tasks. The pool then terminates.
            scheduledThreadPool.shutdown();
        }, 1000);
    }

    @Override
    protected void initData() {
        super.initData();
        fetchMessage();
    }

    @Override
    protected void showReminder() {
        super.showReminder();
        // After the base reminder, opens the reminder page in CommonWebViewActivity with
        // hiddenBlack set and closes this screen.
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", Constants.SERVICE_IP + "/defend/index.html#/");
        intent.putExtra("title", "温馨提示");
        intent.putExtra("hiddenBlack", true);
        startActivity(intent);
        finish();
    }

    @Override
    protected List<YsZcItemTipData> getPolicyTips() {
        // Order matters: one leading content item, six title/content pairs, then two tip items, 15
        // entries in all.
        List<YsZcItemTipData> list = new ArrayList<>();
        list.add(new YsZcItemTipData("content", PhoneUtils.getString(context, R.string.yszc_top)));
        list.add(new YsZcItemTipData("title", PhoneUtils.getString(context,
                R.string.yszc_title_1)));
        list.add(new YsZcItemTipData("content", PhoneUtils.getString(context,
                R.string.yszc_content_1)));
        list.add(new YsZcItemTipData("title", PhoneUtils.getString(context,
                R.string.yszc_title_device)));
        list.add(new YsZcItemTipData("content", PhoneUtils.getString(context,
                R.string.yszc_content_device)));
        list.add(new YsZcItemTipData("title", PhoneUtils.getString(context,
                R.string.yszc_title_2)));
        list.add(new YsZcItemTipData("content", PhoneUtils.getString(context,
                R.string.yszc_content_2)));
        list.add(new YsZcItemTipData("title", PhoneUtils.getString(context,
                R.string.yszc_title_3)));
        list.add(new YsZcItemTipData("content", PhoneUtils.getString(context,
                R.string.yszc_content_3)));
        list.add(new YsZcItemTipData("title", PhoneUtils.getString(context,
                R.string.yszc_title_4)));
        list.add(new YsZcItemTipData("content", PhoneUtils.getString(context,
                R.string.yszc_content_4)));
        list.add(new YsZcItemTipData("title", PhoneUtils.getString(context,
                R.string.yszc_title_5)));
        list.add(new YsZcItemTipData("content", PhoneUtils.getString(context,
                R.string.yszc_content_5)));
        list.add(new YsZcItemTipData("title", PhoneUtils.getString(context,
                R.string.yszc_title_6)));
        list.add(new YsZcItemTipData("content", PhoneUtils.getString(context,
                R.string.yszc_content_6)));
        list.add(new YsZcItemTipData("tip", PhoneUtils.getString(context, R.string.yszc_zbdw)));
        list.add(new YsZcItemTipData("tip", PhoneUtils.getString(context, R.string.yszc_whdw)));
        return list;
    }

    @Override
    protected long getPolicyInterval() {
        // 48*60*60*1000 = 172,800,000 ms, which fits in an int before being widened to long.
        return 48 * 60 * 60 * 1000; // 2 days
    }

    @Override
    protected String getServerUrl() {
        return Constants.SERVICE_IP;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent;
        // Result 101 from either check counts as success: stored users are logged in again and the
        // main screen opens.
        if ((requestCode == 101 && resultCode == 101) || (requestCode == 102 && resultCode == 101)) {
            if (userInfo.isLogin()) {
                login();
            }
            intent = new Intent(context, NewMainActivity.class);
            startActivity(intent);
            finish();
        } else if ((requestCode == 101 && resultCode == 103) ||
                (requestCode == 102 && resultCode == 103)) {
            userInfo.logout();
            intent = new Intent(context, NewMainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
