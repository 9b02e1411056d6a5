package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.onselect.SelectTuple;
import com.lanbenex.ssfw_commonlib.ui.onselect.OnSelectListener;

import java.util.List;

/**
 * A pick from a region (or other code) dialog: the field shows the name and keeps the code in
 * its tag; the fields below it (a province's city and district) are emptied, and the given
 * dialogs' lists go (they belonged to the old choice).
 */
class RegionPick implements OnSelectListener {

    private final TextView field;
    private final TextView[] below;
    private final Runnable clearBelow;

    RegionPick(TextView field, Runnable clearBelow, TextView... below) {
        this.field = field;
        this.clearBelow = clearBelow;
        this.below = below;
    }

    @Override
    public void callback(SelectTuple selectTuple) {
        field.setText(selectTuple.selectValue);
        field.setTag(selectTuple.selectKey);
        for (TextView view : below) {
            view.setText("");
            view.setTag(null);
        }
        if (clearBelow != null) {
            clearBelow.run();
        }
    }

    @Override
    public void callbackWithDataBean(List<TsdmResponse.DataBean> dataBeans) {
    }
}
