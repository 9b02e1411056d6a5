/*
 * Shows and edits the signed-in user's profile: initView binds the widgets, initData fills them
 * from a UserInfo session object, and initListener attaches the gender, save, back and
 * real-name-auth handlers. The session's lawyer flag decides which of two optional rows appears.
 * Saving writes three values to the session's SharedPreferences and posts a parameter map to the
 * server, partly from the session and partly from the edit boxes. The shared loadingDialog is
 * handed to each request callback. A result coming back from the real-name-auth screen triggers a
 * second request that reports the new status.
 */
package com.lanbenex.susong.root.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.susong.root.config.AppSession;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.sz.R;
import lib.core.common.net.HttpClient;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends BaseActivity, which supplies context, loadingDialog and the getLayoutId, initView,
 * initData and initListener hooks overridden here.
 */
public class YhxxActivity extends BaseActivity {
    private TextView yhsymble;
    private EditText yhxm;
    private EditText zjhm;
    private EditText sjhm;
    private EditText email;
    private EditText mailnum;
    private EditText zyzh;
    private EditText addr;
    RadioButton male;
    RadioButton female;
    private TextView saveBtn;
    /**
     * Read by saveLocalInfo and updateUserInfo exactly as it stands when they run, and null if
     * nothing has assigned it yet.
     */
    String gender;
    private LinearLayout ll_zyzh;
    private LinearLayout ll_smrz;
    private RadioGroup sex;

    /**
     * Status label and the link that starts real-name auth; the link's visibility is written both
     * in initData and in initListener, so whichever runs later decides it.
     */
    TextView tv_smrz_zt;
    TextView tv_ljrz;

    @Override
    protected int getLayoutId() {
        // The layout must contain every id looked up in initView, since a missing id gives a null
        // field and the first use of it throws.
        return R.layout.activity_yhxx;
    }

    /**
     * Dereferenced by the save, update and status methods, so initData must run before any of
     * them.
     */
    UserInfo userSession;

    @Override
    protected void initData() {
        // Every widget used below is assigned only in initView, so that must already have run or
        // these calls throw.
        userSession = new UserInfo(context);
        boolean lawyer = userSession.isLawyer();
        // Lawyers never see the real-name row; the same flag is checked again further down to show
        // the ll_zyzh row instead.
        if (lawyer) {
            ll_smrz.setVisibility(View.GONE);
        } else {
            ll_smrz.setVisibility(View.VISIBLE);
            // Status "2" shows blue text and hides the link, "1" shows red text and hides it, and
            // anything else, null included, shows red text with the link visible; equals on the
            // literal keeps a null status from throwing.
            if ("2".equals(userSession.getSmrzzt())) {
                tv_smrz_zt.setText("已认证");
                tv_smrz_zt.setTextColor(Color.parseColor("#0085CF"));
                tv_ljrz.setVisibility(View.GONE);
            } else if ("1".equals(userSession.getSmrzzt())) {
                tv_smrz_zt.setText("未认证");
                tv_smrz_zt.setTextColor(Color.parseColor("#ff0000"));
                tv_ljrz.setVisibility(View.GONE);
            } else {
                tv_smrz_zt.setText("未认证");
                tv_smrz_zt.setTextColor(Color.parseColor("#ff0000"));
                tv_ljrz.setVisibility(View.VISIBLE);
            }
        }
        yhsymble.setText(userSession.getYhm());

        yhxm.setText(userSession.getYhxm());
        // Puts the cursor after the filled-in text so typing continues at the end.
        yhxm.setSelection(yhxm.getText().toString().length());
        zjhm.setText(userSession.getZjhm());
        sjhm.setText(userSession.getYhsjh());
        email.setText(userSession.getEmail());
        mailnum.setText(userSession.getYzbm());
        addr.setText(userSession.getYhdz());
        // Accepts either a coded value or a Chinese word for each gender; if none of the four
        // checks matches, neither button is checked here and the group keeps its layout default.
        if ("09_00003-1".equals(userSession.getXinb())) {
            male.setChecked(true);
        } else if ("09_00003-2".equals(userSession.getXinb())) {
            female.setChecked(true);
        } else if ("男性".equals(userSession.getXinb()) || "男".equals(userSession.getXinb())) {
            male.setChecked(true);
        } else if ("女性".equals(userSession.getXinb()) || "女".equals(userSession.getXinb())) {
            female.setChecked(true);
        }
        // Only lawyers get the ll_zyzh row and its filled value; for others the row is hidden and
        // zyzh is left empty.
        if (userSession.isLawyer()) {
            ll_zyzh.setVisibility(View.VISIBLE);
            zyzh.setText(userSession.getZyzh());
        } else {
            ll_zyzh.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Each handler is built with this activity; what it does on click or check change lies in
        // the listener classes.
        sex.setOnCheckedChangeListener(new GenderCheckedListener(this));
        saveBtn.setOnClickListener(new SaveClickListener(this));

        // When the flag is set the link is shown even if initData hid it for a user whose status
        // is "1" or "2".
        if (AppSession.realNameAuthEnabled) {
            tv_ljrz.setVisibility(View.VISIBLE);
            tv_ljrz.setOnClickListener(new RealNameAuthClickListener(this));
        } else {
            tv_ljrz.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        ImageView back = (ImageView) findViewById(R.id.back);
        ((TextView) findViewById(com.airbnb.lottie.R.id.title)).setText("我的信息");
        back.setOnClickListener(new BackClickListener(this));
        yhsymble = (TextView) findViewById(R.id.yhsymble);


        tv_smrz_zt = findViewById(R.id.tv_smrz_zt);
        tv_ljrz = findViewById(R.id.tv_ljrz);
        yhxm = (EditText) findViewById(R.id.yhxm);
        zjhm = (EditText) findViewById(R.id.zjhm);
        sjhm = (EditText) findViewById(R.id.sjhm);
        email = (EditText) findViewById(R.id.email);
        mailnum = (EditText) findViewById(R.id.mailnum);
        addr = (EditText) findViewById(R.id.addr);
        sex = (RadioGroup) findViewById(R.id.sex);
        male = (RadioButton) findViewById(R.id.male);
        female = (RadioButton) findViewById(R.id.female);
        saveBtn = (TextView) findViewById(R.id.saveBtn);
        ll_zyzh = (LinearLayout) findViewById(R.id.ll_zyzh);
        ll_smrz = (LinearLayout) findViewById(R.id.ll_smrz);

        zyzh = (EditText) findViewById(R.id.zyzh);

        // The same dialog is handed to both request callbacks, so this message is what appears
        // while either request runs.
        loadingDialog.setMessage("正在提交...");
    }

    // 保存至本地文件
    final void saveLocalInfo() {
        // Writes into the session's own preferences, so the next UserInfo read sees these values.
        SharedPreferences.Editor sp = userSession.getPreferences().edit();
        sp.putString("email", email.getText().toString());
        sp.putString("yzbm", mailnum.getText().toString());
        // Only email, postcode and gender are stored; passing null for gender removes the "xinb"
        // key instead of storing a value.
        sp.putString("xinb", gender);

        // commit writes synchronously and returns whether it succeeded; that result is ignored
        // here.
        sp.commit();
    }

    // 更新用户信息
    final void updateUserInfo() {
        Map<String, Object> params = new HashMap<>();

        // These first two entries are fixed literals, the same on every request.
        params.put("cid", "CLIENT_ID");
        params.put("fydm", "320500");
        params.put("statusType", userSession.getStatusType());
        // The phone number comes from the session, not from the sjhm box, so an edit there is not
        // sent.
        params.put("phone", userSession.getYhsjh());
        params.put("organizationCode", userSession.getOrganizationCode());
        // Sent as whatever gender holds at call time, possibly null.
        params.put("gender", gender);
        params.put("postcode", mailnum.getText().toString());
        params.put("email", email.getText().toString());

        // The endpoint is the configured server address with a fixed path appended.
        String url = Constants.SERVICE_IP + "/ssfw/ssfw_app/app/updateUserInfo";
        // The callback gets this activity and loadingDialog, and it handles the reply.
        HttpClient.request(url, params, new UserInfoUpdateCallback(this, loadingDialog));

    }


    private void updateSmrzStatus() {
        Map<String, Object> params = new HashMap<>();

        // Both values come from the session rather than the edit boxes, so unsaved edits to the
        // name or ID fields are not sent.
        params.put("xm", userSession.getYhxm());
        params.put("zjhm", userSession.getZjhm());
        String url = Constants.SERVICE_IP + "/ssfw/app/updateSmrzzt";

        HttpClient.request(url, params, new SmrzUpdateCallback(this, loadingDialog));

    }

    // 实名认证返回：101 为请求码，100 表示认证成功
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results for any other request code are ignored; for 101, every result code except 100,
        // including the platform's RESULT_OK (-1) and RESULT_CANCELED (0), shows the failure
        // toast.
        if (requestCode == 101) {
            if (resultCode == 100) {
                updateSmrzStatus();
            } else {
                ToastUtils.show("认证失败");
            }
        }
    }
}
