/*
 * Complaint form built from SingleInputView and SingleSelectView widgets. initView binds them,
 * initData pre-fills the name, ID and phone from UserInfo, and initListener attaches the submit
 * listener and the selector's click listener. loadCourtList posts to app/fydm with its own
 * callback. submitFeedback sends the form to yjjysq, using the selector's code as slfy instead of
 * the configured court code. Both final methods and feeSelect are package-visible, so the listener
 * and callback classes in this package can reach them.
 */
package com.lanbenex.ssfw_business.zxjy.activity;

import android.widget.ImageView;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import app.common.lib.util.PhoneUtils;
import base.core.util.common.EncodeUtil;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.SingleInputView;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

import java.util.HashMap;
import java.util.Map;

public class ZxyjSqActivity_sz extends BaseActivity {

    private SingleInputView nameInput;

    private SingleInputView phoneInput;

    private SingleInputView idCardInput;

    private SingleInputView contentInput;

    /**
     * Its selected code becomes slfy on submit, and its isValid check must pass before submission.
     */
    SingleSelectView feeSelect;

    private TextView submitButton;

    private UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_zxyjsq_sz;
    }

    @Override
    protected void initData() {
        userInfo = new UserInfo(context);

        nameInput.setInputText(userInfo.getName());
        idCardInput.setInputText(userInfo.getIdCardNo());
        phoneInput.setInputText(userInfo.getPhone());
    }

    @Override
    protected void initListener() {
        submitButton.setOnClickListener(new SzSubmitListener(this));

        feeSelect.setOnViewClickListener(new FeeSelectListener(this));
    }

    @Override
    protected void initView() {
        //返回
        ImageView backImageView = findViewById(ViewIds.back);

        backImageView.setOnClickListener(new SzBackListener(this));

        TextView titleTextView = findViewById(ViewIds.title);
        titleTextView.setText("投诉监督");


        nameInput = findViewById(ViewIds.input_xm);

        idCardInput = findViewById(ViewIds.input_sfzhm);

        phoneInput = findViewById(ViewIds.input_lxfs);

        contentInput = findViewById(ViewIds.input_tsnr);

        feeSelect = findViewById(ViewIds.select_fy);

        submitButton = findViewById(ViewIds.btn_tj);
    }

    /**
     * Widgets are checked in on-screen field order and the first failure returns false. This
     * method toasts only for an ID format error and for content longer than 250 characters; other
     * failures depend on each widget's own isValid.
     */
    final boolean validateInput(){
        if (!nameInput.isValid()) {
            return false;
        }

        if (!idCardInput.isValid()) {
            return false;
        }

        // Runs after idCardInput.isValid; any non-empty text returned by checkIdCard means the
        // format was rejected.
        if (PhoneUtils.checkIdCard(idCardInput.getInputText()).length() != 0) {
            ToastUtils.show("身份证号格式不对");

            return false;
        }

        if (!phoneInput.isValid()) {
            return false;
        }

        if (!feeSelect.isValid()) {
            return false;
        }

        if (!contentInput.isValid()) {
            return false;
        }

        // length counts UTF-16 units: 250 Chinese characters pass, 251 fail with 投诉内容文字过长.
        if (contentInput.getInputText().length() > 250) {
            ToastUtils.show("投诉内容文字过长");
            return false;
        }


        return true;
    }

    final void submitFeedback(){
        Map<String, String> params = new HashMap<>();

        params.put("cid", AppConfig.CID);
        params.put("fydm", AppConfig.FYDM);
        params.put("sjly", "SSFWAPP");
        //是否回复
        params.put("sfhf", "0");
        // slfy takes the user's selection here, whereas the other forms send AppConfig.FYDM.
        params.put("slfy", feeSelect.getSelectCode());
        params.put("lb", getIntent().getStringExtra("lb"));
        params.put("nr", EncodeUtil.encode(contentInput.getInputText()));

        params.put("djr", userInfo.getUserId());
        // Name, ID and phone come from the editable inputs; only djr comes from UserInfo.
        params.put("xm", nameInput.getInputText());
        params.put("sfzhm", idCardInput.getInputText());
        params.put("lxfs", phoneInput.getInputText());

        HttpClient.post(AppConfig.BASE_URL + "/service/yjjysq", params, new ZxyjSzSubmitCallback(this, loadingDialog));
    }

    final void loadCourtList(){
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.CID);
        params.put("fydm", AppConfig.FYDM);

        params.put("jb", "2");

        // The dialog is shown before the request starts and handed to ZxyjSzCourtCallback along
        // with this activity.
        loadingDialog.showLoading("加载中...");

        HttpClient.post(AppConfig.BASE_URL + "/ssfw_app/app/fydm", params, new ZxyjSzCourtCallback(this, loadingDialog));
    }
}
