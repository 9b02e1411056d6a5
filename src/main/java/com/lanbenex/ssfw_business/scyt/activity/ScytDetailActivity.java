/*
 * Shows the detail of one record whose sqid comes from the list item in the "data" extra. initData
 * serializes the request to JSON and encrypts it. It posts the result to the ytj endpoint with
 * username, password and court-code headers. The reply goes to ScytDetailCallback, which gets the
 * progress dialog. The title comes from the "title" extra when present, and back is handled
 * through onClick.
 */
package com.lanbenex.ssfw_business.scyt.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import app.shared.module.StringIds;
import com.lanbenex.ssfw_business.scyt.data.ScytData;
import lib.core.common.net.HttpClient;
import app.shared.lib.util.EncryptUtils;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.scyt.bean.ScytDetailRequest;
import com.lanbenex.ssfw_business.scyt.bean.ScytListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ScytDetailActivity extends BaseActivity implements View.OnClickListener {
	ExpandableListView expandListView;
	
	private ScytListResponse.ListData.Item item;

	@Override
	protected int getLayoutId() {
		return LayoutIds.activity_scyt_detail;
	}
	
	@Override
	protected void initData() {
		if (getIntent() != null) {
			item = (ScytListResponse.ListData.Item)this.getIntent().getSerializableExtra("data");
		}
		
		// With no item or an empty sqid, no request is sent and the screen shows only its title.
		if (item == null || TextUtils.isEmpty(item.getSqid())) return;
		
		// These are the same three credential headers that ScytInitActivity.saveRecord sends to
		// the ytj service.
		Map<String,String> headers= new HashMap<String, String>();
		headers.put("username", ScytData.SCYT_USERNAME);
		headers.put("password", ScytData.SCYT_PASSWORD);
		headers.put("fydm", ScytData.SCYT_BASE64_FYDM);
		ScytDetailRequest request = new ScytDetailRequest();
		request.setSqid(item.getSqid());
		// The body is not plain JSON: the JSON string of the request is passed through
		// EncryptUtils.encrypt first.
		HttpClient.post(AppConfig.ytjUrl + "/ytj/zxccjd/getZxccjdToSsfw.do", EncryptUtils.encrypt(JSON.toJSONString(request)),  headers, new ScytDetailCallback(this, progressDialog));
	}

	@Override
	protected void initEvent() {
		findViewById(ViewIds.back).setOnClickListener(this);
	}
	
	@Override
	protected void initView() {
		initTitle();
		bindViews();
	}
        
	private void bindViews() {
		expandListView = (ExpandableListView)findViewById(ViewIds.expandListView);
	}

	/**
	 * A non-empty "title" extra wins. Otherwise the title falls back to the scyt_detail_title
	 * string resource.
	 */
	private void initTitle() {
		((TextView)findViewById(ViewIds.title)).setText(TextUtils.isEmpty(getIntent().getStringExtra("title")) ? getString(StringIds.scyt_detail_title): getIntent().getStringExtra("title"));
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.back) {
			finish();
		}
	}
}
