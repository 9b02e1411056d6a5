/*
 * Full application form. initData pre-fills the applicant, a locked ID number, the phone and
 * today's date from UserInfo. initListener attaches click listeners to the case-involvement view,
 * the case-number view and the submit button. A case chosen in another activity comes back through
 * onActivityResult (request 101, result 100) into selectedCase. validateInput and
 * submitApplication read the package-visible hasCase flag: when it is true, a case number is
 * required and the case's lsh is sent as ajlsh.
 */
package com.lanbenex.ssfw_business.zxjy.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import base.core.util.common.DateUtil;
import app.common.lib.util.PhoneUtils;
import base.core.util.common.EncodeUtil;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class ZxyjSqActivity extends BaseActivity {

    private TextView applicantView;

    private EditText phoneInput;

    private EditText idCardInput;

    /**
     * Package-visible, unlike most views here, so listener classes in this package can reach it.
     */
    TextView involvedPartyView;

    private TextView caseNoView;

    private TextView applyTimeView;

    /**
     * Package-visible alongside hasCase for the listener classes in this package.
     */
    RelativeLayout caseRow;

    private EditText contentInput;

    private TextView submitButton;

    private WdajListResponse.DataBean selectedCase;

    private UserInfo userInfo;

    LoadingDialog progressDialog;

    /**
     * Starts false; when true, validation requires a chosen case number and submission adds the
     * selected case's lsh.
     */
    boolean hasCase;

    @Override
    protected int getLayoutId() {

        return LayoutIds.activity_zxyjsq;
    }

    @Override
    protected void initData() {
        userInfo = new UserInfo(this);
        //申请人
        applicantView.setText(userInfo.getName());
        //证件号码
        idCardInput.setText(userInfo.getIdCardNo());
        // Disabled after pre-filling, so the ID number cannot be edited on this screen.
        idCardInput.setEnabled(false);
        //手机号码
        phoneInput.setText(userInfo.getPhone());
        //申请时间
        applyTimeView.setText(DateUtil.format("yyyy-MM-dd"));
    }

    @Override
    protected void initListener() {
        involvedPartyView.setOnClickListener(new InvolvedPartyClickListener(this));

        //选择案号
        caseNoView.setOnClickListener(new CaseNoClickListener(this));

        submitButton.setOnClickListener(new ApplyTimeClickListener(this));


    }


    @Override
    protected void initView() {

        //返回
        ImageView backImageView = findViewById(ViewIds.back);

        backImageView.setOnClickListener(new ZxyjSqBackListener(this));

        TextView titleTextView = findViewById(ViewIds.title);
        titleTextView.setText("意见申请");

        //是否涉及案件
        involvedPartyView = findViewById(ViewIds.tv_sfsa);
        //案号
        caseNoView = findViewById(ViewIds.tv_ah);

        //申请时间
        applyTimeView = findViewById(ViewIds.tv_sqsj);

        submitButton = findViewById(ViewIds.btn_tj);
        //申请人
        applicantView = findViewById(ViewIds.et_sqr);

        //手机号码与身份证号码
        phoneInput = findViewById(ViewIds.et_sjhm);
        idCardInput = findViewById(ViewIds.et_zjhm);

        //申请内容
        contentInput = findViewById(ViewIds.et_sqnr);

        caseRow = findViewById(ViewIds.rl_ah);

    }

    /**
     * Checks run in a fixed order and stop at the first failure, whose message is toasted once:
     * phone, ID presence, ID format, date, content, then the case number only when hasCase is
     * true. For example, an empty phone and empty content show only 手机号码不能为空.
     */
    final boolean validateInput(){
        String toastContent = "";
        //校验输入

        //手机号码
        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            toastContent = "手机号码不能为空";
        }
        //身份证号
        else if (TextUtils.isEmpty(idCardInput.getText().toString())) {
            toastContent = "身份证号不能为空";
        } else if (PhoneUtils.checkIdCard(idCardInput.getText().toString()).length() != 0) {
            toastContent = "身份证号格式不对";
        } else if (TextUtils.isEmpty(applyTimeView.getText().toString()) || "请选择".equals(applyTimeView.getText().toString())) {
            toastContent = "请选择申请时间";
        } else if (TextUtils.isEmpty(contentInput.getText().toString())) {
            toastContent = "申请内容不能为空";
        } else if (hasCase) {
            // The case number must be non-empty and not the "请选择" placeholder.
            if (TextUtils.isEmpty(caseNoView.getText().toString()) || "请选择".equals(caseNoView.getText().toString())) {
                toastContent = "请选择案号";
            } else {
                return true;
            }
        } else {
            return true;
        }

        ToastUtils.show(toastContent);

        return false;
    }

    final void submitApplication(){
        Map<String, String> params = new HashMap<>();

        params.put("cid", AppConfig.CID);
        params.put("fydm", AppConfig.FYDM);
        params.put("sjly", "SSFWAPP");

        // submitApplication assumes selectedCase was set through onActivityResult whenever hasCase
        // is true; if it was not, getLsh throws.
        if (hasCase) {
            //所选案件的流水号
            params.put("ajlsh", selectedCase.getLsh());
        }

        params.put("sfhf", "0");

        params.put("slfy", AppConfig.FYDM);

        params.put("lb", getIntent().getStringExtra("lb"));

        //反馈内容编码
        params.put("nr", EncodeUtil.encode(contentInput.getText().toString()));

        params.put("djr", userInfo.getUserId());
        params.put("xm", userInfo.getName());
        //sfzhm 身份证号码
        params.put("sfzhm", idCardInput.getText().toString());
        //lxfs 联系方式
        params.put("lxfs", phoneInput.getText().toString());

        HttpClient.post(AppConfig.BASE_URL + "/service/yjjysq", params, new ZxyjSqSubmitCallback(this, loadingDialog));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request 101 / result 100 pair is handled; data is then dereferenced without a
        // null check.
        if (resultCode == 100 && requestCode == 101) {
            selectedCase = (WdajListResponse.DataBean) data.getSerializableExtra("select");
            // The view shows the case's ah, while submitApplication sends its lsh.
            caseNoView.setText(selectedCase.getAh());
        }
    }
}
