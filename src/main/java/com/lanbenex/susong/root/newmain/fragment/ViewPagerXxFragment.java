/*
 * Shows a preview of the message list for one account tab inside a ViewPager. The tab's title,
 * code and image come from the WxXxTopBean passed to the constructor. initData shows the progress
 * dialog and builds a background request, and onStart runs it. The request posts its result to
 * mHandler, which fills xxList on the main thread and calls loadXxView to render at most three
 * rows. The "more" link and each row open further screens: the full list for the bean's type, or a
 * web page for the row's URL.
 */
package com.lanbenex.susong.root.newmain.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lanbenex.mobile.mutil.android.content.AppContent;
import com.lanbenex.mobile.mutil.android.content.MContent;
import com.lanbenex.mobile.mutil.android.content.MContent.MRow;
import com.lanbenex.ssfw_commonlib.activity.CommonWebViewActivity;
import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;
import com.lanbenex.ssfw_commonlib.net.AsynRequestRunnable;
import com.lanbenex.ssfw_commonlib.ui.CustomProgressDialog;
import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.lanbenex.susong.R;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.root.newmain.activity.GuangchangXxListActivity;
import com.lanbenex.susong.root.newmain.data.WxXxTopBean;
import com.lanbenex.susong.root.view.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager页卡消息
 * 
 */
@SuppressLint("ValidFragment")
public class ViewPagerXxFragment extends BaseFragment {

	private LinearLayout mLlXx;

	private TextView mTvXxMore;

	private TextView mTvTitle;

	private TextView mTvCode;

	private ImageView mIvPic;

	/**
	 * Holds the rows from the last successful response; it is replaced only when a response
	 * succeeds and carries rows.
	 */
	private List<MRow> xxList = new ArrayList<>();

	/**
	 * Assigned in initData and started in onStart, so initData must run before onStart or start()
	 * hits null.
	 */
	private AsynRequestRunnable loadXx;

	private CustomProgressDialog dialog;

	private WxXxTopBean mTopBean;

	@SuppressLint("ValidFragment")
	public ViewPagerXxFragment(WxXxTopBean bean){
		super();
		mTopBean = bean;
	}
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 1){
				// The dialog is dismissed before the result is checked, so a failed load does not
				// leave it spinning.
				if(dialog.isShowing()){
					dialog.dismiss();
				}
				MContent content = (MContent) msg.obj;
				// On a null or failed result, shows the server message if one exists and returns,
				// so the list on screen stays as it was.
				if(content == null || !content.getResult()){
					if(content != null){
						UiUtils.showToastShort(content.getMsg());
					}
					return;
				}
				// A successful result without rows keeps the old list but still re-renders it.
				if(content.getRow() != null){
					xxList.clear();
					xxList.addAll(content.getRow());
				}
				loadXxView();
			}
		}
	};

	@Override
	protected void initView() {
		mLlXx = (LinearLayout) rootView.findViewById(R.id.ll_guangchang_xx);
		mTvXxMore = (TextView) rootView.findViewById(R.id.tv_xx_more);
		mTvTitle = (TextView) rootView.findViewById(R.id.tv_top_wx_name);
		mTvCode = (TextView) rootView.findViewById(R.id.tv_top_wx_code);
		mIvPic = (ImageView) rootView.findViewById(R.id.iv_top_wx_pic);
		dialog = new CustomProgressDialog(mContext, "数据加载...", true);
	}

	@Override
	protected void initData() {
		mTvTitle.setText(mTopBean.getTitle());
	     mTvCode.setText("公众号："+mTopBean.getCode());
	     mIvPic.setImageResource(mTopBean.getImg());
		//加载消息列表
		if(!dialog.isShowing()){
			dialog.show();
		}
		// run() executes off the main thread, so the result goes back through mHandler instead of
		// touching views here.
		loadXx = new AsynRequestRunnable(mContext){
			@Override
			public void run() {
					Message msg = new Message();
					msg.obj = AppContent.getResourceList(Constants.MMP_IP + "/mmp", "诉讼服务", "320500", mTopBean.getType(), null, null, null, null, "0", "20", true);
					msg.what = 1;
					mHandler.sendMessage(msg);
			}
		};
	}

	@Override
	public void onStart() {
		super.onStart();
		loadXx.start();
	}

	@Override
	protected void initThing() {
		mTvXxMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,GuangchangXxListActivity.class);
				intent.putExtra("dm",mTopBean.getType());
				startActivity(intent);
			}
		});
	}

	/**
	 * 消息展示
	 */
	private void loadXxView(){
		final List<MRow> showList = new ArrayList<>();//最终展示的消息列表
		// Example: 5 rows show the first 3 with "more" visible; 2 rows show both with "more"
		// hidden.
		if( xxList.size() > 3){
			mTvXxMore.setVisibility(View.VISIBLE);
			showList.add(xxList.get(0));
			showList.add(xxList.get(1));
			showList.add(xxList.get(2));
		}else{
			mTvXxMore.setVisibility(View.GONE);
			showList.addAll(xxList);
		}
		// Clearing first keeps repeated loads from stacking duplicate rows.
		mLlXx.removeAllViews();
		for (int i=0;i<showList.size();i++) {
			View view = mInflater .inflate(R.layout.item_tpxw, null);
			TextView tvTitle = (TextView) view.findViewById(R.id.tv_item_tpxw_title);
			TextView tvTime = (TextView) view.findViewById(R.id.tv_item_tpxw_sj);
			ImageView ivPic = (ImageView) view.findViewById(R.id.iv_item_tpxw);
			View bottom = view.findViewById(R.id.bottom);

			// The last row hides its bottom divider so nothing is drawn below the final item.
			if(i == showList.size() -1){
				bottom.setVisibility(View.GONE);
			}else{
				bottom.setVisibility(View.VISIBLE);
			}
			tvTitle.setText(showList.get(i).getTitle());
			tvTime.setText(showList.get(i).getReleaseTime());
			// Rows without a preview picture hide the image view; otherwise Glide crops it to
			// centre and rounds its corners.
			if(TextUtils.isEmpty(showList.get(i).getViewpic())){
				ivPic.setVisibility(View.GONE);
			}else{
				ivPic.setVisibility(View.VISIBLE);
				Glide.with(mContext)
						.load(showList.get(i).getViewpic())
						.transform(new CenterCrop(), new GlideRoundTransform(mContext, 2))
						.into(ivPic);
			}
			// The anonymous listener can only capture an effectively final copy of the loop index.
			final int finalI = i;
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A row with an empty URL shows a toast and opens nothing.
					if(!TextUtils.isEmpty(showList.get(finalI).getUrl())){
						intent2Web("消息",showList.get(finalI).getUrl());
					}else{
						UiUtils.showToastShort("获取消息内容失败");
					}
				}
			});
			mLlXx.addView(view);
		}
	}

	private void intent2Web(String title,String url) {
		Intent intent = new Intent(mContext,CommonWebViewActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		startActivity(intent);
	}


	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_view_pager_xx;
	}

}
