/*
 * Builds a DialogList whose picks pass through SelectTupleCallback to an OnSelectListener. The
 * list constructor first turns a raw list into DataBeans and wires an inner PickListener.
 * setCallback later attaches the older Callback to that listener, which passes on only the first
 * picked item, and only when something was picked.
 */
package com.lanbenex.ssfw_commonlib.ui;

import android.content.Context;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.onselect.OnSelectListener;

import java.util.List;

/**
 * DialogList that hands its pick to an OnSelectListener.
 */
public class SelectDialog extends DialogList {

    public SelectDialog(Context context, String title, List<TsdmResponse.DataBean> list, boolean isDuoxuan, OnSelectListener listener) {
        super(context, title, list, isDuoxuan, new SelectTupleCallback(listener));
    }

    /** The older callers' form: the pick of a plain list goes to setCallback's Callback. */
    public interface Callback {
        void dismiss(TsdmResponse.DataBean item);
    }

    private PickListener pickListener;

    /** A list of TsdmResponse items, or of maps with "mc" (the name) and "code". */
    public SelectDialog(Context context, List<?> list) {
        // items runs before the private constructor, so the same PickListener is given both to the
        // callback chain and to the field.
        this(context, items(list), new PickListener());
    }

    private SelectDialog(Context context, List<TsdmResponse.DataBean> items, PickListener listener) {
        // The plain-list form is always single-select, since it passes false.
        super(context, "请选择", items, false, new SelectTupleCallback(listener));
        pickListener = listener;
    }

    public void setCallback(Callback callback) {
        // Meant for dialogs made with the list constructor; after the five-argument constructor,
        // pickListener stays null.
        pickListener.callback = callback;
    }

    private static List<TsdmResponse.DataBean> items(List<?> list) {
        List<TsdmResponse.DataBean> items = new java.util.ArrayList<>();
        for (Object item : list) {
            // A map contributes its "mc" and "code" values, cast to String; an element that is
            // neither a Map nor a DataBean throws ClassCastException.
            if (item instanceof java.util.Map) {
                java.util.Map<?, ?> map = (java.util.Map<?, ?>) item;
                items.add(new TsdmResponse.DataBean((String) map.get("mc"), (String) map.get("code")));
            } else {
                items.add((TsdmResponse.DataBean) item);
            }
        }
        return items;
    }

    private static class PickListener implements OnSelectListener {
        Callback callback;

        @Override
        public void callback(com.lanbenex.ssfw_commonlib.ui.onselect.SelectTuple selectTuple) {
        }

        @Override
        public void callbackWithDataBean(List<TsdmResponse.DataBean> dataBeans) {
            // An empty pick is dropped, and with several items only the first is passed on.
            if (callback != null && !dataBeans.isEmpty()) {
                callback.dismiss(dataBeans.get(0));
            }
        }
    }
}
