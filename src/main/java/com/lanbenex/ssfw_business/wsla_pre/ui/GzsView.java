/*
 * A LinearLayout that inflates one inner layout holding a title, a content text and an optional
 * check row, set up from XML attributes. The constructor reads the attributes, inflates the
 * layout, fills the texts and applies title and check visibility. Only then does it add the
 * inflated view as its child.
 */
package com.lanbenex.ssfw_business.wsla_pre.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.StyleableIds;
import lib.core.res.ViewIds;

public class GzsView extends LinearLayout {

    private final View rootView;
    final ImageView checkView;
    /**
     * Starts false and nothing in this class changes it; isChecked only reports it.
     */
    boolean checked;

    public GzsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
                StyleableIds.gzs);

        String title = styledAttributes.getString(StyleableIds.gzs_gzs_title);
        String content = styledAttributes.getString(StyleableIds.gzs_gzs_content);

        // When the attributes are absent, the check row is hidden and the title is shown.
        boolean isShowCheck = styledAttributes.getBoolean(StyleableIds.gzs_gzs_show_check, false);
        boolean isShowTitile = styledAttributes.getBoolean(StyleableIds.gzs_gzs_is_show_title, true);
        styledAttributes.recycle();

        // attachToRoot is false, so the view is not added here; addView at the end attaches it
        // once setup is done.
        rootView = LayoutInflater.from(context).inflate(LayoutIds.layout_gzs, this, false);

        setTexts(title, content);

        checkView = rootView.findViewById(ViewIds.iv_check);

        // The title is hidden only at construction. Later setTexts calls still update its text,
        // but it stays GONE.
        if (!isShowTitile) {
            TextView viewById = rootView.findViewById(ViewIds.tv_title);
            viewById.setVisibility(GONE);
        }

        setIsShowCheck(isShowCheck);

        addView(rootView);
    }

    public void setTexts(String title, String content) {
        TextView tv_title = rootView.findViewById(ViewIds.tv_title);
        tv_title.setText(title);

        TextView tv_content = rootView.findViewById(ViewIds.tv_content);
        tv_content.setText(content);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Each call with true attaches a new CheckClickListener. Passing false only hides the row and
     * leaves any earlier listener in place.
     */
    public void setIsShowCheck(boolean isShowCheck) {
        if (isShowCheck) {
            rootView.findViewById(ViewIds.ll_check).setVisibility(VISIBLE);
            rootView.findViewById(ViewIds.ll_check).setOnClickListener(new CheckClickListener(this));
        } else {
            rootView.findViewById(ViewIds.ll_check).setVisibility(GONE);
        }
    }
}
