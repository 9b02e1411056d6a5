/*
 * Builds the label, the input and the code button from a layout; a tap sends the phone number to
 * the court server, and a reply with code "0" turns the button into a countdown. The button is
 * made unclickable before the request and becomes clickable again only after a failed reply, a
 * failed request or cancelTimer, which the countdown itself calls at zero. The Handler is tied to
 * the thread that built the view, so the countdown runs on that thread.
 */
package com.lanbenex.susong.root.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.sz.R;

import java.util.HashMap;
import java.util.Map;

import app.common.lib.util.PhoneUtils;
import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * SMS code row: the code input and a button that asks the court server to text a code to the
 * phone last handed over by sendCode(phone), else to the screen's phone row (input_sjh) (the request the register screen sends to
 * /ssfw/ssfw_app/app/dxyz), then counts down 60 s before it can be asked again.
 */
public class DxyzmView extends FrameLayout {

    private final EditText input;
    private final TextView codeButton;
    private final Handler handler = new Handler();
    private String phone;
    private int seconds;
    private SingleSelectView.ClickInterceptor clickInterceptor;

    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            // seconds is decremented before the test: from 60 the label reads 59s after the first
            // second, and the run that reaches 0 restores the button instead of showing 0s.
            if (--seconds <= 0) {
                cancelTimer();
            } else {
                codeButton.setText(seconds + "s");
                handler.postDelayed(this, 1000);
            }
        }
    };

    public DxyzmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_def_sms_code, this, false);
        addView(root);
        input = root.findViewById(R.id.et_value);
        input.setHint("请输入短信验证码");
        ((TextView) root.findViewById(R.id.tv_key)).setText("短信验证码");
        codeButton = root.findViewById(R.id.tv_sms_code);
        codeButton.setText("获取验证码");
        codeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An interceptor that refuses the click stops the request before any check or
                // toast.
                if (clickInterceptor != null && !clickInterceptor.allowClick()) {
                    return;
                }
                requestCode();
            }
        });
    }

    /** The phone number the next code goes to. */
    public void sendCode(String phone) {
        // Only stores the number; nothing is sent until the button is tapped.
        this.phone = phone;
    }

    public void setOnViewClickListener(SingleSelectView.ClickInterceptor interceptor) {
        clickInterceptor = interceptor;
    }

    final void requestCode() {
        String phone = this.phone;
        // A phone set through sendCode wins; the row with id input_sjh under the root view is read
        // only when none is set, and only if it is a SingleInputView.
        View phoneRow = getRootView().findViewById(R.id.input_sjh);
        if (TextUtils.isEmpty(phone) && phoneRow instanceof SingleInputView) {
            phone = ((SingleInputView) phoneRow).getInputText();
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号码不能为空");
            return;
        }
        if (!PhoneUtils.isMobile(phone)) {
            ToastUtils.show("手机号码格式不对");
            return;
        }
        // Disabled before the request so repeated taps cannot send twice while it runs.
        codeButton.setClickable(false);
        Map<String, Object> params = new HashMap<>();
        params.put("cid", "C_JRSFW");
        params.put("fydm", "320500");
        params.put("sjhm", phone);
        HttpClient.post(Constants.SERVICE_IP + "/ssfw/ssfw_app/app/dxyz", params, new HttpClient.Callback() {
            @Override
            public void onSuccess(String body) {
                JSONObject result = JSON.parseObject(body);
                if ("0".equals(result.getString("code"))) {
                    ToastUtils.show("验证码已发送");
                    seconds = 60;
                    codeButton.setText(seconds + "s");
                    handler.postDelayed(countdown, 1000);
                } else {
                    ToastUtils.show(result.getString("msg"));
                    codeButton.setClickable(true);
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.show("验证码发送失败");
                codeButton.setClickable(true);
            }
        });
    }

    public boolean validate() {
        return checkInput();
    }

    /**
     * Only checks that something was typed; the code itself is not compared here.
     */
    public boolean checkInput() {
        if (TextUtils.isEmpty(input.getText())) {
            ToastUtils.show("短信验证码不能为空");
            return false;
        }
        return true;
    }

    public String getInputYzm() {
        return input.getText().toString();
    }

    /** Stops the countdown; the button can be asked again. */
    public void cancelTimer() {
        handler.removeCallbacks(countdown);
        codeButton.setText("获取验证码");
        codeButton.setClickable(true);
    }

    /**
     * The view does not stop the countdown on detach, so the countdown keeps posting until release
     * or cancelTimer runs.
     */
    public void release() {
        cancelTimer();
    }
}
