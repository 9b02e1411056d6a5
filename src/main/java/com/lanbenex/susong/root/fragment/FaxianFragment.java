/*
 * Shows the discovery screen and opens a news list when one of its three text entries is tapped.
 * initView finds the TextViews in rootView, and initThing then registers this fragment as their
 * click listener, so initView must run first. onClick starts MMPNewsListActivity with a title and
 * a list code taken from Constants.
 */
package com.lanbenex.susong.root.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbenex.ssfw_business.mmp_news.activity.MMPNewsListActivity;
import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;
import com.lanbenex.susong.R;
import com.lanbenex.susong.root.data.Constants;

public class FaxianFragment extends BaseFragment implements View.OnClickListener {
    private TextView mTvWx;
    private TextView mTvWb;
    private TextView mTvWz;
    private ImageView mIvYszd;
    private ImageView mIvFlzc;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_faxian;
    }

    @Override
    protected void initView() {
        mTvWx = (TextView) rootView.findViewById(R.id.tv_wx);
        mTvWb = (TextView) rootView.findViewById(R.id.tv_wb);
        mTvWz = (TextView) rootView.findViewById(R.id.tv_wz);


    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initThing() {
        mTvWx.setOnClickListener(this);
        mTvWb.setOnClickListener(this);
        mTvWz.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A new Intent is built for each click, and each case adds its own title and dm code
        // before starting the activity. A click from any other view id matches no case, so the
        // intent is dropped. For example, tapping tv_wb sends the title 微博 with dm SSFW_116.
        Intent intent = new Intent(mContext, MMPNewsListActivity.class);
        switch (v.getId()) {
            case R.id.tv_wx://微信
                intent.putExtra("title", "微信");
                intent.putExtra("dm", Constants.FX_DM_WX);
                mContext.startActivity(intent);
                break;
            case R.id.tv_wb://微博
                intent.putExtra("title", "微博");
                intent.putExtra("dm", Constants.FX_DM_WB);
                mContext.startActivity(intent);
                break;
            case R.id.tv_wz://网站
                intent.putExtra("title", "网站");
                intent.putExtra("dm", Constants.FX_DM_WZ);
                mContext.startActivity(intent);
                break;
        }
    }
}
