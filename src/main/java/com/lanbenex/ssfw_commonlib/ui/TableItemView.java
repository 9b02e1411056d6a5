/*
 * Builds one form row whose layout is chosen by the item_type attribute: a tappable select text, a
 * small input or a large input. The constructor reads the is_must, item_type, title and hint
 * attributes, inflates the matching layout and finds only that layout's widgets, so the other
 * widget fields stay null. Every later method switches on mintType and touches only the widgets
 * that were inflated. Values go in and out through TableItemValueBean as display text plus a
 * string tag, and the tag is kept in the widget's own view tag.
 */
package com.lanbenex.ssfw_commonlib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.R;
import com.lanbenex.ssfw_commonlib.bean.TableItemValueBean;

/**
 * 表格类型item
 */
public class TableItemView extends FrameLayout  {

    /**
     * These match the item_type attribute; the type is fixed at construction because no method
     * changes mintType.
     */
    public static final int TYPE_SELECT = 0;
    public static final int TYPE_INPUT_SMALL = 1;
    public static final int TYPE_INPUT_BIG = 2;

    private Context mContext;
    private TextView mTvXing;
    private TextView mTvKey;
    private TextView mTvSelect;
    private EditText mEtInputSmall;
    private EditText mEtInputBig;
    /**
     * Defaults to TYPE_SELECT when the attribute is absent; the constructor expects 0, 1 or 2 so
     * that one init method has assigned mTvKey and mTvXing before they are used.
     */
    private int mintType;

    public TableItemView(Context context) {
        this(context, null);
    }

    public TableItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The two-argument constructor passes defStyleAttr 0, meaning no default style attribute;
        // the TypedArray is recycled as soon as the four values are read.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TableItemView, defStyleAttr, 0);
        boolean isMust = a.getBoolean(R.styleable.TableItemView_is_must,false);
        mintType = a.getInt(R.styleable.TableItemView_item_type, 0);
        String title = a.getString(R.styleable.TableItemView_title);
        String inputHint = a.getString(R.styleable.TableItemView_hint);
        a.recycle();

        // Each init method assigns mTvXing and mTvKey, which the title and required-marker setup
        // just below depends on.
        switch (mintType) {
            case TYPE_SELECT:
                initSelectView();
                break;
            case TYPE_INPUT_SMALL:
                initInputSmallView(inputHint);
                break;
            case TYPE_INPUT_BIG:
                initInputBigView(inputHint);
                break;
        }
        mTvKey.setText(title);
        setIsMust(isMust);
    }


    //添加类似选择为出示证据等待部门可以弹出选择框的
    private void initSelectView() {
        /*父布局*/
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_table_select_view, null);
        mTvXing = view1.findViewById(R.id.tv_xing);
        mTvKey = view1.findViewById(R.id.tv_key);
        mTvSelect = view1.findViewById(R.id.tv_select);
        // Inflating with a null parent drops the root's layout_ attributes, so the row is added
        // with FrameLayout's default layout params.
        addView(view1);
    }

    //添加类似手机号码  输入框是小的如:180XXXXXXXX形式
    private void initInputSmallView(String hintStr) {
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_table_input_small_view, null);
        mTvXing = view1.findViewById(R.id.tv_xing);
        mTvKey = view1.findViewById(R.id.tv_key);
        mEtInputSmall = view1.findViewById(R.id.et_input_small);
        mEtInputSmall.setHint(hintStr);
        addView(view1);
    }

    //添加类似地址  具体单位 输入框是大的如:长沙市河西区XXXXXXXX形式
    private void initInputBigView(String hintStr) {
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_table_input_big_view, null);
        mTvXing = view1.findViewById(R.id.tv_xing);
        mTvKey = view1.findViewById(R.id.tv_key);
        mEtInputBig = view1.findViewById(R.id.et_input_big);
        mEtInputBig.setHint(hintStr);
        addView(view1);
    }

    /**
     * 获取组件值
     * */
    public TableItemValueBean getValue(){
        // A fresh bean is built on each call; the tag is set only when the widget has one,
        // otherwise the bean's tag keeps its own default.
        TableItemValueBean tableItemValueBean = new TableItemValueBean();
        switch (mintType) {

            case TYPE_SELECT:
                // For a select row this is whatever text is shown, so after setValue with an empty
                // value it returns the tip_select placeholder text, not an empty string.
                tableItemValueBean.setValue(mTvSelect.getText().toString());
                if(mTvSelect.getTag() != null){
                    tableItemValueBean.setTag(mTvSelect.getTag().toString());
                }
                break;
            case TYPE_INPUT_SMALL:
                tableItemValueBean.setValue(mEtInputSmall.getText().toString());
                if(mEtInputSmall.getTag() != null){
                    tableItemValueBean.setTag(mEtInputSmall.getTag().toString());
                }
                break;
            case TYPE_INPUT_BIG:
                tableItemValueBean.setValue(mEtInputBig.getText().toString());
                if(mEtInputBig.getTag() != null){
                    tableItemValueBean.setTag(mEtInputBig.getTag().toString());
                }
                break;
        }
        return tableItemValueBean;
    }

    /**
     * 设置组件值
     * */
    public void setValue(TableItemValueBean tableItemValueBean){
        switch (mintType) {

            case TYPE_SELECT:
                // An empty value resets only the text to the placeholder, leaving any earlier tag
                // on mTvSelect, which getValue would still report.
                if(!TextUtils.isEmpty(tableItemValueBean.getValue())){
                    mTvSelect.setText(tableItemValueBean.getValue());
                    mTvSelect.setTag(tableItemValueBean.getTag());
                }else{
                    mTvSelect.setText(mContext.getString(R.string.tip_select));
                }
                break;
            case TYPE_INPUT_SMALL:
                // Input rows write the value and tag unconditionally, so an empty or null value
                // clears the field and its tag.
                mEtInputSmall.setText(tableItemValueBean.getValue());
                mEtInputSmall.setTag(tableItemValueBean.getTag());
                if(!TextUtils.isEmpty(tableItemValueBean.getValue())){
                    // Puts the cursor after the last character; for the value "12345" the
                    // selection becomes 5, and this step is skipped for an empty value.
                    mEtInputSmall.setSelection(mEtInputSmall.getText().toString().length());
                }
                break;
            case TYPE_INPUT_BIG:
                mEtInputBig.setText(tableItemValueBean.getValue());
                mEtInputBig.setTag(tableItemValueBean.getTag());
                if(!TextUtils.isEmpty(tableItemValueBean.getValue())){
                    mEtInputBig.setSelection(mEtInputBig.getText().toString().length());
                }
                break;
        }
    }

    /**
     * 设置标题名称
     * */
    public void setTitle(String title) {
        mTvKey.setText(title);
    }

    /**
     * 设置是否是必填
     * */
    public void setIsMust(boolean isMust) {
        if (isMust){
            // The marker is hidden with INVISIBLE rather than GONE, so it keeps its space whether
            // or not the field is required.
            mTvXing.setVisibility(VISIBLE);
        }else{
            mTvXing.setVisibility(INVISIBLE);
        }
    }

    /**
     * 设置输入框提示
     * */
    public void setInputHint(String hint){
        switch (mintType) {

            // Select rows have no input field, so the hint is ignored for them.
            case TYPE_SELECT:
                break;
            case TYPE_INPUT_SMALL:
                mEtInputSmall.setHint(hint);
                break;
            case TYPE_INPUT_BIG:
                mEtInputBig.setHint(hint);
                break;
        }
    }

    /**
     * 设置选择监听
     * */
    public void setSelectListener(OnClickListener onClickListener) {
        // Input rows have no mTvSelect, so the listener is silently dropped for them.
        if(mintType == TYPE_SELECT){
            mTvSelect.setOnClickListener(onClickListener);
        }
    }

}
