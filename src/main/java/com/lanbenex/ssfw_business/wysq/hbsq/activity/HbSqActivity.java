/*
 * Drives the avoidance application form: pick a case, applicant, target type and target, enter a
 * reason and date, attach files, then submit. initData loads base settings through getBasicInfo.
 * Picking a case returns through onActivityResult, which records the court code, fetches the
 * people for that case and clears the choices tied to the old case. Attachment rows are built from
 * attachConfigs and all share picListMap, keyed by each attachment's "name", while uploads run on
 * a background thread in HbSqUploadRunnable. checkInput reports the first failing rule, and submit
 * does no checking of its own before posting to /avoidApply/save.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_business.wysq.hbsq.bean.HbBaseSelectDataRequest;
import com.lanbenex.ssfw_business.wysq.hbsq.bean.HbSqRequest;
import com.lanbenex.ssfw_business.wysq.hbsq.bean.HbrListRequest;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.MaterialSelectView;
import com.lanbenex.ssfw_commonlib.ui.SingleInputView;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HbSqActivity extends BaseActivity {

	static final String TAG = "HbSqActivity";

	SingleSelectView selectSqr, selectHbrlx, selectHbr;
	SingleSelectView selectAh;
	private SingleSelectView selectSqsj;
	private SingleInputView inputHbly;
	private TextView btnSubmit;

	/**
	 * Bound to the looper of the thread that constructs the activity, which for an activity is the
	 * main thread.
	 */
	Handler handler = new Handler();
	/**
	 * Maps each attachment's name to its picked file list; every MaterialSelectView built in
	 * buildAttachmentViews gets this same map, and checkInput reads it back by the same names.
	 */
	Map<String, List<String>> picListMap = new HashMap<>();

	/**
	 * One map per attachment kind, read with the keys "name" and "isMust"; an isMust of "1" marks
	 * the attachment required, and any other value or none leaves it optional.
	 */
	List<HashMap<String, String>> attachConfigs = new ArrayList<HashMap<String, String>>();
	private LinearLayout attachmentContainer;

	/**
	 * 上传一份附件
	 * 
	 * @param selectView
	 * @param clid
	 * @param picPath
	 * @param fName
	 */
	final void uploadFile(final MaterialSelectView selectView,
			final String picPath, final String clid, final String fName) {
		// The dialog is shown before the thread starts so it covers the whole upload, and the
		// transfer itself runs off the main thread inside HbSqUploadRunnable.
		loadingDialog.show();
		loadingDialog.setMessage("上传中...");
		new Thread(new HbSqUploadRunnable(this, fName, clid, selectView, picPath)).start();
	}

	HashMap<String, List<TsdmResponse.DataBean>> dataMap;
	UserInfo userInfo;

	/**
	 * Asks the server for the people that may be named for case ah; the party type comes from
	 * isLawyer, and the lookup carries the user's id number.
	 */
	private void loadPeople(String ah) {
		HbrListRequest request = new HbrListRequest();
		request.setAhdm(ah);
		request.setFqly(userInfo.isLawyer() ? "SSFWAPPLS" : "SSFWAPPDSR");
		request.setSfzhm(userInfo.getIdNumber());

		loadingDialog.setMessage("获取数据中...");
		HttpClient.post(AppConfig.BASE_URL + "/avoidApply/getAvoidablePeopleByCase",
                JSON.toJSONString(request),
				new HbrListCallback(
						HbSqActivity.this, loadingDialog));

	}

	/**
	 * 检查输入
	 */
	final boolean checkInput() {
		// Checks run in form order and stop at the first failure, so a call reports only one
		// problem.
		if (!selectAh.isValid()) {
			return false;
		}
		if (!selectSqr.isValid()) {
			return false;
		}
		if (!inputHbly.isValid()) {
			return false;
		}
		// Length is counted in chars: 50 passes, while 51 shows a toast and fails.
		if (inputHbly.getInputText().length() > 50) {
			ToastUtils.show("请求文字过长");
			return false;
		}
		if (!selectSqsj.isValid()) {
			return false;
		}
		if (!selectHbrlx.isValid()) {
			return false;
		}
		if (!selectHbr.isValid()) {
			return false;
		}
		for (HashMap<String, String> map : attachConfigs) {
			if ("1".equals(map.get("isMust"))) {
				// A required attachment passes only when its list in picListMap holds more than
				// one entry; with zero or one entry a toast names it and the check fails.
				if (picListMap.get(map.get("name")).size() > 1) {
					continue;
				}
				ToastUtils.show("请上传" + map.get("name"));
				return false;
			}
		}
		return true;
	}

	/**
	 * 提交
	 */
	final void submit() {

		HbSqRequest request = new HbSqRequest();
		// Sends appendices exactly as it stands when submit runs; this method adds nothing to it.
		request.setAvoidAppendiceVOS(appendices);
		request.setSqrxm(selectSqr.getSelectText());
		request.setHbly(inputHbly.getInputText());
		request.setFqly(userInfo.isLawyer() ? "SSFWAPPLS" : "SSFWAPPDSR");
		request.setSqrq(selectSqsj.getSelectText());
		// courtCode is set only in onActivityResult, so it belongs to the case picked last.
		request.setFydm(courtCode);
		request.setAhdm(selectAh.getSelectCode());
		// The applicant's select code holds an id number, as initData sets it for non-lawyers.
		request.setSqrzjhm(selectSqr.getSelectCode());
		request.setXyyhdm(userInfo.getUserCode());
		request.setHbrlx(selectHbrlx.getSelectCode());
		request.setHbrxm(selectHbr.getSelectText());
		request.setHbrdm(selectHbr.getSelectCode());

		loadingDialog.setMessage("申请中...");
		HttpClient.post(AppConfig.BASE_URL + "/avoidApply/save",
                JSON.toJSONString(request),
				new HbSqSaveCallback(
						HbSqActivity.this, loadingDialog));
	}

	/**
	 * 获取回避申请的基础数据
	 */
	private void loadBasicInfo() {
		// Requests the "hbsq" settings for the user's party type; HbBasicInfoCallback receives the
		// reply together with the loading dialog.
		HbBaseSelectDataRequest request = new HbBaseSelectDataRequest();
		request.setOriginating(userInfo.isLawyer() ? "SSFWAPPLS" : "SSFWAPPDSR");
		request.setType("hbsq");
		loadingDialog.setMessage("获取数据中...");
		HttpClient.post(AppConfig.BASE_URL + "/avoidApply/getBasicInfo", JSON.toJSONString(request), new HbBasicInfoCallback(HbSqActivity.this, loadingDialog));
	}

	final void buildAttachmentViews() {
		// Existing rows are removed first so a rebuild does not duplicate them; each config then
		// gets one single-choice row whose list is read from picListMap by name.
		attachmentContainer.removeAllViews();
		for (HashMap<String, String> map : attachConfigs) {
			final MaterialSelectView selectView = new MaterialSelectView(
					this, map.get("name"), picListMap, true);
			selectView.setIsCanDuoxuan(false);
			if ("1".equals(map.get("isMust"))) {
				selectView.setRequired();
			}
			selectView.setOnSelectItemCallBack(new HbSqSelectItemCallback(this, selectView, map));
			selectView.setOnDelItemCallBack(new HbSqDelItemCallback(this));
			selectView.setPicList(picListMap.get(map.get("name")));
			attachmentContainer.addView(selectView);
		}

	}

	private String courtCode;
	ArrayList<HbSqRequest.AvoidAppendiceVOSBean> appendices = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return LayoutIds.activity_hbsq;
	}

	@Override
	protected void initData() {
		// userInfo must exist before loadBasicInfo runs, since it reads isLawyer; selectSqr must
		// already have been found by initView.
		userInfo = new UserInfo(context);
		loadBasicInfo();
		if (!userInfo.isLawyer()) {
			// Prefills the applicant with the user's own name as text and id number as code.
			selectSqr.setSelectValue(userInfo.getName(), userInfo.getIdNumber());
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles only result 100 for request 101, and data is then expected to carry a
		// WdajListResponse.DataBean under "select".
		if (resultCode == 100 && requestCode == 101) {
			WdajListResponse.DataBean dataBean = (WdajListResponse.DataBean) data.getSerializableExtra("select");
			courtCode = dataBean.getFydm();
			// The case's lsh becomes the select code, so it is the value that loadPeople and
			// submit's ahdm receive.
			selectAh.setSelectValue(dataBean.getAh(), dataBean.getLsh());

			loadPeople(dataBean.getLsh());
			if (userInfo.isLawyer()) {
				// For a lawyer the applicant choice is cleared along with the case; a non-lawyer
				// keeps the entry prefilled in initData.
				selectSqr.clearSelect();
			}
			selectHbrlx.clearSelect();
			// Target type and target are reset on every handled case change.
			selectHbr.clearSelect();
		}
	}

	@Override
	protected void initView() {

		ImageView back = (ImageView) findViewById(ViewIds.back);
		back.setOnClickListener(new HbSqBackClickListener(this));
		TextView title = (TextView) findViewById(ViewIds.title);
		title.setText("回避申请");

		btnSubmit = (TextView) findViewById(ViewIds.btn_tj);
		selectAh = (SingleSelectView) findViewById(ViewIds.select_ah);
		selectSqr = (SingleSelectView) findViewById(ViewIds.select_sqr);
		selectSqsj = (SingleSelectView) findViewById(ViewIds.select_sqsj);
		selectHbrlx = (SingleSelectView) findViewById(ViewIds.select_hbrlx);
		selectHbr = (SingleSelectView) findViewById(ViewIds.select_hbr);
		inputHbly = (SingleInputView) findViewById(ViewIds.input_hbly);

		attachmentContainer = (LinearLayout) findViewById(ViewIds.ll_cl_root);
	}

	@Override
	protected void initListeners() {

		selectAh.setOnViewClickListener(new HbSqAhClickListener(this));

		selectSqr.setOnViewClickListener(new HbSqSqrClickListener(this));

		selectHbrlx.setOnViewClickListener(new HbSqHbrlxClickListener(this));

		selectHbrlx.setOnItemSelectFinishListener(new HbSqHbrlxSelectListener(this));

		selectHbr.setOnViewClickListener(new HbSqHbrClickListener(this));

		btnSubmit.setOnClickListener(new HbSqSubmitClickListener(this));
	}

}
