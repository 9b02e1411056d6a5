/*
 * Puts a tappable text over the right end of the single input field. A tap only calls the
 * registered listener. Once the code has gone, that listener's owner must call startCountdown or
 * onSendSuccess, which disables the text and shows the seconds left for a minute before restoring
 * it. Failures become a toast through showError or onSendFailed.
 */
package com.lanbenex.ssfw.root.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanbenex.fast_ui.item_view.input.SingleInputView;

import app.util.UiUtils;

/**
 * 短信验证码输入框：输入框右侧的“获取验证码”交给 OnGetCodeListener 发送，发送成功后倒计时 60 秒。
 */
public class DxYzmView extends SingleInputView {

    public interface OnGetCodeListener {
        void onGetCode();
    }

    public final TextView codeButton;
    public String phone = "";
    private OnGetCodeListener listener;

    public DxYzmView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        codeButton = new TextView(context);
        codeButton.setText("获取验证码");
        codeButton.setTextColor(Color.parseColor("#1E6FD9"));
        codeButton.setGravity(Gravity.CENTER);
        codeButton.setPadding(24, 0, 24, 0);
        addView(codeButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        codeButton.setOnClickListener(v -> {
            // With no listener set, a tap does nothing.
            if (listener != null) {
                listener.onGetCode();
            }
        });
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOnDoLoadCodeListener(OnGetCodeListener listener) {
        this.listener = listener;
    }

    /** 验证码已发送：按钮停用并倒计时 */
    public void startCountdown() {
        codeButton.setEnabled(false);
        codeButton.setTextColor(Color.GRAY);
        // 60000 ms with a tick every 1000 ms; integer division turns, for example, 42500 ms left
        // into "42s".
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeButton.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Re-enabling here lets the user ask for a new code; until then the disabled view
                // takes no clicks.
                codeButton.setEnabled(true);
                codeButton.setTextColor(Color.parseColor("#1E6FD9"));
                codeButton.setText("获取验证码");
            }
        }.start();
    }

    /** 验证码发送失败 */
    public void showError(String msg) {
        UiUtils.showToast(msg);
    }

    /** the screens' callbacks' names: sent (count down), not sent (say why) */
    public void onSendSuccess() {
        startCountdown();
    }

    public void onSendFailed(String msg) {
        showError(msg);
    }
}
