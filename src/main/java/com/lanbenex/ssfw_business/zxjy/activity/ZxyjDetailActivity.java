/*
 * Shows one submission and its reply, read from the DataBean passed as the "data" extra. initView
 * binds the views and sets the title, and initData fills them, so the views must be found before
 * initData runs. The case number row appears only when a case number is present. addReplyView adds
 * a reply block only when there is reply text. Content and reply text are shown through
 * EncodeUtil.decode, matching the encoding applied by the submit screens.
 */
package com.lanbenex.ssfw_business.zxjy.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import base.core.util.common.EncodeUtil;

import com.lanbenex.ssfw_business.zxjy.bean.ZxyjListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

public class ZxyjDetailActivity extends BaseActivity {

    private TextView applicantView;

    private TextView applyTimeView;

    private TextView contactView;

    private TextView feeView;

    private TextView caseNoView;

    private TextView caseNoLabel;

    private TextView contentView;

    /**
     * Set from the intent in initData; a missing "data" extra leaves it null, and the first
     * setText call on its fields then throws.
     */
    private ZxyjListResponse.DataBean detail;

    private LinearLayout replyContainer;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_zxyj_detail;
    }

    @Override
    protected void initData() {
        detail = (ZxyjListResponse.DataBean) getIntent().getSerializableExtra("data");

        applicantView.setText(detail.getTjrxm());

        applyTimeView.setText(detail.getTwrq());

        contactView.setText(detail.getLxfs());

        // The submitted content was sent encoded, so it is decoded before display.
        contentView.setText(EncodeUtil.decode(detail.getTjnr()));

        //有案号时才显示案号
        if (!TextUtils.isEmpty(detail.getAh())) {
            caseNoLabel.setVisibility(View.VISIBLE);
            caseNoView.setVisibility(View.VISIBLE);
            caseNoView.setText(detail.getAh());
        }

        addReplyView();
    }

    /**
     * A null or empty hfnr hides the whole reply container; otherwise exactly one reply row is
     * inflated and appended.
     */
    private void addReplyView() {
        if (TextUtils.isEmpty(detail.getHfnr())) {
            replyContainer.setVisibility(View.GONE);
        } else {
            // With a null parent the XML root's layout params are dropped, and addView gives the
            // row the container's default params.
            RelativeLayout replyItem = (RelativeLayout) LayoutInflater.from(this).inflate(LayoutIds.layout_zxyj_hfxx, null);

            TextView replierView = replyItem.findViewById(ViewIds.tv_hfr);
            TextView replyTimeView = replyItem.findViewById(ViewIds.tv_hfrq);
            TextView replyContentView = replyItem.findViewById(ViewIds.tv_hfnr);


            replierView.setText(detail.getHfrxm());
            replyTimeView.setText(detail.getHfrq());
            // The reply text is decoded the same way as the content.
            replyContentView.setText(EncodeUtil.decode(detail.getHfnr()));

            replyContainer.addView(replyItem);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        ImageView backImageView = findViewById(ViewIds.back);

        backImageView.setOnClickListener(new DetailBackListener(this));

        TextView titleTextView = findViewById(ViewIds.title);
        String title = getIntent().getStringExtra("title");
        // The title falls back to "咨询建议", as in the list screen.
        titleTextView.setText(TextUtils.isEmpty(title)?"咨询建议":title);

        applicantView = findViewById(ViewIds.tv_sqr);

        applyTimeView = findViewById(ViewIds.tv_sqrq);

        contactView = findViewById(ViewIds.tv_lxfs);

        feeView = findViewById(ViewIds.tv_tjfy);

        caseNoView = findViewById(ViewIds.tv_sjah);

        caseNoLabel = findViewById(ViewIds.tv_sjah_key);

        contentView = findViewById(ViewIds.tv_nr);

        replyContainer = findViewById(ViewIds.ll_hfxx);


    }
}
