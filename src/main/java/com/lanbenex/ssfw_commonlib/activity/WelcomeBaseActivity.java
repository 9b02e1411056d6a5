/*
 * Runs the start screen as one forward sequence: consent check, optional policy dialog, version
 * request, optional update dialog, then goOn. The last consent time, kept in the private "welcome"
 * preferences, decides whether the dialog shows; the version request's answer or failure decides
 * between goOn and showReminder. Refusing consent skips both the version check and checkLogin and
 * only reports false to onPolicyResult.
 */
package com.lanbenex.ssfw_commonlib.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.R;
import com.lanbenex.ssfw_commonlib.bean.YsZcItemTipData;
import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.core.common.net.HttpClient;
import lib.core.common.util.UserInfo;

/**
 * The start screen: shows the app's background, asks for consent to the privacy policy (again once
 * getPolicyInterval has passed since the last consent), checks the app's version with the server
 * of getServerUrl, then hands on: checkLogin and onPolicyResult with the consent. A server that
 * does not answer (down for maintenance) gets showReminder instead.
 */
public abstract class WelcomeBaseActivity extends BaseActivity {

    /**
     * Key for the last consent time, in milliseconds since the epoch, in the "welcome"
     * preferences.
     */
    private static final String POLICY_TIME = "policyTime";

    protected UserInfo userInfo;
    /**
     * Bound to the main looper, so posted work runs on the UI thread; showReminder clears
     * everything pending on it.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    private SharedPreferences welcomePreferences;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        ((ImageView) findViewById(R.id.bg)).setImageResource(getBackgroundRes());
    }

    @Override
    protected void initData() {
        userInfo = new UserInfo(context);
        welcomePreferences = getSharedPreferences("welcome", MODE_PRIVATE);
        // 0 means consent was never given; it fails the first test below, so the dialog always
        // shows.
        long consented = welcomePreferences.getLong(POLICY_TIME, 0);
        // Consent lasts getPolicyInterval milliseconds: with 86,400,000, a consent 23 hours old
        // skips the dialog and one 25 hours old shows it again. A clock set back before the stored
        // time gives a negative difference, which also counts as still valid.
        if (consented > 0 && System.currentTimeMillis() - consented < getPolicyInterval()) {
            checkVersion();
        } else {
            showPolicy();
        }
    }

    private void showPolicy() {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_welcome_policy);
        // Not cancelable, so back or a tap outside cannot close it; only agree or disagree moves
        // on.
        dialog.setCancelable(false);
        LinearLayout tips = dialog.findViewById(R.id.ll_policy);
        for (YsZcItemTipData tip : getPolicyTips()) {
            TextView text = new TextView(context);
            text.setText(tip.getText());
            text.setTextColor(Color.parseColor("#333333"));
            text.setPadding(0, 8, 0, 8);
            // Entries typed "title" are bold at 16sp, "tip" right-aligned at 12sp, and any other
            // type is body text at 14sp.
            if ("title".equals(tip.getType())) {
                text.setTypeface(Typeface.DEFAULT_BOLD);
                text.setTextSize(16);
            } else if ("tip".equals(tip.getType())) {
                text.setGravity(Gravity.END);
                text.setTextSize(12);
            } else {
                text.setTextSize(14);
            }
            tips.addView(text);
        }
        dialog.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // commit writes synchronously, so the consent time is stored before the version
                // request starts.
                welcomePreferences.edit().putLong(POLICY_TIME, System.currentTimeMillis()).commit();
                checkVersion();
            }
        });
        dialog.findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Disagreeing stores nothing, so the dialog shows again on the next start.
                goOn(false);
            }
        });
        dialog.show();
    }

    /**
     * Asks the server of getServerUrl for the app's released version (an XML answer, as the
     * version service gives it): a newer one than this app's is offered for download; no answer
     * means the service is down for maintenance (showReminder).
     */
    private void checkVersion() {
        Map<String, Object> param = new HashMap<>();
        param.put("app", "诉讼服务");
        HttpClient.post(getServerUrl() + "/mmp/app/service/getVersion", param, new HttpClient.Callback() {
            @Override
            public void onSuccess(String body) {
                String released = element(body, "app-version");
                String local = BaseApplication.getLocalVersion();
                // A missing version on either side (no app-version element, or an unreadable
                // versionName, which comes back as "") counts as up to date, and the start
                // continues.
                if (!TextUtils.isEmpty(released) && !TextUtils.isEmpty(local) && isNewer(released, local)) {
                    offerUpdate(released, element(body, "url"));
                } else {
                    goOn(true);
                }
            }

            @Override
            public void onFailed(String msg) {
                // Any failure ends here; goOn is not called on this path, so checkLogin does not
                // run from it.
                showReminder();
            }
        });
    }

    private static String element(String xml, String name) {
        // Non-greedy with DOTALL: the first element of that name is found even across lines and
        // its text trimmed; null comes back when it is absent, and a null body is matched as
        // empty.
        Matcher matcher = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml == null ? "" : xml);
        return matcher.find() ? matcher.group(1).trim() : null;
    }

    private static boolean isNewer(String released, String local) {
        String[] a = released.split("\\.");
        String[] b = local.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Each dot-separated part keeps only its digits, with leading zeros dropped, so "0",
            // "00" and a missing part all become empty and compare equal.
            String x = i < a.length ? a[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            String y = i < b.length ? b[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            // Comparing lengths first and then the strings orders digit strings numerically
            // without parsing, so parts of any size fit: "10" beats "9" by length, "12" beats "11"
            // by compareTo. Example: 2.10.0 against 2.9.5 is decided at the second part and
            // returns true.
            if (x.length() != y.length()) {
                return x.length() > y.length();
            }
            int c = x.compareTo(y);
            if (c != 0) {
                return c > 0;
            }
        }
        // Equal versions are not newer, so no update is offered.
        return false;
    }

    private void offerUpdate(String version, final String url) {
        final ConfirmDialog dialog = new ConfirmDialog(context, "发现新版本", "新版本" + version + "已发布，是否前往下载？");
        dialog.setConfirmButton("下载", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!TextUtils.isEmpty(url)) {
                    // The link opens in whatever app handles it; with no url the dialog just
                    // closes.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                // The start continues whether or not a download page was opened.
                goOn(true);
            }
        });
        dialog.setCancelButton("以后再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goOn(true);
            }
        });
        dialog.show();
    }

    private void goOn(boolean policyAccepted) {
        if (policyAccepted) {
            checkLogin(true);
        }
        onPolicyResult(policyAccepted);
    }

    /** The service is down for maintenance: the start goes no further. */
    protected void showReminder() {
        // Drops every pending callback and message on mHandler and does nothing else, so the
        // screen stays where it is.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Reached only through goOn after consent, and there always with true.
     */
    protected abstract void checkLogin(boolean policyAccepted);

    protected abstract int getBackgroundRes();

    protected abstract void onPolicyResult(boolean policyAccepted);

    protected abstract List<YsZcItemTipData> getPolicyTips();

    /**
     * Milliseconds a stored consent stays valid before the policy dialog shows again.
     */
    protected abstract long getPolicyInterval();

    /**
     * Base address; the path "/mmp/app/service/getVersion" is appended to it directly.
     */
    protected abstract String getServerUrl();
}
