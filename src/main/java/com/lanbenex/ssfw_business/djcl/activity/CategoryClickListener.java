/*
 * Shows the material category picker for DjclSqActivity. The SelectDialog is built once and kept
 * on the activity, so later taps reopen the same dialog.
 */
package com.lanbenex.ssfw_business.djcl.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;
import com.lanbenex.ssfw_commonlib.ui.onselect.OnSelectListener;
import com.lanbenex.ssfw_commonlib.ui.onselect.SelectTuple;

import java.util.List;

import lib.common.core.util.ToastUtils;

/**
 * The category field: picks one of the material categories; the pick shows its name and keeps its
 * code as the tag.
 */
class CategoryClickListener implements View.OnClickListener {
    private final DjclSqActivity activity;

    CategoryClickListener(DjclSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty tsdmList means the code table has not arrived. The tap asks for it again and
        // opens nothing.
        if (activity.tsdmList.isEmpty()) {
            ToastUtils.showToast("材料类别为空");
            activity.loadCategories();
            return;
        }
        // The dialog is built on first use and reused after, so it keeps the list object it was
        // built with rather than taking a new one.
        if (activity.categoryPicker == null) {
            activity.categoryPicker = new SelectDialog(activity, "材料类别", activity.tsdmList, false, new OnSelectListener() {
                @Override
                public void callback(SelectTuple selectTuple) {
                }

                @Override
                public void callbackWithDataBean(List<TsdmResponse.DataBean> selected) {
                    activity.categoryText.setText(selected.get(0).getMc());
                    // The category's code goes into the tag and its display name into the text.
                    // Only the first entry of the selection is used.
                    activity.categoryText.setTag(selected.get(0).getCode());
                }
            });
        }
        activity.categoryPicker.show();
    }
}
