package com.lanbenex.ssfw_commonlib.ui.onselect;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;

import java.util.List;

/**
 * Receives a SelectDialog's pick twice: joined as a SelectTuple, then as the chosen items.
 */
public interface OnSelectListener {

    void callback(SelectTuple selectTuple);

    void callbackWithDataBean(List<TsdmResponse.DataBean> dataBeans);
}
