package com.lanbenex.ssfw_commonlib.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.R;

/**
 * Dialog with an optional top bar (image and title) above the subclass's layout. The content is
 * built in onCreate, so what a subclass sets in its constructor is there by then; initView gets
 * the inflated layout, then initData and initThing run.
 */
public abstract class BaseDialog extends Dialog {

    protected Context mContext;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_base, null);
        if (hasTopLayout()) {
            ((TextView) root.findViewById(R.id.tv_dialog_title)).setText(getTipTitle());
            ImageView topImage = root.findViewById(R.id.iv_dialog_top);
            if (getTopImage() != 0) {
                topImage.setImageResource(getTopImage());
            } else {
                topImage.setVisibility(View.GONE);
            }
        } else {
            root.findViewById(R.id.ll_dialog_top).setVisibility(View.GONE);
        }
        ViewGroup content = root.findViewById(R.id.fl_dialog_content);
        View view = LayoutInflater.from(mContext).inflate(getXmlLayout(), content, false);
        content.addView(view);
        setContentView(root);
        initView(view);
        initData();
        initThing();
    }

    protected abstract int getXmlLayout();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initThing();

    protected boolean hasTopLayout() {
        return true;
    }

    protected String getTipTitle() {
        return "";
    }

    protected int getTopImage() {
        return 0;
    }
}
