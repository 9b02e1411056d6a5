/*
 * Builds a white, vertical, square panel from the linkage_group_layout resource and collects the
 * LinkageView cells nested one level down into linkageViews, row by row. Callers address cells by
 * one-based position through setViewStates, or clear them all through resetViews.
 */
package com.lanbenex.biometricprompt.shoushiprint.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lanbenex.biometricprompt.Layouts;

import java.util.ArrayList;
import java.util.List;

public class LinkageGroup extends LinearLayout {

    /**
     * Filled by initView. Positions here are zero-based, while setViewStates takes one-based
     * indexes.
     */
    public List<LinkageView> linkageViews = new ArrayList<>();

    public LinkageGroup(Context context) {
        super(context);
        initView(context);
    }

    public LinkageGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LinkageGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LinkageGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void resetViews(){
        for(LinkageView v:linkageViews){
            v.reset();
        }
    }

    public void initView(Context ctx) {
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        inflate(ctx, Layouts.linkage_group_layout, this);
        // Only direct children that are LinearLayouts count as rows. Every child of a row is cast
        // to LinkageView, so a row holding any other view type throws during construction.
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            if (view instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) view;
                for (int j = 0; j < linearLayout.getChildCount(); j++) {
                    LinkageView linkageView = (LinkageView) linearLayout.getChildAt(j);
                    linkageViews.add(linkageView);
                }
            }
            System.out.println(i);
        }
        System.out.println(linkageViews.size());
    }

    public void setViewStates(int[] indexes, int state) {
        try {
            for (int i = 0; i < indexes.length; i++) {
                // Index 1 maps to linkageViews.get(0). An index of 0 or past the list size throws,
                // and the catch stops the loop, so the cells listed earlier keep the new state and
                // the later ones are not updated.
                LinkageView lv = linkageViews.get(indexes[i]-1);
                lv.setState(state);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both dimensions, keeping the group square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
