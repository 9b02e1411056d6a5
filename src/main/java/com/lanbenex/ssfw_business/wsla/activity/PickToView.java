package com.lanbenex.ssfw_business.wsla.activity;

import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.onselect.SelectTuple;
import com.lanbenex.ssfw_commonlib.ui.onselect.OnSelectListener;

import java.util.List;

/**
 * A pick from a code dialog of the party form: the field shows the name and keeps the code in its
 * tag; then, if given, the follow-up runs.
 */
class PickToView implements OnSelectListener {

    private final TextView field;
    private final Runnable then;

    PickToView(TextView field, Runnable then) {
        this.field = field;
        this.then = then;
    }

    @Override
    public void callback(SelectTuple selectTuple) {
        field.setText(selectTuple.selectValue);
        field.setTag(selectTuple.selectKey);
        if (then != null) {
            then.run();
        }
    }

    @Override
    public void callbackWithDataBean(List<TsdmResponse.DataBean> dataBeans) {
    }
}
