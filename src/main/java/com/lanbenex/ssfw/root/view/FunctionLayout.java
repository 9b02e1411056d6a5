package com.lanbenex.ssfw.root.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.susong.sz.R;

/**
 * One group of the main screen's functions: its title row (and top picture when set), then the rows
 * of function icons the main screen adds; showBottom asks for the bottom edge after them.
 */
public class FunctionLayout extends LinearLayout {

    public final Context context;
    public boolean showBottom = true;
    public final TextView tvTitle;
    public final ImageView topPic;

    public FunctionLayout(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        View title = LayoutInflater.from(context).inflate(R.layout.function_ssfw_title, this, false);
        tvTitle = title.findViewById(R.id.tv_fun_group);
        addView(title);
        topPic = new ImageView(context);
        topPic.setVisibility(View.GONE);
        addView(topPic, 0);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTopPic(int resId) {
        topPic.setVisibility(View.VISIBLE);
        topPic.setImageResource(resId);
    }
}
