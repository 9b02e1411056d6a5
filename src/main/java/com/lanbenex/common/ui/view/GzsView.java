/*
 * Compound view that inflates a title and content layout, fills both from styled attributes and
 * adds it as its only child. Attributes can hide the title and show a check area. setIsShowCheck
 * toggles the check area at any time and attaches a ClickHandler when showing it.
 */
package com.lanbenex.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.signature.ClickHandler;

import com.lanbenex.susong.sz.R;

import res.ids.ResIds;

public class GzsView extends LinearLayout {

    public final View contentView;
    public final ImageView checkView;
    public boolean showCheck;

    public GzsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Values are read by index into ResIds.ids: 3 gives the title, 0 the content, 2 the check
        // flag with a default of false, and 1 the title flag with a default of true. These indices
        // must stay in step with that array's order.
        TypedArray ta = context.obtainStyledAttributes(attrs, ResIds.ids);
        String title = ta.getString(3);
        String content = ta.getString(0);

        boolean isShowCheck = ta.getBoolean(2, false);
        boolean isShowTitle = ta.getBoolean(1, true);
        // The TypedArray is recycled after all values are copied out and must not be read after
        // this point.
        ta.recycle();

        // Inflated with this view as parent so the layout params apply, but attached only by the
        // addView call below.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_gzs, this, false);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        tvContent.setText(content);
        checkView = contentView.findViewById(R.id.iv_check);
        if (!isShowTitle) {
            View view = contentView.findViewById(R.id.tv_title);
            view.setVisibility(View.GONE);
        }

        // Runs before addView, so the check area's visibility is already set when the content
        // first appears.
        setIsShowCheck(isShowCheck);
        addView(contentView);


    }

    /**
     * Each call with true makes a new ClickHandler for the check area, replacing any earlier
     * listener; false only hides the area and keeps its listener.
     */
    public void setIsShowCheck(boolean flag) {
        if (flag) {
            View view = contentView.findViewById(R.id.ll_check);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new ClickHandler(this));
        } else {
            View view = contentView.findViewById(R.id.ll_check);
            view.setVisibility(View.GONE);
        }
    }


}
