/*
 * Lists LyfgCxData records for the current user on top of BaseListActivity, which supplies
 * dataList, context and currentPosition. getPageTitle adds the 留言登记 right button and creates the
 * UserInfo that loadData later reads for sqrdm, so it must run before the first load. loadData
 * posts the filter map to /service/yyfgcx. The hasTab extra, true by default, both adds the zt
 * status filter and decides whether the tab header is returned. Tapping a row opens
 * LyfgDetailActivity with that record.
 */
package com.lanbenex.ssfw_business.lyfg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import app.shared.module.StringIds;
import lib.core.common.net.HttpClient;
import lib.core.common.util.UserInfo;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.lyfg.bean.LyfgCxBean.LyfgCxData;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

import java.util.HashMap;
import java.util.Map;

public class LyfgListActivity extends BaseListActivity<LyfgCxData> {
	private UserInfo userHelper;

    // 状态筛选值，显示标签时随查询提交
    String status = "1";
	@Override
	protected View getItemView(int position, View contentView, ViewGroup container) {
		ViewHolder holder;
		View view;
		// A null contentView means there is no row to recycle, so the row is inflated and its
		// views are cached in a ViewHolder tag; otherwise the cached holder is reused.
		if (contentView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(
					LayoutIds.layout_lyfg_list_item, container, false);
			holder.ahdm = (TextView) view.findViewById(ViewIds.lyfg_ahdm);
			holder.lybt = (TextView) view.findViewById(ViewIds.lyfg_lybt);
			holder.lyr = (TextView) view.findViewById(ViewIds.lyfg_lyr);
			holder.lyrq = (TextView) view.findViewById(ViewIds.lyfg_lyrq);
			view.setTag(holder);
		} else {
			view = contentView;
			holder = (ViewHolder) view.getTag();
		}
		final LyfgCxData data = dataList.get(position);
		if(TextUtils.isEmpty(data.getAh())){
			holder.ahdm.setVisibility(View.GONE);
		}else{
			// Visibility is set in both branches because a recycled row may have had this view
			// hidden for an earlier item.
			holder.ahdm.setVisibility(View.VISIBLE);
			holder.ahdm.setText(data.getAh());
		}
		holder.lybt.setText(data.getYynr());
		holder.lyr.setText(context.getString(StringIds.lyfg_lyr,data.getDsrmc()));
		holder.lyrq.setText(context.getString(StringIds.lyfg_lyrq,data.getSqrq()));
		return view;
	}
	@Override
	protected void onListItemClick(AdapterView<?> parent, View view, int position, long id,
			LyfgCxData data) {
		super.onListItemClick(parent, view, position, id, data);
		Intent intent = new Intent(context,LyfgDetailActivity.class);
		// "data" is the key that LyfgDetailActivity reads the record back from.
		intent.putExtra("data", dataList.get(position));
		context.startActivity(intent);
	}
	@Override
	protected void loadData(final boolean force) {
		Map<String,String> map = new HashMap<>();
        map.put("cid", AppConfig.cid);
        map.put("fydm",AppConfig.courtCode);
        map.put("sqrdm",userHelper.getUserId());
        map.put("lx","1");
        boolean hasTab = getIntent().getBooleanExtra("hasTab",true);
        if (hasTab) {
            map.put("zt",status);
        }
        map.put("position", String.valueOf(currentPosition));
		HttpClient.request(AppConfig.serverUrl + "/service/yyfgcx", map, new ListRequestCallback(this,force));
	}

    @Override
    protected View createHeaderView(ViewGroup container) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.layout_lyfg_top, container, false);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(ViewIds.radioGroup);
        radioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        boolean hasTab = getIntent().getBooleanExtra("hasTab",true);
        if (hasTab) {
            return view;
        }
        // The radio group is wired even when hasTab is false, but in that case null is returned in
        // place of the header.
        return null;
    }

    static class ViewHolder{
		TextView ahdm;
		TextView lybt;
		TextView lyr;
		TextView lyrq;
	}
	@Override
	protected String getPageTitle() {
		String tmp = getIntent().getStringExtra("title");
		setRightButton("留言登记", new RegisterClickListener(this));
		// userHelper is created only here, and loadData dereferences it.
		userHelper = new UserInfo(context);
		return TextUtils.isEmpty(tmp)?"留言法官":tmp;
	}

}
