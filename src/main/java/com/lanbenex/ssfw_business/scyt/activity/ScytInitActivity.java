/*
 * Walks the user through a questionnaire, then collects a signature and saves the answers.
 * initData shows an info fragment that is not put on the back stack. showFirstItem and
 * collectAnswers then replace it with one ScytInitFragment per entry of initResponse's data, each
 * pushed onto the back stack. Answers build up in saveRequest. The last page starts
 * downloadSignature. A result with request 100 and result 101 supplies a signature file, which is
 * stored as base64 before saveRecord posts the encrypted request. onBackStackChanged keeps the
 * title and currentIndex in step with the page on top.
 */
package com.lanbenex.ssfw_business.scyt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import app.shared.module.StringIds;
import com.lanbenex.ssfw_business.scyt.data.ScytData;
import lib.core.common.net.HttpClient;
import app.shared.lib.util.EncryptUtils;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.scyt.bean.ScytInitResponse;
import com.lanbenex.ssfw_business.scyt.bean.ScytSaveRequest;
import com.lanbenex.ssfw_business.signature.bean.DownloadSignRequest;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ScytInitActivity extends BaseActivity implements View.OnClickListener, FragmentManager.OnBackStackChangedListener {
	private TextView titleText;
	private UserInfo userHelper;
	private FragmentManager fragmentManager;

	/**
	 * Number of question pages; valid page indexes run from 0 to itemCount - 1.
	 */
	private int itemCount;
	/**
	 * Index of the page on screen. showItem does not set it; onBackStackChanged sets it after each
	 * push or pop, and collectAnswers advances from it.
	 */
	private int currentIndex;

	private ScytInitResponse initResponse;
	ScytSaveRequest saveRequest;

	@Override
	protected int getLayoutId() {
		return LayoutIds.activity_scyt_init;
	}

	@Override
	protected void initData() {
		userHelper = new UserInfo(context);
		saveRequest = new ScytSaveRequest();
		// The certificate-type code is fixed, and the ID number comes from the stored user info.
		// Both are set before any answers are added.
		saveRequest.setSfzjzl("09_00015-1");
        saveRequest.setSfzhm(userHelper.getIdCard());

		fragmentManager = getSupportFragmentManager();
		fragmentManager.addOnBackStackChangedListener(this);

		if (getIntent() != null) {
			initResponse = (ScytInitResponse) getIntent().getSerializableExtra("data");
			// If the "data" extra is missing, initResponse is null and hasData() throws. When
			// there is no data, itemCount stays 0 and showItem never shows a page.
			if (initResponse.hasData()) {
				itemCount = initResponse.getData().size();

				showInfoFragment();
			}
		}
	}

	@Override
	protected void initEvent() {
		findViewById(ViewIds.back).setOnClickListener(this);
	}

	@Override
	protected void initView() {
		titleText = (TextView) findViewById(ViewIds.title);
	}

	public ScytSaveRequest getSaveRequest() {
		return saveRequest;
	}

	// -------添加第一个界面（基本信息）------//
	public void showFirstItem() {
		currentIndex = 0;
		showItem(currentIndex);
	}

	// -------收集每个界面选择的内容------//
	/**
	 * @param isLast    是否是最后一个
	 * @param answers   调查问题与回答
     */
	public void collectAnswers(boolean isLast, Map<ScytInitResponse.Question, String> answers) {
		// Answers replace earlier ones for the same question; an empty or null map adds nothing but still moves
		// on.
		if (answers != null && answers.size() > 0) {
			// The answer list is created lazily on the first non-empty batch.
			if (saveRequest.getZxccjdMxs() == null) {
				saveRequest.setZxccjdMxs(new ArrayList<ScytSaveRequest.Item>());
			}
			for (Map.Entry<ScytInitResponse.Question, String> entry : answers.entrySet()) {
				ScytInitResponse.Question question = entry.getKey();
				String answer = entry.getValue();
				// Iterator.remove deletes earlier entries whose mxlb equals this question's wtdm
				// without a ConcurrentModificationException. Entries with a null mxlb are always
				// kept.
				for (Iterator<ScytSaveRequest.Item> it = saveRequest.getZxccjdMxs().iterator(); it.hasNext();) {
					ScytSaveRequest.Item old = it.next();
					if (old.getMxlb() != null && old.getMxlb().equals(question.getWtdm())) {
						it.remove();
					}
				}
				ScytSaveRequest.Item item = new ScytSaveRequest.Item();
				item.setMxlb(question.getWtdm());
				item.setNr(answer);
				saveRequest.getZxccjdMxs().add(item);
			}
		}

		// The last page leads to the signature step instead of another page.
		if (isLast) {
			downloadSignature();
		} else {
			showItem(currentIndex + 1);
		}
	}

	// -------添加具体内容界面------//
	private void showItem(int index) {
		// With 3 items, index 3 is ignored, so nothing happens past the end.
		if (index > itemCount - 1)
			return;
		ScytInitResponse.Item item = initResponse.getData().get(index);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		Fragment fragment = new ScytInitFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", item);
		// With 3 items only index 2 gets is_last = true. That page's collectAnswers call is the
		// one that starts downloadSignature.
		bundle.putBoolean("is_last", index == (itemCount - 1));
		fragment.setArguments(bundle);
		// The page replaces the content area and is pushed with pxh as both tag and back-stack
		// name. Popping it restores the previous page.
		transaction.replace(ViewIds.content, fragment,	item.getPxh());
		transaction.addToBackStack(item.getPxh());
		transaction.commit();
	}

	// -------添加基本信息界面------//
	private void showInfoFragment() {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Not on the back stack, so back-stack entry i always holds data item i.
		// onBackStackChanged relies on this.
		transaction.replace(ViewIds.content, new ScytInfoFragment());
		transaction.commit();
		// titleText must already be bound by initView when initData reaches this call.
		titleText.setText(StringIds.scyt_info);
	}

	// -------下载签名------//
	private void downloadSignature() {
		progressDialog.show("下载签名中...");
		DownloadSignRequest request = new DownloadSignRequest();
		request.setCid(AppConfig.cid);
		request.setFydm(AppConfig.fydm);
        request.setOrganizationCode(userHelper.getOrganizationCode());
		request.setPhone(userHelper.getPhone());
		request.setStatusType(userHelper.getStatusType());
		// Sent as JSON. ScytSignCallback gets this activity and the progress dialog.
		HttpClient.post(AppConfig.appUrl + "/app/getSignature", JSON.toJSONString(request), new ScytSignCallback(this, progressDialog));
	}

	// -------读取签名文件------//
	private String readFileBase64(File file) {
		String base64 = null;
		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(file);
			// The buffer is sized from available() and filled by a single read before base64
			// encoding. Any exception gives null, and the stream is closed in finally either way.
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			base64 = EncryptUtils.toBase64(buffer);
		} catch (Exception e) {
			// 读取失败时返回 null
			base64 = null;
		} finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
		}

		return base64;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 100 with result 101 and non-null data counts. If the file at "signpath"
		// does not exist, nothing is saved.
		if (data != null && requestCode == 100 && resultCode == 101) {
			String signPath = data.getExtras().getString("signpath");
			File file = new File(signPath);
			if (file.exists()) {
				// If reading fails, qm is set to null and saveRecord still runs.
				saveRequest.setQm(readFileBase64(file));
				saveRecord();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// -------保存------//
	final void saveRecord() {
		progressDialog.show("正在保存...");
		Map<String, String> headers= new HashMap<String, String>();
		headers.put("username", ScytData.SCYT_USERNAME);
		headers.put("password", ScytData.SCYT_PASSWORD);
		headers.put("fydm", ScytData.SCYT_BASE64_FYDM);
		HttpClient.post(AppConfig.ytjUrl +  "/ytj/zxccjd/saveZxccjd.do",  EncryptUtils.encrypt(JSON.toJSONString(saveRequest)),  headers, new ScytSaveCallback(this, progressDialog));
	}

	// -------活动返回键监听------//
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key finishes the whole activity. The title-bar back button pops one
		// page instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// -------Fragment返回键监听------//
	@Override
	public void onBackStackChanged() {
		// With 2 entries the index is 1, so the title becomes item 1's zlbbt. With 0 entries it is
		// -1, and the info title returns.
		int index = fragmentManager.getBackStackEntryCount() - 1;
		if ((index >= 0 && index < itemCount)) {
			ScytInitResponse.Item item = initResponse.getData().get(index);
			titleText.setText(item.getZlbbt());
			currentIndex = index;
		} else {
			titleText.setText(StringIds.scyt_info);
		}
	}

	// -------标题栏监听------//
	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.back) {
			// Pops one question page. On the info page, where the stack is empty, it closes the
			// activity.
			if (fragmentManager.getBackStackEntryCount() > 0) {
				fragmentManager.popBackStack();
			} else {
				finish();
			}
		}
	}
}
