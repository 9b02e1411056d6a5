/*
 * Full-screen photo viewer. It makes the status bar translucent with dark text, passes the photo
 * Intent extra to Glide to load into a MatrixImageView, and finishes the activity when the exit
 * text is tapped.
 */
package com.lanbenex.ssfw_commonlib.activity;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanbenex.ssfw_commonlib.R;
import com.lanbenex.ssfw_commonlib.ui.MatrixImageView;
import lib.common.core.util.ToastUtils;

/**
 * 图片查看页面
 */
public class PhotoDisplayActivity extends BaseActivity {

    private MatrixImageView photoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initData() {
        String photoBase64 = getIntent().getStringExtra("photo");
        // The extra string goes to Glide unchanged as its model. Glide is bound to this activity's
        // lifecycle, so the load is cancelled if the activity is destroyed first.
        Glide.with(this).load(photoBase64).into(photoView);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        ToastUtils.setTranslucentStatus(this.activity);
        ToastUtils.setBlackStatusText(this,true);
        photoView = findViewById(R.id.iv_photo);
        TextView exit = findViewById(R.id.tv_exit);
        exit.setOnClickListener(new ExitListener());
    }


    private class ExitListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
