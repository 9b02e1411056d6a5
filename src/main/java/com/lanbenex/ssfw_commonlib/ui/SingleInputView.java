/*
 * Wraps a labelled single-line text field configured from ApplyItemView XML attributes. The
 * constructor reads the attributes and inflates the custom layout, or the default one if none is
 * given, as its only child. It then applies the hint, initial text, required mark, editability,
 * input type and length limit, in that order. The label and its invisible padding label exist only
 * when needKey is true, and setKeyAndHint is what fills them. Callers read the text with
 * getInputText, and isValid or isValidWithTip check that it is not empty and show a toast when it
 * is.
 */
package com.lanbenex.ssfw_commonlib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import lib.common.core.R;
import lib.common.core.util.ToastUtils;

/**
 * class des:对于简单输入框的封装
 */
public class SingleInputView extends FrameLayout {
    //字段描述
    private String key;
    //是否必填
    private boolean mustFill;
    //是否需要显示key
    private boolean needKey;
    //原生自定义view
    private View inflatedView;
    //输入框
    EditText valueEdit;
    //说白了就是hold字符数
    private int commonKeyLength;
    //标签
    private TextView keyLabel;
    //字段描述占位用的
    private TextView keyLabel2;
    //必填标识
    private TextView requiredMark;

    /**
     * Every layout, custom or default, must provide tv_xing and et_value. It must also provide
     * tv_key and tv_key_2 when needKey is true, and line when the divider is shown, because those
     * views are used straight after lookup.
     */
    public SingleInputView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // 获取自定义属性们
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ApplyItemView,
                0, 0);

        //是否必填
        mustFill = a.getBoolean(R.styleable.ApplyItemView_is_must, false);
        //是否能编辑
        boolean isCanEdit = a.getBoolean(R.styleable.ApplyItemView_is_can_edit, true);
        //是否需要显示底部分割线
        boolean isNeedLine = a.getBoolean(R.styleable.ApplyItemView_is_need_line, true);
        //是否需要显示key
        needKey = a.getBoolean(R.styleable.ApplyItemView_is_need_key, true);
        //字段名称
        key = a.getString(R.styleable.ApplyItemView_key);
        //字段对应的value
        String value = a.getString(R.styleable.ApplyItemView_value);
        //预设提示
        String hint = a.getString(R.styleable.ApplyItemView_hint);

        // 输入类型
        int inputType = a.getInt(R.styleable.ApplyItemView_input_type, 0);

        // 最大输入长度
        int maxLength = a.getInt(R.styleable.ApplyItemView_max_length, 0);

        // 占位字符串长度
        commonKeyLength = a.getInt(R.styleable.ApplyItemView_common_key_length, 7);

        //自定义样式
        int customLayout = a.getResourceId(R.styleable.ApplyItemView_layout, 0);
        // Recycle only after every attribute has been read; the TypedArray must not be used
        // afterwards.
        a.recycle();

        //默认样式
        int defaultLayout = R.layout.layout_single_input;

        //最终显示样式
        if (customLayout == 0) {
            customLayout = defaultLayout;
        }

        // 先初始化原生view
        inflatedView = LayoutInflater.from(context).inflate(customLayout, this, false);
        requiredMark = inflatedView.findViewById(R.id.tv_xing);
        // 是否需要显示key
        if (needKey) {
            keyLabel = inflatedView.findViewById(R.id.tv_key);
            keyLabel2 = inflatedView.findViewById(R.id.tv_key_2);
            keyLabel.setVisibility(VISIBLE);
            // tv_key_2 is INVISIBLE rather than GONE, so its padding text still takes up width in
            // the layout.
            keyLabel2.setVisibility(INVISIBLE);
        }
        valueEdit = (EditText) inflatedView.findViewById(R.id.et_value);

        // 是否需要显示分割线
        if (isNeedLine) {
            inflatedView.findViewById(R.id.line).setVisibility(VISIBLE);
        }

        // 添加到FrameLayout上面
        addView(inflatedView);

        //设置 提示语 和 值
        setKeyAndHint(key, hint);

        if (!TextUtils.isEmpty(value)) {
            setInputText(value);
        }

        // 是否必填
        setIsMust(mustFill);
        // 是否可修改
        setIsCanEdit(isCanEdit);

        // 设置输入类型
        switch (inputType) {
            // Codes 1 to 3 set an input type; 0 or any value not listed keeps whatever input type
            // the layout defines.
            case 1:
                valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;

            case 2:
                valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;

            case 3:
                valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;

            case 4:
                // Codes 4 to 6 install a custom key listener instead of an input type, and code 4
                // also adds a text watcher; each receives this view.
                valueEdit.setKeyListener(new ValueKeyListener(this));
                valueEdit.addTextChangedListener(new ValueTextWatcher(this));
                break;

            case 5:
                valueEdit.setKeyListener(new FirstKeyListener(this));
                break;

            case 6:
                valueEdit.setKeyListener(new SecondKeyListener(this));
                break;

            default:
                break;
        }

        // 限制输入长度
        if (maxLength > 0) {
            // Only a positive max_length installs a filter, and setFilters replaces any filters
            // the layout set; e.g. max_length 11 caps the text at 11 characters.
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(maxLength);
            valueEdit.setFilters(filters);
        }
    }


    //设置右侧图标及点击事件
    public void setRightIcon(int resId, OnClickListener onClickListener) {
        ImageView iv_right_icon = inflatedView.findViewById(R.id.iv_right_icon);
        iv_right_icon.setVisibility(VISIBLE);
        iv_right_icon.setImageResource(resId);
        iv_right_icon.setOnClickListener(onClickListener);
    }


    /**
     * 设置字段描述,排版补空行
     *
     * @param keyStr  描述内容
     * @param hintStr 如果tip不为空,输入框提示文字
     */
    public void setKeyAndHint(String keyStr, String hintStr) {

        // An empty hint falls back to a prompt built from the key, e.g. key 姓名 gives 请输入姓名.
        if (TextUtils.isEmpty(hintStr)) {
            valueEdit.setHint("请输入" + keyStr);
        } else {
            valueEdit.setHint(hintStr);
        }

        // key is stored even when the label is hidden, because the empty-field toast in
        // isValidWithTip uses it.
        key = keyStr;

        if (!needKey) {
            return;
        }
        keyLabel.setText(keyStr);

        // Pads to commonKeyLength characters: with the default 7 and key 姓名 (length 2), retain is
        // 5 and tv_key_2 gets five 一 characters; a null key or one with 7 or more characters
        // clears the padding.
        if (keyStr != null && keyStr.length() < commonKeyLength) {
            int retain = commonKeyLength - keyStr.length();
            StringBuilder temp = new StringBuilder();
            for (int i = 0; i < retain; i++) {
                temp.append("一");
            }
            keyLabel2.setText(temp.toString());
        } else {
            keyLabel2.setText("");
        }
    }

    // 无提示视图验证
    public boolean isValid() {
        return isValidWithTip(null);
    }

    //非空校验
    public boolean isValidWithTip(String tips) {
        // Checks only for emptiness, whatever mustFill is, so spaces count as content; without
        // tips the toast reads the key followed by 不能为空.
        if (TextUtils.isEmpty(valueEdit.getText())) {
            ToastUtils.show(TextUtils.isEmpty(tips) ? key + "不能为空" : tips);
            return false;
        }

        return true;
    }

    // 获取输入值
    public String getInputText() {
        return valueEdit.getText().toString();
    }

    //获取是否必填
    public boolean getIsMust() {
        return mustFill;
    }


    //获取自定义View
    @Override
    public View getRootView() {
        // Overrides View.getRootView, so calling getRootView on this view returns the inflated
        // content, not the top of the window hierarchy.
        return inflatedView;
    }

    //设置输入框提示文字
    public void setInputHint(String hint) {
        valueEdit.setHint(hint);
    }

    //设置key值
    public void setInputKey(String key) {
        setKeyAndHint(key, null);
    }

    //设置输入值
    public void setInputText(String text) {
        valueEdit.setText(text);
    }

    //设置可否修改
    public void setIsCanEdit(boolean isCanEdit) {
        valueEdit.setFocusable(isCanEdit);
        valueEdit.setFocusableInTouchMode(isCanEdit);
        valueEdit.setEnabled(isCanEdit);
    }

    //设置是否必填
    public void setIsMust(boolean isMust) {
        mustFill = isMust;
        requiredMark.setVisibility(isMust ? VISIBLE : INVISIBLE);
    }

    public void setTextChangeListener(TextWatcher textChangeListener) {
        // Adds rather than replaces, so repeated calls stack watchers next to any watcher added
        // for input type 4.
        valueEdit.addTextChangedListener(textChangeListener);
    }
}
