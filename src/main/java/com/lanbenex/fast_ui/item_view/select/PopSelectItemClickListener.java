/*
 * Click handler for one row of a popup single-select list. It closes the popup, copies that row's
 * name and code into the owning select view, then runs the view's optional finish callback. The
 * row is fixed by the position captured at construction.
 */
package com.lanbenex.fast_ui.item_view.select;

import android.view.View;
import android.widget.PopupWindow;

import runtime.ArgChecker;
import kotlin.Unit;
import com.lanbenex.fast_ui.item_view.select.bean.SelectItemBean;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class PopSelectItemClickListener implements View.OnClickListener {

    public final PopSingleSelectView.OptionAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        // A null popup is skipped; the selection is still applied.
        PopupWindow popup = owner.outerView.popup;
        if (popup != null) {
            popup.dismiss();
        }

        BaseSelectView selectView = owner.outerView;

        List<SelectItemBean> selectList = selectView.getMSelectListData();
        // A null list aborts the click with an exception before any value is set.
        if (selectList == null) {
            ArgChecker.throwNpe();
            throw null;
        }

        String name = selectList.get(position).getName();
        List<SelectItemBean> currentSelectList = owner.outerView.getMSelectListData();
        if (currentSelectList == null) {
            ArgChecker.throwNpe();
            throw null;
        }

        // position must be within the list's bounds, or get throws.
        String code = currentSelectList.get(position).getCode();
        selectView.setSelectValue(name, code);
        Function0<Unit> onSelectFinish = owner.outerView.getOnSelectFinish();
        // The finish callback is optional and runs only after the new value has been set.
        if (onSelectFinish != null) {
            Unit result = onSelectFinish.invoke();
        }

    }

    public PopSelectItemClickListener(PopSingleSelectView.OptionAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
