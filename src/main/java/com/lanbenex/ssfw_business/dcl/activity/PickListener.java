package com.lanbenex.ssfw_business.dcl.activity;

import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.onselect.OnSelectListener;
import com.lanbenex.ssfw_commonlib.ui.onselect.SelectTuple;

import java.util.List;

/**
 * A pick from the form's dialogs: the field shows its name and keeps its code as the tag.
 */
class PickListener implements OnSelectListener {
    private final TextView field;

    PickListener(TextView field) {
        this.field = field;
    }

    @Override
    public void callback(SelectTuple selectTuple) {
    }

    @Override
    public void callbackWithDataBean(List<TsdmResponse.DataBean> dataBeans) {
        field.setText(dataBeans.get(0).getMc());
        field.setTag(dataBeans.get(0).getCode());
    }
}
