/*
 * Binds a case to the signed-in user from an account, password and captcha form. submitBind
 * chooses the endpoint and the identity fields by whether the user is a lawyer, shows a loading
 * dialog, and hands that dialog to the callback. The captcha image first loads 500 ms after
 * initData, reloads when tapped, and clearCaptchaInput empties the field and reloads the image.
 */
package com.lanbenex.ssfw_business.wdaj.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import lib.core.common.net.HttpClient;
import lib.core.common.util.UserInfo;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.CaptchaHelper;

import java.util.HashMap;
import java.util.Map;

public class BindAjActivity extends BaseActivity {

    EditText accountInput;
    EditText passwordInput;
    EditText captchaInput;
    private TextView confirmButton; // 确定绑定
    ImageView captchaImage;
    CaptchaHelper captchaLoader;

    /**
     * A lawyer sends zyzh (lawyer number) to yb_glaj. Anyone else sends sfzhm (id number) to
     * dsrAjbd. cxzh and cxmm are the values returned by getText().
     */
    final void submitBind() {
        UserInfo info = new UserInfo(context);
        Map<String, Object> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.courtCode);
        params.put("cxzh", accountInput.getText());
        params.put("cxmm", passwordInput.getText());
        params.put(info.isLawyer() ? "zyzh" : "sfzhm",
                info.isLawyer() ?
                        info.getLawyerNumber() : info.getIdNumber());
        params.put("xinm", info.getUserName());
        params.put("lxdh", info.getPhone());
        String url = info.isLawyer() ?
                AppConfig.serverUrl + "/ssfw_app/app/yb_glaj" :
                AppConfig.serverUrl + "/ssfw_app/app/dsrAjbd";
        // The loading dialog opens before the request and goes to BindCaseCallback, which can
        // close it.
        loadingDialog.showLoading("关联案件中...");
        HttpClient.request(url, params, new BindCaseCallback(this, loadingDialog));
    }


    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_bind_aj;
    }

    @Override
    protected void initData() {
        // Built over captchaImage, so initView must already have found that view.
        captchaLoader = new CaptchaHelper(context,
                captchaImage, 4, 4, 20);
        // The first load is deferred by 500 ms through a Handler on the current thread's looper.
        new Handler().postDelayed(new BindCaptchaLoadTask(this), 500);
        captchaImage.setOnClickListener(new BindCaptchaClickListener(this));
    }

    @Override
    protected void initListener() {
        confirmButton.setOnClickListener(new BindConfirmListener(this));
    }

    /**
     * Clearing the typed answer along with loading a new image keeps an old answer from being sent
     * with a new image.
     */
    public void clearCaptchaInput() {
        captchaInput.setText("");
        captchaLoader.refresh();
    }

    /**
     * Finds the views whose fields initData and initListener read, so it must run before them.
     */
    @Override
    protected void initView() {
        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(new BindBackListener(this));
        TextView title = findViewById(ViewIds.title);
        String titlePlain = getIntent().getStringExtra("title");
        title.setText(TextUtils.isEmpty(titlePlain) ? "案件绑定" : titlePlain);
        confirmButton = findViewById(ViewIds.tv_qr);
        accountInput = findViewById(ViewIds.et_zh);
        passwordInput = findViewById(ViewIds.et_mm);
        captchaInput = findViewById(ViewIds.et_yzm);
        captchaImage = findViewById(ViewIds.img_yzm);
    }
}
