/*
 * Builds a white vertical panel with an inflated title header followed by a grid of icon cells,
 * one horizontal row for every widthNum items. The constructor adds the header, which setTitle and
 * dismissTop then adjust. setIconList appends rows below it, and each call adds more rows after
 * any rows already present.
 */
package com.lanbenex.susong.root.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbenex.susong.R;
import com.lanbenex.ssfw.root.data.bean.ServiceFunctionBean;

import java.util.List;

public class ServiceFunctionLayout extends LinearLayout {
    private View top;
    private TextView tvTitle;
    private Context context;

    public ServiceFunctionLayout(Context context) {
        super(context);
        this.context = context;
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(Color.WHITE);

        // Inflated with attachToRoot false and then added explicitly, so the header is always the
        // first child and the icon rows follow it.
        RelativeLayout childView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.function_title, this, false);
        tvTitle = (TextView) childView.findViewById(R.id.tv_fun_group);
        top = childView.findViewById(R.id.top);
        this.addView(childView);
    }

    public void dismissTop() {
        top.setVisibility(GONE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * widthNum must be positive, because zero throws ArithmeticException at the modulo below. The
     * context must be an Activity, since the display-size lookup casts it.
     */
    public void setIconList(List<ServiceFunctionBean> icons, int widthNum) {
        if (icons.size() < 1) return;

        // 1-based row counter; rows after the first hide their top divider
        int i = 0;
        LinearLayout childView = null;
        for (int j = 0; j < icons.size(); j++) {
            // A new row starts at each multiple of widthNum. With widthNum 3, indices 0 and 3 open
            // rows one and two, so cells 3 to 5 hide their view_top.
            if (j % widthNum == 0) {
                i += 1;

                childView = new LinearLayout(context);
                childView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                childView.setOrientation(LinearLayout.HORIZONTAL);

                this.addView(childView);
            }

            LinearLayout iconView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.icon_service_function, childView, false);
            LayoutParams layoutParams = (LayoutParams) iconView.getLayoutParams();
            Display dis = ((Activity)context).getWindowManager().getDefaultDisplay();
            Point point = new Point();
            dis.getSize(point);
            // This is integer division of the screen width in pixels, for example 1080 / 4 = 270.
            // Every cell gets the same weight, so the cells in a full row share its width equally.
            layoutParams.weight = point.x / widthNum;
            iconView.setLayoutParams(layoutParams);
            if (i > 1) {
                View top = iconView.findViewById(R.id.view_top);
                top.setVisibility(GONE);
            }


            if (icons.get(j) != null) {
                ImageView ivIcon = (ImageView) iconView.findViewById(R.id.iv_icon_fun);
                ivIcon.setImageResource(icons.get(j).getFunIco());
                TextView tvName = (TextView) iconView.findViewById(R.id.tv_name_fun);
                tvName.setText(icons.get(j).getFunName());
                iconView.setOnClickListener(icons.get(j).getItemClickListener());
            } else {
                // A null entry still takes its slot but stays invisible, so the cells after it
                // keep their positions in the row.
                iconView.setVisibility(INVISIBLE);
            }


            childView.addView(iconView);
        }

    }
}
