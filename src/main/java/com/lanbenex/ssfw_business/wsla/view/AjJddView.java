/*
 * Custom LinearLayout that draws one node between a left and a right line, configured from XML
 * attributes. The constructor reads the attributes, inflates one of two layouts, then hides the
 * outer lines for a first or last node. Callers later colour a line with highlightLeftLine or
 * highlightRightLine and call setOpen to swap the image and show a time.
 */
package com.lanbenex.ssfw_business.wsla.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.ids.AttrIds;
import lib.core.res.ColorRes;
import lib.common.res.DrawableRes;
import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;

public class AjJddView extends LinearLayout {
    private Context context;
    private Drawable defaultImage;
    private Drawable openImage;
    private View lineLeft, lineRight;
    private ImageView jddImage;
    private TextView nameText, timeText;

    private String name;
    private boolean isFirst, isEnd, isLineSmall;// 是否是第一个或者最后一个
    private boolean open;

    public AjJddView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // Attributes must be read before inflateLayout, which picks the layout from isLineSmall
        // and sets defaultImage; refreshView must follow inflation because it uses the found
        // views.
        TypedArray a = context.obtainStyledAttributes(attributeSet, AttrIds.jdd);
        openImage = a.getDrawable(AttrIds.jdd_jd_img);
        defaultImage = a.getDrawable(AttrIds.jdd_jd_img_def);
        name = a.getString(AttrIds.jdd_jd_name);
        isFirst = a.getBoolean(AttrIds.jdd_is_first, false);
        isEnd = a.getBoolean(AttrIds.jdd_is_end, false);
        isLineSmall = a.getBoolean(AttrIds.jdd_is_line_small, false);
        // Releases the TypedArray once every attribute has been copied into a field.
        a.recycle();

        inflateLayout();
        refreshView();
        setupListeners();
    }

    private void refreshView() {
        nameText.setText(name);
        if (isFirst) {
            lineLeft.setVisibility(View.INVISIBLE);// 设置为INVISIBLE的view仍占据原来的空间，以此隐藏第一个或者最后一个节点的直线而不改变布局
        }
        if (isEnd) {
            lineRight.setVisibility(View.INVISIBLE);
        }
    }

    private void setupListeners() {
    }

    private void inflateLayout() {
        // Inflating with a null root drops the root's XML layout parameters; addView then gives it
        // this LinearLayout's defaults.
        View v = isLineSmall ? LayoutInflater.from(context).inflate(LayoutIds.item_jdd_line_small, null) :
                LayoutInflater.from(context).inflate(LayoutIds.item_jdd, null);
        lineLeft = v.findViewById(ViewIds.line_jdd_left);
        lineRight = v.findViewById(ViewIds.line_jdd_right);
        jddImage = v.findViewById(ViewIds.iv_jdd);
        if (defaultImage != null) {
            jddImage.setImageDrawable(defaultImage);
        }
        nameText = v.findViewById(ViewIds.tv_jdd_name);
        timeText = v.findViewById(ViewIds.tv_jdd_time);
        // INVISIBLE keeps the time text's space, so the layout does not shift when setOpen shows
        // it.
        timeText.setVisibility(View.INVISIBLE);

        addView(v);
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * 设置左边线的颜色
     */
    public void highlightLeftLine() {
        lineLeft.setBackgroundColor(context.getResources().getColor(ColorRes.colorMain));
    }

    /**
     * 设置右边线的颜色
     */
    public void highlightRightLine() {
        lineRight.setBackgroundColor(context.getResources().getColor(ColorRes.colorMain));
    }

    /**
     * Nothing in this class sets open back to false, so a node stays open once this is called.
     */
    public void setOpen(String openTime) {
        if (openImage != null) {
            jddImage.setImageDrawable(openImage);
        } else {
            jddImage.setImageResource(DrawableRes.ic_jdd_finish);
        }
        open = true;
        timeText.setVisibility(View.VISIBLE);
        timeText.setText(openTime);
        nameText.setTextColor(context.getResources().getColor(ColorRes.black));
    }
}
