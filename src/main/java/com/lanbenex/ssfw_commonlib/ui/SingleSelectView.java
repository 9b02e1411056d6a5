/*
 * Wraps a labelled field whose value is chosen rather than typed, either from a list dialog or
 * from a bottom date picker, configured from ApplyItemView XML attributes. The shown text lives in
 * valueView's text and the chosen code in its tag; validation and the picker's starting date both
 * read the tag, not the text. showSelector is the entry point: it enforces the clickable flag,
 * then opens the date picker or, unless an OnViewClickChecker vetoes it, the list dialog. Both
 * pickers are built once and reused unless needRefresh is true, so date range and loop setters
 * only reach a picker built after the change.
 */
package com.lanbenex.ssfw_commonlib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import lib.common.core.R;
import base.core.util.common.DateUtil;
import lib.common.core.util.ToastUtils;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.customdatepicker.bottom.BottomDatePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 针对单选布局的封装,包含常用的日期选择
 */
public class SingleSelectView extends FrameLayout {
    //本地context
    private Context context;
    //是否必填
    private boolean isMust;
    //是否需要显示key
    private boolean needKey;
    //关键字描述
    private String keyName;
    /**
     * Stays null when needKey is false; setKeyAndHint returns before touching it in that case.
     */
    private TextView keyLabel;
    //字段描述占位用的
    private TextView keyLabel2;
    //必填标识
    private TextView requiredMark;
    //值
    private TextView valueView;

    //选择列表源数据
    private List<TsdmResponse.DataBean> selectList;

    //本地自定义View
    private View rootView;

    //弹框形势是否多选
    boolean multiSelect;
    //多选结果合并符
    String joinSeparator = ",";


    //选中标记
    TsdmResponse.DataBean selectItem;

    //是否日期控件
    private boolean isSelectDate;

    //时间选择器
    private BottomDatePicker datePicker;

    //日期控件默认区间
    private String startDate;
    /**
     * Date bounds in yyyy-MM-dd HH:mm form; the constructor fills empty ones with wide defaults,
     * and they are handed over only when a BottomDatePicker is built.
     */
    private String endDate;
    /**
     * 1 shows the date only, 2 the time only, and any other value both; it also selects the format
     * used to parse the displayed text.
     */
    private int dateType;
    private boolean isLoop;

    //选择框
    SelectDialog selectDialog;
    // 最小日期
    String minCompareDate;
    // 最大日期
    String maxCompareDate;

    /**
     * Messages paired with the compare dates; they stay null when the dates are set through
     * setCompareMaxDate or setCompareMinDate.
     */
    String minCompareText;
    String maxCompareText;
    //是否支持点击事件
    private boolean clickable = true;
    //不可点击提示语
    private String disabledTip;
    //是否每次都重新创建选择弹框
    private boolean needRefresh;
    //占位字符串长度
    private final int commonKeyLength;

    /**
     * Same layout contract as the text field: tv_xing and tv_value are required, tv_key and
     * tv_key_2 when needKey is true, and line when the divider is shown.
     */
    public SingleSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ApplyItemView,
                0, 0);

        //是否需要显示分割线
        boolean isNeedLine = a.getBoolean(R.styleable.ApplyItemView_is_need_line, true);
        //是否是日期选择类型的
        isSelectDate = a.getBoolean(R.styleable.ApplyItemView_is_select_date, false);
        //日期控件的样式
        dateType = a.getInt(R.styleable.ApplyItemView_date_type, 1);
        //日期控件可选最早日期
        startDate = a.getString(R.styleable.ApplyItemView_start_date);
        //日期控件可选最晚日期
        endDate = a.getString(R.styleable.ApplyItemView_end_date);
        //对于日期控件是否循环
        isLoop = a.getBoolean(R.styleable.ApplyItemView_is_loop, false);
        //是否必填
        isMust = a.getBoolean(R.styleable.ApplyItemView_is_must, false);
        //是否需要显示key
        needKey = a.getBoolean(R.styleable.ApplyItemView_is_need_key, true);
        // 是否允许多选
        multiSelect = a.getBoolean(R.styleable.ApplyItemView_is_duoxuan, false);
        //多选分隔符
        if (!TextUtils.isEmpty(a.getString(R.styleable.ApplyItemView_duoxuan_center_join))) {
            // An empty or absent duoxuan_center_join keeps the comma separator.
            joinSeparator = a.getString(R.styleable.ApplyItemView_duoxuan_center_join);
        }
        //字段名称
        keyName = a.getString(R.styleable.ApplyItemView_key);
        //字段对应的value
        String value = a.getString(R.styleable.ApplyItemView_value);
        //预设提示
        String hint = a.getString(R.styleable.ApplyItemView_hint);
        //那个列表是否需要更新
        needRefresh = a.getBoolean(R.styleable.ApplyItemView_is_need_refresh, false);
        // 占位字符串长度
        commonKeyLength = a.getInt(R.styleable.ApplyItemView_common_key_length, 7);
        //右侧图标
        int iconRes = a.getResourceId(R.styleable.ApplyItemView_right_icon, 0);
        //自定义样式
        int customLayout = a.getResourceId(R.styleable.ApplyItemView_layout, 0);
        a.recycle();
        //默认样式
        int defaultLayout = R.layout.layout_single_select;

        //最终显示样式
        if (customLayout == 0) {
            customLayout = defaultLayout;
        }

        rootView = LayoutInflater.from(context).inflate(customLayout, this, false);
        requiredMark = rootView.findViewById(R.id.tv_xing);
        // 是否需要显示key
        if (needKey) {
            keyLabel = rootView.findViewById(R.id.tv_key);
            keyLabel2 = rootView.findViewById(R.id.tv_key_2);
            keyLabel.setVisibility(VISIBLE);
            keyLabel2.setVisibility(INVISIBLE);
        }
        valueView = rootView.findViewById(R.id.tv_value);

        // 是否需要显示分割线
        if (isNeedLine) {
            rootView.findViewById(R.id.line).setVisibility(VISIBLE);
        }

        addView(rootView);

        // 是否必填
        setIsMust(isMust);
        //设置 提示语
        setKeyAndHint(keyName, hint);
        //判断是否需要直接赋值
        if (!TextUtils.isEmpty(value)) {
            // The preset value is shown with an empty code, so isValid still fails and the date
            // picker opens at the current time until a selection stores a real code.
            setSelectValue(value, "");
        }

        //判断是否显示默认图标
        if (iconRes != 0) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set from its
            // minimum size first; without bounds the icon would not appear.
            Drawable drawable = getResources().getDrawable(iconRes);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            valueView.setCompoundDrawables(null, null, drawable, null);
        }

        //点一下
        valueView.setOnClickListener(new OnValueClickListener(this));

        //日期控件需求
        if (TextUtils.isEmpty(startDate)) {
            // Defaults are applied after the XML values are read, so an empty start_date or
            // end_date still gives the picker a full range.
            startDate = "1900-01-01 00:00";
        }

        if (TextUtils.isEmpty(endDate)) {
            endDate = "2100-12-31 00:00";
        }
    }


    //日期选择器弹框形势
    private void showDatePicker() {
        String format;
        if (dateType == 1) {
            format = "yyyy-MM-dd";
        } else if (dateType == 2) {
            format = "HH:mm";
        } else {
            format = "yyyy-MM-dd HH:mm";
        }

        // A new picker takes the current startDate, endDate, isLoop and dateType; with needRefresh
        // false the first picker is reused, and changes made later by setters do not reach it.
        if (datePicker == null || needRefresh) {
            datePicker = new BottomDatePicker(context, new OnDatePickedListener(this, format), startDate, endDate);
            datePicker.setIsLoop(isLoop);
            if (dateType == 1) {
                //显示年月日
                datePicker.setDateOnly(true);
            } else if (dateType == 2) {
                //显示时分
                datePicker.setTimeOnly(true);
            }

        }

        // An empty or null tag means nothing is selected, so the picker opens at the current time.
        // Otherwise the shown text is parsed with this dateType's format and converted to
        // yyyy-MM-dd HH:mm for the picker.
        if (TextUtils.isEmpty((String) valueView.getTag())) {
            datePicker.show(DateUtil.getCurrentTime("yyyy-MM-dd HH:mm"));
        } else {
            //获取当前日期
            String currentDate = DateUtil.format(DateUtil.parse(valueView.getText().toString(), format), "yyyy-MM-dd HH:mm");
            datePicker.show(currentDate);
        }
    }

    //设置最大日期
    public void setCompareMaxDate(String date) {
        setMaxCompare(date, null);
    }

    //设置最小日期
    public void setCompareMinDate(String date) {
        setMinCompare(date, null);
    }

    public void setMaxCompare(String date, String tip) {
        maxCompareDate = date;
        maxCompareText = tip;
    }

    public void setMinCompare(String date, String tip) {
        minCompareDate = date;
        minCompareText = tip;
    }


    //结束时间
    public void setEndDate(String date) {
        this.endDate = date;
    }

    //开始时间
    public void setStartDate(String date) {
        this.startDate = date;
    }

    //无提示时验证
    public boolean isValid() {
        return isValidWithTip(null);
    }


    //校验值
    public boolean isValidWithTip(String tips) {
        // Validity depends on the code in the tag, not the visible text, so a value shown with an
        // empty code is rejected; without tips the toast reads 请选择 followed by keyName.
        if (TextUtils.isEmpty((String) valueView.getTag())) {
            ToastUtils.show(TextUtils.isEmpty(tips) ? "请选择" + keyName : tips);
            return false;
        }

        return true;

    }

    //add事件
    public interface OnViewClickChecker {
        /**
         * Returning false stops showSelector before the list dialog opens; date fields never
         * consult it.
         */
        boolean canShow();
    }

    public void setOnViewClickListener(SingleSelectView.OnViewClickChecker viewClickListener) {
        this.viewClickChecker = viewClickListener;
    }

    private OnViewClickChecker viewClickChecker;


    //添加选择结束事件
    public interface OnItemSelectFinishListener {
        void onFinish();
    }

    public void setOnItemSelectFinishListener(OnItemSelectFinishListener listener) {
        this.itemSelectFinishListener = listener;
    }

    OnItemSelectFinishListener itemSelectFinishListener;

    //显示弹框
    public void showSelector() {
        // The clickable flag is checked first, so it blocks date fields too; a disabled view with
        // no tip returns without any message.
        if (!clickable) {
            if (!TextUtils.isEmpty(disabledTip)) {
                ToastUtils.show(disabledTip);
            }
            return;
        }

        //日期控件
        if (isSelectDate) {
            // Date fields return here, so the OnViewClickChecker only guards list selection.
            showDatePicker();
            return;
        }

        if (viewClickChecker != null && !viewClickChecker.canShow()) {
            return;
        }


        // A missing list becomes an empty one so the dialog is never given null.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        // The dialog is built with the list held at that moment and then shown again on later
        // calls; needRefresh makes every call build a fresh one.
        if (selectDialog == null || needRefresh) {
            selectDialog = new SelectDialog(context, "请选择", selectList, multiSelect, new OnDialogSelectListener(this));
        }
        selectDialog.show();
    }

    //清除该item选中值
    public void clearSelect() {
        // Setting the tag to null makes isValid fail and makes the date picker open at the current
        // time again.
        valueView.setText("");
        valueView.setTag(null);
    }

    //清除图标
    public void clearArrow() {
        valueView.setCompoundDrawables(null, null, null, null);
    }

    //设置字段值
    public void setSelectData(List<TsdmResponse.DataBean> listData, boolean refresh) {
        // refresh replaces needRefresh, which controls rebuilding for both the list dialog and the
        // date picker.
        selectList = listData;
        needRefresh = refresh;
    }

    //设置是否可点击
    public void setClickable(boolean clickable, String disableTip) {
        // This overload is separate from View.setClickable(boolean); it only sets the flag
        // showSelector checks and leaves the view's own clickable state unchanged.
        this.clickable = clickable;
        this.disabledTip = disableTip;
    }


    // 设置是否显示必填
    public void setIsMust(boolean isMust) {
        this.isMust = isMust;
        requiredMark.setVisibility(isMust ? VISIBLE : INVISIBLE);
    }


    //设置字段描述,排版补空行
    public void setKeyAndHint(String keyStr, String hintStr) {
        if (TextUtils.isEmpty(hintStr)) {
            valueView.setHint("请选择" + keyStr);
        } else {
            valueView.setHint(hintStr);
        }

        keyName = keyStr;
        if (!needKey) {
            return;
        }
        keyLabel.setText(keyStr);


        // A null key counts as length 0 and gets the full padding; e.g. key 出生日期 (length 4) with
        // the default 7 gets three 一 characters in the invisible tv_key_2.
        int keyLength = keyStr == null ? 0 : keyStr.length();
        if (keyLength < commonKeyLength) {
            int retain = commonKeyLength - keyLength;
            StringBuilder temp = new StringBuilder();
            for (int i = 0; i < retain; i++) {
                temp.append("一");
            }
            keyLabel2.setText(temp.toString());
        } else {
            keyLabel2.setText("");
        }
    }

    //显示指定值
    public void setSelectValue(String value, String code) {
        // The text is what the user sees; the code in the tag is what getSelectCode returns and
        // what validation checks.
        valueView.setText(value);
        valueView.setTag(code);
    }


    //获取是否必填
    public boolean getIsMust() {
        return isMust;
    }


    public String getKeyName() {
        return keyName;
    }

    //获取自定义View
    @Override
    public View getRootView() {
        return rootView;
    }

    // 获取选中item的code
    public String getSelectCode() {
        // Returns null before a code is set or after clearSelect, and an empty string for a value
        // preset from XML.
        return (String) valueView.getTag();
    }

    // 返回选中item
    public TsdmResponse.DataBean getSelectItemBean() {
        return selectItem;
    }

    //返回prop集合
    public List<TsdmResponse.DataBean> getSelectListData() {

        return selectList;
    }

    // 获取选中item的文本
    public String getSelectText() {
        return valueView.getText().toString();
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }


    //设置字段名称
    public void setSelectKey(String keys) {
        setKeyAndHint(keys, null);
    }


    //设置选择列表
    public void setSelectList(List<TsdmResponse.DataBean> listData) {
        // Keeps the current needRefresh setting, unlike setSelectData.
        setSelectData(listData, needRefresh);
    }

    //设置下拉框提示语
    public void setSelecttHint(String tips) {
        // Sets the hint directly, without the 请选择 prompt that setKeyAndHint builds from the key.
        valueView.setHint(tips);
    }
}
