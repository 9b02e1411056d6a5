/*
 * Keeps tabs and pages in step both ways: a tap calls setCurrentItem and then select, and the
 * listener added in setupWithViewPager calls select on every page change. select recolours each
 * tab's text, shows only the chosen tab's line and scrolls that tab toward the centre. Each call
 * to setupWithViewPager rebuilds the tabs and also adds one more page listener to the pager.
 */
package com.welvavia.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tabs, one per page title of a ViewPager, with a line under the selected tab.
 * Tapping a tab turns to its page; turning the page selects its tab. Sizes are in pixels, the text
 * size in sp. Set the looks before setupWithViewPager, which builds the tabs.
 */
public class ModifyTabLayout extends HorizontalScrollView {

    /**
     * The tabs sit here in page order, so child i is page i; select depends on that.
     */
    private final LinearLayout tabStrip;
    private ViewPager viewPager;

    /**
     * Each tab's height; wrap-content unless it is set.
     */
    private int viewHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * The underline's width inside each tab; match-parent fills the tab's width less its padding.
     */
    private int bottomLineWidth = LinearLayout.LayoutParams.MATCH_PARENT;
    /**
     * Zero until set, and a zero-height line cannot be seen even on the selected tab.
     */
    private int bottomLineHeight;
    /**
     * Zero until set, which as an ARGB colour is fully transparent.
     */
    private int bottomLineColor;
    private int itemInnerPaddingLeft;
    private int itemInnerPaddingRight;
    /**
     * Opaque ARGB greys: the darker one for the selected tab's text, the lighter one for the rest.
     */
    private int mTextColorSelect = 0xFF333333;
    private int mTextColorUnSelect = 0xFF999999;
    private float textSize = 14f;
    private boolean needEqual;
    /**
     * The total width split among the tabs when needEqual is on.
     */
    private int equalWidth;

    public ModifyTabLayout(Context context) {
        this(context, null);
    }

    public ModifyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        // The strip wraps its content, so it can grow wider than this view; that is what lets the
        // row scroll.
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setBottomLineWidth(int bottomLineWidth) {
        this.bottomLineWidth = bottomLineWidth;
    }

    public void setBottomLineHeight(int bottomLineHeight) {
        this.bottomLineHeight = bottomLineHeight;
    }

    /** The line's colour as a colour resource id. */
    public void setBottomLineHeightBgResId(int colorResId) {
        // Turns the id into an ARGB colour once, at this call; an id that names no colour resource
        // makes the lookup throw.
        this.bottomLineColor = ContextCompat.getColor(getContext(), colorResId);
    }

    public void setItemInnerPaddingLeft(int padding) {
        this.itemInnerPaddingLeft = padding;
    }

    public void setItemInnerPaddingRight(int padding) {
        this.itemInnerPaddingRight = padding;
    }

    public void setmTextColorSelect(int color) {
        this.mTextColorSelect = color;
    }

    public void setmTextColorUnSelect(int color) {
        this.mTextColorUnSelect = color;
    }

    public void setTextSize(float sp) {
        this.textSize = sp;
    }

    /** With needEqual the tabs share totalWidth equally instead of taking their text's width. */
    public void setNeedEqual(boolean needEqual, int totalWidth) {
        this.needEqual = needEqual;
        this.equalWidth = totalWidth;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Removes the tabs left from an earlier call before adding the new ones.
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter the count is 0, the loop is skipped and the strip stays empty.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // The viewPager field must already be set, as it is above, because createTab reads the
            // adapter's count through it.
            tabStrip.addView(createTab(adapter.getPageTitle(i), i));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the pager's current page straight away, because no page change event arrives for
        // the page already showing.
        select(viewPager.getCurrentItem());
    }

    private View createTab(CharSequence title, final int position) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER_HORIZONTAL);
        tab.setPadding(itemInnerPaddingLeft, 0, itemInnerPaddingRight, 0);
        int count = viewPager.getAdapter().getCount();
        // Example: needEqual with totalWidth 1080 and 4 pages gives 270 px per tab; integer
        // division drops the remainder, so 1000 over 3 gives 333 each. count > 0 keeps this from
        // dividing by zero.
        int width = needEqual && count > 0 ? equalWidth / count : LinearLayout.LayoutParams.WRAP_CONTENT;
        // Padding falls inside this width, so with a fixed width the padding takes room from the
        // text.
        tab.setLayoutParams(new LinearLayout.LayoutParams(width, viewHeight));

        TextView text = new TextView(getContext());
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Height 0 with weight 1 lets the text take all the height the line below leaves.
        tab.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1f));

        View line = new View(getContext());
        line.setBackgroundColor(bottomLineColor);
        // Child order matters: select treats child 0 as the text and child 1 as the line.
        tab.addView(line, new LinearLayout.LayoutParams(bottomLineWidth, bottomLineHeight));

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCurrentItem fires onPageSelected only when the page actually changes. The
                // direct select call below also covers a tap on the page already showing.
                viewPager.setCurrentItem(position);
                select(position);
            }
        });
        return tab;
    }

    private void select(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // The casts hold only while every strip child is a tab made by createTab.
            LinearLayout tab = (LinearLayout) tabStrip.getChildAt(i);
            boolean on = i == position;
            ((TextView) tab.getChildAt(0)).setTextColor(on ? mTextColorSelect : mTextColorUnSelect);
            // INVISIBLE, unlike GONE, keeps the line's height reserved, so the text does not shift
            // when the selection moves.
            tab.getChildAt(1).setVisibility(on ? View.VISIBLE : View.INVISIBLE);
            if (on) {
                // Centres the tab: its left edge minus half the spare width. Example: left 600,
                // view width 1080, tab width 200 gives 600 − 440 = 160. A negative target is
                // clamped to 0, and before layout every width is 0, so the target is 0.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        }
    }
}
