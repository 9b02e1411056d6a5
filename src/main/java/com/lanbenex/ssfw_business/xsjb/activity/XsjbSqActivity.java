/*
 * Form for sending a new entry against a chosen case. initView must run before initData, because
 * initData writes the user name into applicantText. onActivityResult stores the case picked on
 * another screen and shows its case number. validateInput checks the form, and submitTicket posts
 * it to zxxstj. submitTicket reads selectedCase, which only onActivityResult sets, so a case must
 * have been picked first.
 */
package com.lanbenex.ssfw_business.xsjb.activity;

import android.content.Intent;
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
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class XsjbSqActivity extends BaseActivity {
    private TextView caseNoText;

    private TextView submitButton;

    private TextView applicantText;

    private EditText contentEdit;

    private UserInfo userHelper;

    /**
     * Set only in onActivityResult; its lsh is sent as ahdm, and its ah is what the form shows.
     */
    private WdajListResponse.DataBean selectedCase;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_xsjbsq;
    }

    @Override
    protected void initData() {
        userHelper = new UserInfo(this);
        // The same user name is later sent as both xstgrxm and djrxm.
        applicantText.setText(userHelper.getUserName());
    }

    @Override
    protected void initListener() {
        caseNoText.setOnClickListener(new CaseSelectListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    protected void initView() {
        ImageView backButton = (ImageView) findViewById(ViewIds.back);
        backButton.setOnClickListener(new SqBackListener(this));
        TextView title = (TextView) findViewById(ViewIds.title);
        title.setText("提交线索");
        caseNoText = (TextView) findViewById(ViewIds.tv_ah);
        submitButton = (TextView) findViewById(ViewIds.btn_tj);
        applicantText = (TextView) findViewById(ViewIds.et_sqr);
        contentEdit = (EditText) findViewById(ViewIds.et_sqnr);
    }

    final boolean validateInput() {
        String msg = null;
        // The literal "请选择" is treated the same as an empty case number.
        if (TextUtils.isEmpty(caseNoText.getText().toString())
                || "请选择".equals(caseNoText.getText().toString())) {
            msg = "请选择案号";
        } else if (TextUtils.isEmpty(contentEdit.getText().toString())) {
            msg = "申请内容不能为空";
        } else if (contentEdit.getText().toString().length() >= 240) {
            msg = "申请内容过长";
        }

        // Checks run in order and only the first failure is reported; with both case number and
        // content empty, only the case-number message is toasted.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
            return false;
        } else {
            return true;
        }
    }

    final void submitTicket() {
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.courtCode);
        // fydm and slfy both get the configured court code.
        params.put("slfy", AppConfig.courtCode);
        params.put("sjly", "SSFWAPP");
        params.put("ahdm", selectedCase.getLsh());
        // Only the content passes through EncodeUtil.encode; the name fields are sent as plain
        // text.
        params.put("tgnr", EncodeUtil.encode(contentEdit.getText().toString()));
        params.put("xstgrxm", userHelper.getUserName());
        params.put("djr", userHelper.getUserId());
        params.put("djrxm", userHelper.getUserName());
        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/app/zxxstj", params, new SubmitResponseCallback(this, showLoading));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the case selection screen
        if (resultCode == 100 && requestCode == 101) {
            // data is used directly, so the returning screen must send an Intent holding a
            // WdajListResponse.DataBean under "select".
            selectedCase = (WdajListResponse.DataBean) data.getSerializableExtra("select");
            caseNoText.setText(selectedCase.getAh());
        }
    }
}
