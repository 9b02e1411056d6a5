/*
 * Shows one LyfgCxData record, passed in the launching Intent under the "data" key, above a
 * pull-to-refresh list. onCreate prepares the toast window and sets the layout. initView then
 * finds the views, sets the title and fills the detail fields from the record, and only after that
 * are the back button and the refresh listener wired. buildParams turns the same record into a
 * JSON request body, so it relies on fillDetail having stored data first.
 */
package com.lanbenex.ssfw_business.lyfg.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import app.shared.module.StringIds;
import base.core.app.view.list.ListHelper;
import lib.common.core.util.ToastUtils;

import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.commonview.pulltorefresh.listview.PullableListView;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.lyfg.bean.LyfgCxBean.LyfgCxData;

import org.json.JSONException;
import org.json.JSONObject;

public class LyfgDetailActivity extends FragmentActivity implements View.OnClickListener{
	
	private LyfgCxData data;
	ListHelper helper;
	PullableListView listView;
	PullToRefreshLayout refreshLayout;
	
	/**
	 * Builds {cid, fydm, lsh, xh}; if a put throws JSONException, the trace is printed and the
	 * fields added so far are still returned.
	 */
	final String buildParams(){
		JSONObject json = new JSONObject();
		try {
			json.put("cid", AppConfig.cid);
			json.put("fydm", AppConfig.courtCode);
			json.put("lsh", data.getLsh());
			json.put("xh", data.getXh());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
	private void initRefresh(){
		// The listener is registered before autoRefresh so that it is in place for the refresh
		// that call triggers.
		refreshLayout.setOnRefreshListener(new DetailRefreshListener(this));
		refreshLayout.autoRefresh();
	}
	
	private void initBackButton(){
		findViewById(ViewIds.back).setOnClickListener(this);
	}

	private void fillDetail() {
		// Without an Intent or a "data" extra, the method returns early, leaving data null and the
		// text views as the layout defines them.
		if(getIntent() == null){
			return;
		}
		if(getIntent().getSerializableExtra("data") == null){
			return;
		}
		data =(LyfgCxData) getIntent().getSerializableExtra("data");
		TextView ahdm = (TextView) findViewById(ViewIds.lyfg_ahdm);
		TextView lybt = (TextView) findViewById(ViewIds.lyfg_lybt);
		TextView lyr = (TextView) findViewById(ViewIds.lyfg_lyr);
		TextView lyrq = (TextView) findViewById(ViewIds.lyfg_lyrq);
		TextView yyrq = (TextView) findViewById(ViewIds.lyfg_yyrq);
		LinearLayout ll_yyrq = (LinearLayout) findViewById(ViewIds.ll_yyrq);
		ll_yyrq.setVisibility(View.VISIBLE);
		// An empty or null case number hides its view instead of showing a blank line.
		if(TextUtils.isEmpty(data.getAh())){
			ahdm.setVisibility(View.GONE);
		}else{
			ahdm.setVisibility(View.VISIBLE);
			ahdm.setText(data.getAh());
		}

		lybt.setText(data.getYynr());
		lyr.setText(getString(StringIds.lyfg_lyr,data.getDsrmc()));
		lyrq.setText(getString(StringIds.lyfg_lyrq,data.getSqrq()));
		yyrq.setText(getString(StringIds.lyfg_yyrq,data.getYyrq()));
	}
	
	private void initTitle(){
		TextView title = (TextView) findViewById(ViewIds.title);
		String tmp = getIntent().getStringExtra("title");
		title.setText(TextUtils.isEmpty(tmp)?"留言法官":tmp);
	}
	
	private void initView(){
		listView = (PullableListView) findViewById(ViewIds.listView_lyfg_detail);
		refreshLayout = (PullToRefreshLayout) findViewById(ViewIds.refresh_view);
		initTitle();
		fillDetail();
	}
	@Override
	public void onClick(View v) {
		if(v.getId() == ViewIds.back){
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		  ToastUtils.initWindow(this);
        	ToastUtils.setWindowFlag(this,true);
        	setContentView(LayoutIds.activity_lyfg_detail);
		// initView must run before initRefresh, which uses the refreshLayout that initView looks
		// up; in the reverse order, the listener call would hit a null field.
		initView();
		initBackButton();
		initRefresh();
	}

}
