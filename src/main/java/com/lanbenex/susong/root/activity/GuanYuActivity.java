/*
 * An about screen that fills fixed texts, the launcher icon and the app version name into its
 * layout, all inside initView. initData and initListener are empty because nothing else is loaded
 * or wired.
 */
package com.lanbenex.susong.root.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.lanbenex.susong.sz.R;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.activity.BaseApplication;

public class GuanYuActivity extends BaseActivity {

	@Override
    protected int getLayoutId() {
        return R.layout.activity_guanyu;
    }

	@Override
	protected void initView() {
        ImageView mBack = (ImageView) findViewById(R.id.back);
        // The back arrow's handler is a separate class that receives this activity.
        mBack.setOnClickListener(new GuanYuBackClickListener(this));

		((TextView) findViewById(com.airbnb.lottie.R.id.title)).setText("");

		ImageView iv_fy = (ImageView) findViewById(R.id.iv_fy);
		TextView tv_fy = (TextView) findViewById(R.id.tv_fy);
		TextView tv_zbdw = (TextView) findViewById(R.id.zbdw);
		TextView tv_whdw = (TextView) findViewById(R.id.whdw);
		TextView tv_version= (TextView) findViewById(R.id.version);
		tv_zbdw.setText("示例主办单位");
		tv_fy.setText("");
		iv_fy.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher_sz));
		tv_whdw.setText("示例维护单位");
		// The version text is read from BaseApplication each time the screen is built.
		tv_version.setText(BaseApplication.getVersionName());
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {

	}


}
