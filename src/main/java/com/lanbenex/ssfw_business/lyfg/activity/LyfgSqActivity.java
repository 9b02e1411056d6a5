/*
 * Collects a message about a selected case and posts it to /service/yyfgsq. initView finds the
 * views and builds the CaptchaHelper, initListener attaches the click handlers, and initData fills
 * in the phone number and applicant name from UserInfo. Both initData and validateInput need the
 * fields that initView sets. Picking a case returns through onActivityResult and stores
 * selectedCase, which validateInput requires and submitApply reads.
 */
package com.lanbenex.ssfw_business.lyfg.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import base.core.util.common.DateUtil;
import base.core.util.common.EncodeUtil;
import lib.core.common.util.UserInfo;
import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.CaptchaHelper;

import java.util.HashMap;
import java.util.Map;

public class LyfgSqActivity extends BaseActivity {
	
	private TextView sqrTextView;
	private TextView ahTextView;
	TextView yysjTextView;
	private EditText phoneEdit;
	private EditText contentEdit;
	private WdajListResponse.DataBean selectedCase;
	private UserInfo userHelper;
	RelativeLayout yysjLayout;
	ImageView captchaImage;
	EditText captchaEdit;
	CaptchaHelper captchaHelper;
	/**
	 * 预约时间
	 */
	boolean needAppointment;
	ImageView sfyyfgImage;
	/**
	 * Checks stop at the first failure and show one toast, in this order: case, phone, message,
	 * appointment time when needAppointment is set, captcha present, and captcha matching without
	 * regard to case. For example, with needAppointment true and the time view still reading 请选择,
	 * the toast asks for a time and nothing after it is checked.
	 */
	final boolean validateInput(){
		if(selectedCase == null){
			ToastUtils.showToast("请选择案号");
			return false;
		}
		if(TextUtils.isEmpty(phoneEdit.getText().toString())){
			ToastUtils.showToast("请输入手机号码");
			return false;
		}
		if(TextUtils.isEmpty(contentEdit.getText().toString())){
			ToastUtils.showToast("请输入留言内容");
			return false;
		}
		//判断预约时间不是空值或者提示“请选择”时
		if(needAppointment &&(TextUtils.isEmpty(yysjTextView.getText()) || "请选择".equals(yysjTextView.getText())) ){
			ToastUtils.showToast("请选择预约时间");
			return false;
		}
		if(TextUtils.isEmpty(captchaEdit.getText().toString())){
			ToastUtils.showToast("请输入验证码");
			return  false;
		}
		// A wrong code clears the input and draws a new captcha, so the old code cannot be
		// retried.
		if(!captchaHelper.getCode().equalsIgnoreCase(captchaEdit.getText().toString())){
			ToastUtils.showToast("验证码不正确！");
			captchaEdit.setText("");
			captchaHelper.refresh();
			return  false;
		}
		return true;
	}
	
	/**
	 * Expects validateInput to have passed, since selectedCase supplies lsh and dsrxh.
	 */
	final void submitApply(){
		Map<String,String> map = new HashMap<String,String>();
		map.put("cid",AppConfig.cid);
		map.put("fydm",AppConfig.courtCode);
		map.put("lx", "1");
		map.put("sjly", "SSFWAPP");
		map.put("lsh", selectedCase.getLsh());
		map.put("dsrxh", selectedCase.getDsrxh());
		map.put("sqrdm", userHelper.getUserId());
		map.put("sqrmc", userHelper.getUserName());
		map.put("sjhm", phoneEdit.getText().toString());
		// With an appointment, yyrq comes from the time view's tag, not its shown text; without
		// one, the current time in yyyyMMdd HH:mm:ss format is sent.
		map.put("yyrq", needAppointment?(String)yysjTextView.getTag():DateUtil.getCurrentTime("yyyyMMdd HH:mm:ss"));
		// Only the message text goes through EncodeUtil.encode; the other values are sent as
		// entered.
		map.put("yynr", EncodeUtil.encode(contentEdit.getText().toString()));
		HttpClient.request(AppConfig.serverUrl + "/service/yyfgsq", map, new SubmitCallback(this,loadingDialog));
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.activity_lyfg_sq;
	}

	@Override
	protected void initData() {
		userHelper = new UserInfo(this);
		phoneEdit.setText(userHelper.getPhone());
		sqrTextView.setText(userHelper.getUserName());
		loadingDialog.setMessage("留言提交中...");
		// The Handler is created on the thread running initData, so DelayedInitRunnable runs on
		// that thread's looper after 500 ms.
		new Handler().postDelayed(new DelayedInitRunnable(this), 500);
	}

	@Override
	protected void initListener() {
		ahTextView.setOnClickListener(new CaseSelectClickListener(this));
		findViewById(ViewIds.btn_tj).setOnClickListener(new SubmitClickListener(this));
		captchaImage.setOnClickListener(new CaptchaClickListener(this));
		sfyyfgImage.setOnClickListener(new AppointmentToggleListener(this));
		yysjTextView.setOnClickListener(new AppointmentTimeClickListener(this));
	}

	@Override
	protected void initView() {
        //返回键
        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(new BackClickListener(this));
        TextView title = (TextView) findViewById(ViewIds.title);
        String tmp = getIntent().getStringExtra("title");
        title.setText(TextUtils.isEmpty(tmp) ? "留言法官" : tmp);
		sqrTextView = (TextView) findViewById(ViewIds.tv_sqr);
		ahTextView = (TextView) findViewById(ViewIds.tv_ah);
		yysjTextView =(TextView) findViewById(ViewIds.tv_yysj);
		yysjLayout = (RelativeLayout) findViewById(ViewIds.rl_yysj);
		phoneEdit = (EditText) findViewById(ViewIds.tv_sjh);
		contentEdit = (EditText) findViewById(ViewIds.et_sqnr);
		captchaEdit =(EditText) findViewById(ViewIds.yzm);
		captchaImage = (ImageView) findViewById(ViewIds.img_yzm);
		sfyyfgImage = (ImageView) findViewById(ViewIds.iv_sfyyfg);
		captchaHelper = new CaptchaHelper(this, captchaImage, 4, 4, 20);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//选择案件返回结果
		if(resultCode == 100 && requestCode == 101){
			selectedCase = (WdajListResponse.DataBean) data.getSerializableExtra("select");
			ahTextView.setText(selectedCase.getAh());
			ahTextView.setTag(selectedCase.getLsh());
		}
	}
}
