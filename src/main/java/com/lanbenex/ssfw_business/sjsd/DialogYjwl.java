/*
 * Dialog that shows tracking steps for one mailing number. onCreate sizes the window, puts the
 * number in the title and calls getYjwl, which posts a request built from BusinessInit settings
 * and, on a "000" reply, adds one row per tracking entry to a container. An empty reply shows a
 * tip that retries on tap; other codes and failed calls show a toast.
 */
package com.lanbenex.ssfw_business.sjsd;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_business.sjsd.bean.YjwlRequest;
import com.lanbenex.ssfw_business.sjsd.bean.YjwlResponse;
import com.lanbenex.ssfw_commonlib.R;
import com.lanbenex.ssfw_commonlib.net.CommonHttp;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;
import com.lanbenex.ssfw_commonlib.ui.CustomProgressDialog;
import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.yancy.gallerypick.utils.ScreenUtils;

public class DialogYjwl extends Dialog {

    private String yjdh;
    private CustomProgressDialog mDialog;
    private LinearLayout mContainer;
    private TextView mTipTv;

    public DialogYjwl(@NonNull Context context, String yjdh, CustomProgressDialog mDialog) {
        super(context, R.style.MyDialog);
        this.yjdh = yjdh;
        // The progress dialog is only stored here and handed to the HTTP callback.
        this.mDialog = mDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lanbenex.ssfw_business.R.layout.dialog_yjwl);
        Window window = getWindow();
        // 设置宽度和高度
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Sizes the dialog to 80% of screen width and 50% of height; a 1080 by 1920 screen
            // gives 864 by 960.
            params.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8);
            params.height = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.5);
            window.setAttributes(params); //设置生效
        }
        TextView tv = findViewById(com.lanbenex.ssfw_business.R.id.title);
        tv.setText("邮寄单号: " + yjdh);
        mContainer = findViewById(com.lanbenex.ssfw_business.R.id.ll_container);
        mTipTv = findViewById(com.lanbenex.ssfw_business.R.id.tv_tip);
        getYjwl();
    }

    private void getYjwl() {
        YjwlRequest request = new YjwlRequest();
        request.setFydm(BusinessInit.B_FYDM);
        // The jkid value names the operation on the shared endpoint; the fydm, sign and sysid
        // fields come from BusinessInit.
        request.setJkid("yjxdwlxq");
        request.setSign(BusinessInit.B_SD_SIGN);
        request.setSysid(BusinessInit.B_SD_SYSID);

        YjwlRequest.Data data = new YjwlRequest.Data();
        data.setYJDH(yjdh);
        request.setData(data);

        String json = JSON.toJSONString(request);

        CommonHttp.call(BusinessInit.B_SD_URL + "/YjwlEmsData", "{" + json + "}", new CommonHttpRequestCallback<YjwlResponse>(mDialog) {
            @Override
            public void onHttpSuccess(YjwlResponse yjwlResponse) {
                if ("000".equals(yjwlResponse.getCode())) {
                    if (yjwlResponse.getData() != null && !yjwlResponse.getData().isEmpty()) {
                        for (YjwlResponse.Data data : yjwlResponse.getData()) {
                            // Rows are inflated against the container without attaching, so their
                            // XML layout attributes are read for it, then added in the order the
                            // server returned them.
                            View view = getLayoutInflater().inflate(com.lanbenex.ssfw_business.R.layout.item_yjwl, mContainer, false);
                            TextView tvDd = view.findViewById(com.lanbenex.ssfw_business.R.id.tv_dd);
                            TextView tvZt = view.findViewById(com.lanbenex.ssfw_business.R.id.tv_zt);
                            TextView tvSj = view.findViewById(com.lanbenex.ssfw_business.R.id.tv_sj);

                            tvDd.setText(data.getCLDD());
                            tvZt.setText(data.getCLZT());
                            tvSj.setText(data.getCLSJ());

                            mContainer.addView(view);
                        }
                    } else {
                        mTipTv.setVisibility(View.VISIBLE);
                        // Tapping the tip hides it and repeats the request; this branch runs only
                        // when no rows were added, so a later success fills an empty container.
                        mTipTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipTv.setVisibility(View.GONE);
                                getYjwl();
                            }
                        });
                    }
                } else {
                    // Any code other than "000" shows the server's message, leaving the container
                    // empty with no retry tip.
                    UiUtils.showToastShort(yjwlResponse.getMsg());
                }
            }

            @Override
            public void onHttpFail(int errorCode, String msg) {
                // A failed call shows a fixed message and offers no retry, so the dialog stays
                // empty until reopened.
                UiUtils.showToastShort("获取物流信息失败");
            }
        });

    }
}
