package com.lanbenex.ssfw_commonlib.ui;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.onselect.OnSelectListener;
import com.lanbenex.ssfw_commonlib.ui.onselect.SelectTuple;

import java.util.List;

/**
 * Shows a SingleSelectView's pick: the names joined with the view's joinSeparator, the codes
 * likewise as its code; the first item is kept as the selected bean. An empty pick (multi-select
 * confirmed with nothing checked) clears the view.
 */
class OnDialogSelectListener implements OnSelectListener {

    private final SingleSelectView view;

    OnDialogSelectListener(SingleSelectView view) {
        this.view = view;
    }

    @Override
    public void callback(SelectTuple selectTuple) {
    }

    @Override
    public void callbackWithDataBean(List<TsdmResponse.DataBean> dataBeans) {
        StringBuilder names = new StringBuilder();
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < dataBeans.size(); i++) {
            if (i > 0) {
                names.append(view.joinSeparator);
                codes.append(view.joinSeparator);
            }
            names.append(dataBeans.get(i).getMc());
            codes.append(dataBeans.get(i).getCode());
        }
        view.selectItem = dataBeans.isEmpty() ? null : dataBeans.get(0);
        view.setSelectValue(names.toString(), codes.toString());
        if (view.itemSelectFinishListener != null) {
            view.itemSelectFinishListener.onFinish();
        }
    }
}
