package com.lanbenex.ssfw_commonlib.ui;

import android.view.View;

/**
 * A tap on a SingleSelectView's value opens its list or date picker.
 */
class OnValueClickListener implements View.OnClickListener {

    private final SingleSelectView view;

    OnValueClickListener(SingleSelectView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.showSelector();
    }
}
