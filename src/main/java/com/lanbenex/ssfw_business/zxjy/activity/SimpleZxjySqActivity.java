/*
 * Builds a one-field feedback screen: initView binds the back button, title, submit button and
 * content input, initData creates the UserInfo, and initListener attaches the submit listener.
 * validateInput and submitFeedback are package-visible final methods, so the listener classes in
 * this package can reach them through the activity passed to them. submitFeedback posts the
 * encoded text, the stored user details and fixed config values to the yjjysq endpoint.
 * submitButton is assigned only in initView, so initListener throws if it runs first.
 */
package com.lanbenex.ssfw_business.zxjy.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import base.core.util.common.EncodeUtil;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class SimpleZxjySqActivity extends BaseActivity {

    private UserInfo userInfo;

    private TextView submitButton;

    private EditText contentInput;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_simple_zxyjsq;
    }

    @Override
    protected void initData() {
        userInfo = new UserInfo(this);

    }

    @Override
    protected void initListener() {
        // The listener receives this activity, which gives it access to the package-visible
        // validateInput and submitFeedback.
        submitButton.setOnClickListener(new SimpleSubmitClickListener(this));
    }

    @Override
    protected void initView() {
        ImageView backImageView = findViewById(ViewIds.back);

        backImageView.setOnClickListener(new SimpleBackListener(this));

        TextView titleTextView = findViewById(ViewIds.title);
        titleTextView.setText("意见反馈");

        submitButton = findViewById(ViewIds.btn_tj);

        contentInput = findViewById(ViewIds.et_sqnr);
    }

    /**
     * Only rejects empty text: TextUtils.isEmpty checks length, so text made only of spaces
     * passes.
     */
    final boolean validateInput(){
        //校验输入
        //申请内容
        if (TextUtils.isEmpty(contentInput.getText().toString())) {
            ToastUtils.show("申请内容不能为空");
            return false;
        }

        return true;
    }

    final void submitFeedback(){
        Map<String, String> params = new HashMap<>();

        params.put("cid", AppConfig.CID);
        params.put("fydm", AppConfig.FYDM);
        params.put("sfhf", "0");
        params.put("sjly", "SSFWAPP");
        params.put("slfy", AppConfig.FYDM);
        // The category comes from the launching intent; without an "lb" extra the map holds null
        // for it.
        params.put("lb", getIntent().getStringExtra("lb"));
        // The text is sent through EncodeUtil.encode; ZxyjDetailActivity shows stored content
        // through EncodeUtil.decode.
        params.put("nr", EncodeUtil.encode(contentInput.getText().toString()));

        // Identity fields are taken from the stored UserInfo, not from inputs; ZxyjSqActivity
        // instead sends the ID number and phone typed on its form.
        params.put("djr", userInfo.getUserId());
        params.put("xm", userInfo.getName());
        params.put("sfzhm", userInfo.getIdCardNo());
        params.put("lxfs", userInfo.getPhone());

        HttpClient.post(AppConfig.BASE_URL + "/service/yjjysq", params, new SimpleSubmitCallback(this, loadingDialog));
    }
}
