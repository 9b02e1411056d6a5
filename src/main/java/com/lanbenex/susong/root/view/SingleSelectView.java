/*
 * Shows a labelled row whose value text opens a single- or multi-select dialog. The chosen display
 * text goes into the value TextView and the chosen code into that view's tag. The constructor
 * reads styled attributes, inflates the row and wires the click handler. Items come from
 * setSelectData or setSelectList before the dialog is built. A click first passes the optional
 * ClickInterceptor. showSelectDialog then either hands off to AltPicker or builds or reuses a
 * SelectDialog, whose callback calls setSelection and then the finish listener. validate and
 * getSelectCode read the tag back, so the tag, not the text, decides whether anything is selected.
 */
package com.lanbenex.susong.root.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import res.Styleable;
import lib.common.core.util.ToastUtils;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;
import com.lanbenex.ssfw_commonlib.ui.onselect.OnSelectListener;
import com.lanbenex.ssfw_commonlib.ui.onselect.SelectTuple;
import com.lanbenex.ssfw_commonlib.ui.picker.AltPicker;
import com.lanbenex.susong.sz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 代表待选择的项，打开对话框
 */
public class SingleSelectView extends FrameLayout {

    /**
     * Items offered by SelectDialog; null until set, and replaced by an empty list on the first
     * dialog open.
     */
    private List<TsdmResponse.DataBean> selectList;

    /**
     * Called after a choice made in SelectDialog has been written into the value view by
     * setSelection.
     */
    public interface OnItemSelectFinishListener {
        void onSelectFinish();
    }

    public interface ClickInterceptor {
        /**
         * 拦截
         * @return true=允许执行原事件
         */
        boolean allowClick();
    }

    /**
     * Built on the first open and reused after that unless replaceData is true, so a list set
     * after the first open only reaches the dialog when replaceData is set.
     */
    SelectDialog dialog;

    // 选择完成监听器
    OnItemSelectFinishListener finishListener;

    // 多选时的分隔符
    String separator = ",";

    // 左侧标题
    private String key;

    // 指定key_view的宽度
    private final int keyLength;

    // 设置是否允许点击
    private boolean enabled = true;


    // DISABLE时的点击时的提示
    private String disabledMessage;

    // 是否使用替换对话框
    private boolean replaceData;

    /**
     * The inflated row, also returned by the getRootView override.
     */
    private View rootView;
    private Context context;
    /**
     * Holds the shown text and, as its tag, the selected code string.
     */
    private TextView valueView;
    private TextView mustMark;

    // 是否显示key的view
    private boolean showKeyViews;

    //拦截器
    private ClickInterceptor clickInterceptor;

    private TextView keyView;
    private TextView keyPaddingView;

    // 是否多选
    boolean multiSelect;
    /**
     * When true, clicks open AltPicker and the selectList and dialog fields are not touched.
     */
    private boolean useAltPicker;

    public SingleSelectView(Context aContext, AttributeSet aAttrs) {
        super(aContext, aAttrs);

        context = aContext;
        // Attributes are read by index from Styleable.ApplyItemView; every read must happen before
        // the recycle call below.
        TypedArray a = aContext.getTheme().obtainStyledAttributes(aAttrs, Styleable.ApplyItemView, 0, 0);

        boolean showLine = a.getBoolean(14, true);
        useAltPicker= a.getBoolean(16, false);

        boolean must = a.getBoolean(12, false);
        showKeyViews = a.getBoolean(13, true);

        // 多选
        multiSelect = a.getBoolean(10, false);
        // A blank separator attribute keeps the default comma.
        if (!TextUtils.isEmpty(a.getString(3)))
            separator = a.getString(3);

        // key
        key = a.getString(17);
        // key is concatenated into hints and toasts and its length is taken, so null becomes
        // empty.
        if (key == null)
            key = "";

        // 默认选中项
        String defaultSelection = a.getString(29);

        String hint = a.getString(7);
        replaceData = a.getBoolean(15, false);
        // Without the attribute, the key area is sized for 7 characters.
        keyLength = a.getInt(1, 7);
        // 右侧箭头
        final int endIcon = a.getResourceId(26, 0);

        int lid = a.getResourceId(18, 0);
        a.recycle();
        // A resource id of 0 means no custom layout was given. A custom layout must still contain
        // tv_xing and tv_value, plus tv_key, tv_key_2 and line when those are shown, or the calls
        // on them fail.
        int layout = lid;
        if (lid == 0)
            layout = R.layout.layout_single_select;

        // attachToRoot is false and addView follows, so rootView holds the row itself rather than
        // this FrameLayout.
        rootView = LayoutInflater.from(aContext).inflate(layout, this, false);

        mustMark = rootView.findViewById(R.id.tv_xing);

        // The key views are only looked up here; otherwise they stay null, and setKeyAndHint
        // returns before using them.
        if (showKeyViews) {
            keyView = rootView.findViewById(R.id.tv_key);
            keyPaddingView = rootView.findViewById(R.id.tv_key_2);
            keyView.setVisibility(VISIBLE);
            // The padding label is invisible but still takes space, so labels of different length
            // take the same width.
            keyPaddingView.setVisibility(INVISIBLE);
        }

        valueView = rootView.findViewById(R.id.tv_value);

        if (showLine) {
            View v = rootView.findViewById(R.id.line);
            v.setVisibility(VISIBLE);
        }

        addView(rootView);

        // These run after the lookups and addView because they write into mustMark, valueView and
        // the key views.
        setIsMust(must);
        setKeyAndHint(key, hint);

        // The default selection is stored with an empty code, so validate still fails until a real
        // choice sets a code.
        if (!TextUtils.isEmpty(defaultSelection))
            setSelection(defaultSelection, "");

        if (endIcon != 0) {
            // 设置右侧图标
            Drawable unselectImage = getResources().getDrawable(endIcon);
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // used.
            unselectImage.setBounds(0, 0, unselectImage.getMinimumWidth(), unselectImage.getMinimumHeight());
            valueView.setCompoundDrawables(null, null, unselectImage, null);
        }

        // 点击打开picker
        valueView.setOnClickListener(new OnClickListener() {
            // A null interceptor lets every click through; otherwise allowClick decides whether
            // the dialog opens.
            @Override
            public void onClick(View v) {
                // 点击拦截
                if (clickInterceptor == null || clickInterceptor.allowClick())
                    showSelectDialog();
            }
        });

    }

    /**
     * 设置key,hint
     * @param aKey key文字，key_2会根据keyLength填充
     * @param aHint valueView的hint
     */
    public void setKeyAndHint(String aKey, String aHint){
        // With no hint, the hint becomes the select prompt plus the key, e.g. key 案由 gives 请选择案由.
        if (TextUtils.isEmpty(aHint))
            valueView.setHint("请选择" + aKey);
        else
            valueView.setHint(aHint);

        key = aKey;

        if (!showKeyViews)
            return;

        keyView.setText(aKey);
        // The invisible label gets keyLength minus key length copies of one character, e.g.
        // keyLength 7 and a 2-character key give 5 characters. A key that long or longer clears
        // it.
        if (aKey.length() < keyLength) {
            // 限制key_2的长度
            int count = keyLength - aKey.length();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < count; i++)
                builder.append("一");
            keyPaddingView.setText(builder.toString());
        }else
            keyPaddingView.setText("");
    }

    /**
     * 设置数据
     * @param aData 数据list
     * @param aReplace 是否多次设置数据，替换对话框数据
     */
    public void setSelectData(List<TsdmResponse.DataBean> aData, boolean aReplace){
        // Only stores the list and flag; a dialog that already exists keeps its old items unless
        // aReplace is true, since showSelectDialog rebuilds only then.
        selectList = aData;
        replaceData = aReplace;
    }

    /**
     * 是否验证成功
     * @return true=验证成功
     */
    public boolean validate() {
        // 验证是否填写
        return validateWithMessage(null);
    }

    /**
     * 自定义必填字段msg
     * @param msg 未选择时的提示，为空时使用默认提示
     * @return true=已选择
     */
    public boolean validateWithMessage(String msg) {

        boolean result = true;

        // Selection is judged by the tag code, not the shown text. A null or empty tag fails, as
        // after clearSelection or a default selection.
        if(TextUtils.isEmpty((String) valueView.getTag())){
            result = false;
        }

        if (!result) {
            // A null or empty msg falls back to the select prompt plus the current key.
            if (TextUtils.isEmpty(msg))
                msg = "请选择" + key;

            ToastUtils.show(msg);
        }

        return result;
    }

    // 清空选择
    public void clearSelection() {
        // Clearing both text and tag resets what getSelectText, getSelectCode and validate report.
        valueView.setText("");
        valueView.setTag(null);
    }

    /**
     * 设置select
     * @param aValue 显示值
     * @param aCode 值key
     */
    public void setSelection(String aValue, String aCode) {
        // 设置
        valueView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // Text is what getSelectText returns and the tag is what getSelectCode and validate read,
        // so both are set together.
        valueView.setText(aValue);
        valueView.setTag(aCode);
    }

    // 显示对话框
    public void showSelectDialog() {
        // 不可用，提示
        if (!enabled) {
            // A disabled view never opens a picker, and the toast is skipped when no message is
            // set.
            if (!TextUtils.isEmpty(disabledMessage))
                ToastUtils.show(disabledMessage);
            return;
        }

        // This path skips selectList and the finish listener.
        if(useAltPicker){
            // 如果使用替代对话框，链接回调
            AltPicker.show(context, new OnSelectListener() {
                @Override
                public void callback(SelectTuple aSelectTuple) {
                    setSelection(aSelectTuple.selectValue, aSelectTuple.selectKey);
                }

                @Override
                public void callbackWithDataBean(List<TsdmResponse.DataBean> dataBeans) {
                }
            });

        }else{


            // Gives SelectDialog a non-null list; this empty list is also what getSelectListData
            // returns afterwards.
            if (selectList == null)
                selectList = new ArrayList<>();

            // 显示对话框
            if (dialog == null || replaceData) {
                // multiSelect is handed to the dialog. Its callback stores value and key through
                // setSelection before notifying finishListener.
                dialog = new SelectDialog(context, "请选择", selectList, multiSelect, new OnSelectListener() {
                    @Override
                    public void callback(SelectTuple aSelectTuple) {
                        setSelection(aSelectTuple.selectValue, aSelectTuple.selectKey);

                        if (finishListener != null)
                            finishListener.onSelectFinish();
                    }

                    @Override
                    public void callbackWithDataBean(List<TsdmResponse.DataBean> dataBeans) {

                    }
                });
            }

            dialog.show();
        }
    }

    // 返回rootview
    @Override
    public View getRootView() {
        // Overrides View.getRootView, so callers get the inflated row instead of the top of the
        // window's view tree.
        return rootView;
    }

    // 返回选择的key
    public String getSelectCode() {
        // Null before any choice or after clearSelection; empty string after a default selection
        // from attributes.
        return (String) valueView.getTag();
    }

    // 返回所有的picker数据，用于保存
    public List<TsdmResponse.DataBean> getSelectListData() {
        return selectList;
    }

    // 返回已选择的文字
    public String getSelectText() {
        return valueView.getText().toString();
    }

    // 设置是否必填
    public void setIsMust(boolean isMust) {
        // INVISIBLE rather than GONE keeps the mark's space in the layout.
        mustMark.setVisibility(isMust ? VISIBLE : INVISIBLE);
    }

    // 设置选择完成的监听器
    public void setOnItemSelectFinishListener(OnItemSelectFinishListener aFinishListener) {
        finishListener = aFinishListener;
    }

    /**
     * 设置view点击拦截器
     * @param aOnViewClickListener 拦截器
     */
    public void setOnViewClickListener(ClickInterceptor aOnViewClickListener) {
        clickInterceptor = aOnViewClickListener;
    }

    /**
     * 设置key
     * @param aKey key文字
     */
    public void setSelectKey(String aKey) {
        // A null hint makes setKeyAndHint rebuild the prompt hint from the new key.
        setKeyAndHint(aKey, null);

    }

    public void setSelectList(List<TsdmResponse.DataBean> aDataBeans) {
        // Keeps the current replaceData flag instead of changing it.
        setSelectData(aDataBeans, replaceData);
    }

    public boolean checkSelect() {
        return validate();
    }

    public String getSelectName() {
        return getSelectText();
    }

    // A click that runs the action (which fills the list itself) instead of opening the dialog
    public void setOnViewClickListener(final Runnable action) {
        // The interceptor runs the action and always returns false, so clicks never open the
        // dialog. It replaces any interceptor set before.
        setOnViewClickListener(new ClickInterceptor() {
            @Override
            public boolean allowClick() {
                action.run();
                return false;
            }
        });
    }
}
