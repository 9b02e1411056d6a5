/*
 * Shows a full-screen splash image with a circular countdown of 5000 ms that starts as soon as the
 * views are set up. The skip click listener, the progress listener and the jump runnable are each
 * given this activity. Its package-visible fields skipped, remainingSeconds, handler and
 * jumpRunnable are therefore reachable from them.
 */
package com.lanbenex.susong.root.activity;

import android.graphics.Color;
import android.os.Handler;
import android.widget.ImageView;

import lib.common.core.util.ToastUtils;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.susong.root.view.CircleProgressbar;
import com.lanbenex.susong.sz.R;

public class SplashActivity extends BaseActivity {

    ImageView splashImage;
    boolean skipped = false;
    int remainingSeconds;
    Handler handler = new Handler();
    Runnable jumpRunnable = new SplashJumpRunnable(this);
    private CircleProgressbar.ProgressListener progressListener = new SplashProgressListener(this);


    private CircleProgressbar progressBar;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        ToastUtils.hideStatusBar(context);
        this.splashImage = findViewById(R.id.sz_dt);
        splashImage.setImageResource(R.mipmap.img3);
        this.progressBar = findViewById(R.id.tv_red_skip);
        // The outline is transparent, so only the grey inner circle and the green progress line of
        // width 5 show.
        this.progressBar.setOutLineColor(Color.TRANSPARENT);
        this.progressBar.setInCircleColor(Color.parseColor("#505559"));
        this.progressBar.setProgressColor(Color.parseColor("#1BB079"));
        this.progressBar.setProgressLineWidth(5);
        this.progressBar.setProgressType(CircleProgressbar.ProgressType.COUNT);
        this.progressBar.setTimeMillis(5000); //倒计时时间
        this.progressBar.start();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        progressBar.setProgressListener(1, progressListener);
        progressBar.setOnClickListener(new SkipClickListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
