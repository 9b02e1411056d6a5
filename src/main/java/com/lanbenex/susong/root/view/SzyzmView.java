/*
 * Shows a text field beside a generated image captcha and checks typed input against the code
 * CaptchaHelper holds. The constructor inflates a layout, builds the helper on the image view and
 * schedules a first refresh; tapping the image refreshes it again. validate compares input
 * case-insensitively, and a mismatch clears the field and draws a new code.
 */
package com.lanbenex.susong.root.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import res.Styleable;
import lib.common.core.util.ToastUtils;

import com.lanbenex.ssfw_commonlib.ui.CaptchaHelper;
import com.lanbenex.susong.sz.R;

public class SzyzmView extends FrameLayout {

    // 显示图片验证码
    ImageView captchaImage;

    // 验证码辅助
    private CaptchaHelper captchaHelper;

    private EditText input;

    public SzyzmView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleable.ApplyItemView, 0, 0);

        // 0 means no custom layout was given; a custom layout must hold et_value and img_yzm.
        final int layoutId = a.getResourceId(18, 0);
        a.recycle();

        int layout = layoutId;
        if (layoutId == 0)
            layout = R.layout.layout_szyzm;

        // 加载layout
        View rootView = LayoutInflater.from(context).inflate(layout, this, false);
        addView(rootView);

        // component
        input = rootView.findViewById(R.id.et_value);
        captchaImage = rootView.findViewById(R.id.img_yzm);

        // 验证码
        captchaHelper = new CaptchaHelper(context, captchaImage, 4, 4, 20f);

        // 初次刷新
        new Handler().postDelayed(new Runnable() {
            public void run() {
                captchaHelper.refresh();
            }
        }, 500);

        captchaImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                captchaHelper.refresh();
            }
        });

    }

    public boolean validate() {
        if (TextUtils.isEmpty(input.getText())) {
            ToastUtils.show("验证码不能为空");
            return false;
        }

        // Case is ignored, so aB3x matches AB3X. A mismatch clears the input and refreshes, so the
        // same code can't be tried again.
        if (!captchaHelper.getCode().equalsIgnoreCase(input.getText().toString())) {
            ToastUtils.show("验证码不正确！");
            clearInput();
            return false;
        }

        return true;
    }

    public boolean checkInput() {
        return validate();
    }

    /**
     * Also draws a new code, so clearing always replaces the shown captcha.
     */
    public void clearInput(){
        input.setText("");
        captchaHelper.refresh();
    }
}
