/*
 * Shows one record in detail. initData takes the ResearchlistBean passed in the intent,
 * loadResearchDetail posts its lsh and xh, and showDetails fills the header views and builds one
 * row per attachment from the first entry of the reply. The views bound in initView must be set
 * before showDetails runs. research must be set before loadResearchDetail, which initData ensures
 * by assigning it first. Each row's button calls openAttachment, which requests the file by its
 * uuid.
 */
package com.lanbenex.ssfw_business.dcl.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.dcl.bean.DclDetailsResponse;
import com.lanbenex.ssfw_business.dcl.bean.DclDetailsResponse.BqxxBean.FjclBean;
import com.lanbenex.ssfw_business.dcl.bean.DclListResponse.ResearchlistBean;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DclDetailActivity extends BaseActivity {
	
	// 流水号
	private TextView lshView;
	// 状态
	private TextView statusView;
	// 申请人
	private TextView applicantView;
	// 申请日期
	private TextView applyDateView;
	// 被调查人
	private TextView investigatorView;
	// 材料信息
	private LinearLayout attachmentLayout;
	
	private ResearchlistBean research;

	//下载文件
	private void openAttachment(final FjclBean fileInfo) {
		// For a uuid "u1", the request goes to BASE_URL + "/app/Dcl_fj?id=u1&flag=1&fydm="
		// followed by AppConfig.FYDM.
		String url = AppConfig.BASE_URL + "/app/Dcl_fj?id=" + fileInfo.getUuid() + "&flag=1&fydm=" + AppConfig.FYDM;
		HttpClient.get(url, new AttachmentCallback(this));
	}
	
	/**
	 * Not called inside this class; its package-private access lets other classes in this package
	 * hand it the reply. It reads only element 0 of getBqxx(), so an empty list throws
	 * IndexOutOfBoundsException.
	 */
	void showDetails(DclDetailsResponse detail) {
		lshView.setText(detail.getBqxx().get(0).getAh());
		statusView.setText(detail.getBqxx().get(0).getZt());
		applicantView.setText(detail.getBqxx().get(0).getDjrxm());
		applyDateView.setText(detail.getBqxx().get(0).getDjsj());
		investigatorView.setText(detail.getBqxx().get(0).getJsdcr());
		
		// Rows are appended without clearing attachmentLayout, so a second call shows each
		// attachment twice. A null or empty list hides the container instead.
		List<FjclBean> attachments = detail.getBqxx().get(0).getFjcl();
		if (attachments != null && attachments.size() > 0) {
			for(final FjclBean attachment : attachments) {
				RelativeLayout attachmentItemLayout = (RelativeLayout) LayoutInflater.from(this).inflate(LayoutIds.layout_dcl_clxx, null);
				
				final TextView cllbView = (TextView) attachmentItemLayout.findViewById(ViewIds.tv_cllb);
				final TextView scsjView = (TextView) attachmentItemLayout.findViewById(ViewIds.tv_scsj);
				final TextView wjmcView = (TextView) attachmentItemLayout.findViewById(ViewIds.tv_wjmc);
				final TextView clckButton = (TextView) attachmentItemLayout.findViewById(ViewIds.btn_clck);
				
				cllbView.setText(attachment.getCllb());
				scsjView.setText(attachment.getScsj());
				wjmcView.setText(attachment.getWjmc());
				
				// The listener captures this iteration's final attachment, so each row's button
				// opens its own file rather than the last one in the list.
				clckButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						openAttachment(attachment);
					}
				});
				
				attachmentLayout.addView(attachmentItemLayout);
			}
		} else {
			attachmentLayout.setVisibility(View.GONE);
		}
	}
	
	private void loadResearchDetail() {
		String url = AppConfig.BASE_URL + "/app/ResearchDetail_Ls";
		Map<String, String> params = new HashMap<>();
		params.put("lsh", research.getLsh());
		// The request map holds only strings, so xh is sent as its text form; for example, 3
		// becomes "3".
		params.put("xh", String.valueOf(research.getXh()));
		
		HttpClient.post(url, params, new DetailLoadCallback(this, loadingDialog));
	}
	

	@Override
	protected int getLayoutId() {
		return LayoutIds.activity_dcl_detail;
	}

	@Override
	protected void initView() {
		ImageView back = (ImageView) findViewById(ViewIds.back);
			back.setOnClickListener(new DetailBackListener(this));
		TextView title = (TextView) findViewById(ViewIds.title);
			title.setText("调查令");
		lshView = (TextView) findViewById(ViewIds.tv_top_lsh);
		statusView = (TextView) findViewById(ViewIds.tv_top_xfzt);
		applicantView = (TextView) findViewById(ViewIds.tv_sqr);
		applyDateView = (TextView) findViewById(ViewIds.tv_sqrq);
		investigatorView = (TextView) findViewById(ViewIds.tv_bdcr);
		attachmentLayout = (LinearLayout) findViewById(ViewIds.ll_clxx);
	}

	@Override
	protected void initData() {
		// If the intent has no "data" extra, research is null and loadResearchDetail throws a
		// NullPointerException at getLsh().
		research = (ResearchlistBean) getIntent().getSerializableExtra("data");
		loadResearchDetail();
	}

	@Override
	protected void initListeners() {
		
	}

}
