package com.lanbenex.ssfw_business.wdsx.activity;

import android.app.Activity;

import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

/** The answer of a personal matter changed, handled as one added. */
class EditRequestCallback extends AddRequestCallback {

    EditRequestCallback(Activity activity, LoadingDialog dialog) {
        super(activity, dialog);
    }
}
