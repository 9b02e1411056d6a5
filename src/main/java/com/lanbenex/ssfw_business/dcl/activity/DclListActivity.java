/*
 * Shows a paged list of ResearchlistBean records for the user held in the session. initData
 * creates the session, attaches ResearchAdapter and wires the refresh and load-more callbacks to
 * the pull-to-refresh layout. onStart then triggers a refresh, and loadData posts the page request
 * and hands the reply to ListLoadCallback. pageIndex, researchList, adapter and refreshLayout are
 * package-private, so the callback classes built with this activity can reach them.
 */
package com.lanbenex.ssfw_business.dcl.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import lib.core.common.net.PullCallback;
import lib.core.common.util.UserInfo;

import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.commonview.pulltorefresh.listview.PullRefreshListener;
import com.lanbenex.commonview.pulltorefresh.listview.PullableListView;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.dcl.bean.DclListResponse.ResearchlistBean;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DclListActivity extends BaseActivity {
  
  static final String TAG = DclListActivity.class.getSimpleName();

	PullToRefreshLayout refreshLayout;
	private PullableListView listView;
	
	private TextView applyButton;

	private PullCallback refreshCallback;
	private PullCallback loadMoreCallback;
	private UserInfo userSession;

	// 当前页数
	int pageIndex = 1;
	
	ResearchAdapter adapter = new ResearchAdapter();
	/**
	 * The adapter reads this list directly on every call. After the list changes,
	 * adapter.notifyDataSetChanged() is needed for the list view to redraw.
	 */
	List<ResearchlistBean> researchList = new ArrayList<>();

	/**
	 * 数据加载
	 * @param isRefresh
	 */
	final void  loadData(final boolean isRefresh) {
		// A refresh restarts at page 1. loadData never advances pageIndex itself, so paging
		// forward depends on other code changing it before a load-more call.
		if (isRefresh) {
			pageIndex = 1;
		}

		String url = AppConfig.BASE_URL + "/app/ResearchList_Ls";
		
		Map<String, String> params = new HashMap<>();
		params.put("ah", "");
		params.put("cbr", "");
		// Only djr carries a value; the other filters are sent as empty strings. userSession must
		// already be set by initData, or this line throws a NullPointerException.
		params.put("djr", userSession.getUserId());
		params.put("djrxm", "");
		params.put("type", "1");
		params.put("sqrqfw", "");
		params.put("zt", "");
		// For pageIndex 3, the request sends position "3" with pagerows "20", a fixed page size.
		params.put("position", String.valueOf(pageIndex));
		params.put("pagerows", "20");

		HttpClient.post(url, params, new ListLoadCallback(
        this, isRefresh));

	}
	

	@Override
	protected int getLayoutId() {
		return LayoutIds.activity_dcl_list;
	}

	@Override
	protected void initView() {
		ImageView back = (ImageView) findViewById(ViewIds.back);
		back.setOnClickListener(new BackClickListener(this));
		
		TextView title = (TextView) findViewById(ViewIds.title);
		title.setText("调查令");
		
		listView = (PullableListView) findViewById(ViewIds.lv_dcl_list);
		refreshLayout = (PullToRefreshLayout) findViewById(ViewIds.refresh_view);
		applyButton = (TextView) findViewById(ViewIds.btn_sq);
	}

	@Override
	protected void initData() {
		userSession = new UserInfo(context);
		
		listView.setAdapter(adapter);
		
		refreshCallback = new RefreshCallback(
        this);
		loadMoreCallback = new LoadMoreCallback(
        this);
		
		refreshLayout.setOnRefreshListener(new PullRefreshListener(refreshCallback, loadMoreCallback));

		listView.setOnItemClickListener(new ItemClickListener(
        this));
	}

	/**
	 * 调查令列表Adapter
	 *
	 */
	class ResearchAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return researchList == null ? 0 : researchList.size();
		}


		@Override
		public Object getItem(int position) {
			return researchList == null ? null : researchList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// Recycles list rows: a new row is inflated once, its views are looked up once and
			// stored in the tag, and the holder is reused when the list view passes the row back.
			ViewHolder holder = null;
			if (view == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(context).inflate(LayoutIds.item_dcl, null);
				holder.djrView = (TextView) view.findViewById(ViewIds.tv_tjr);
				holder.djsjView = (TextView) view.findViewById(ViewIds.tv_tjsj);
				holder.ztView = (TextView) view.findViewById(ViewIds.tv_zt);
				holder.ahView = (TextView) view.findViewById(ViewIds.tv_ah);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			// Indexes researchList directly, so position must be inside the list. getCount returns
			// the list's size, which keeps the list view from asking beyond it.
			holder.ahView.setText(researchList.get(position).getAh());
			holder.djrView.setText(researchList.get(position).getDjrxm());
			holder.djsjView.setText(researchList.get(position).getDjsj());
			holder.ztView.setText(researchList.get(position).getZt());

			return view;
		}

		class ViewHolder {
			TextView ahView;
			TextView djrView;
			TextView djsjView;
			TextView ztView;
		}
	}


	@Override
	protected void initListeners() {
		applyButton.setOnClickListener(new ApplyClickListener(this));
	}

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every start, including on return from another screen, so the list reloads each time
    // it becomes visible. refreshLayout must already be bound in initView.
    refreshLayout.autoRefresh();
  }

}
