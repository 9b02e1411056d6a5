/*
 * Handles the questionnaire reply for the main screen by parsing the body into LsPjWjDataResponse.
 * When the reply carries a questionnaire, it shows a dialog that it stores in the activity's
 * shared dialog field.
 */
package com.lanbenex.susong.root.newmain.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.susong.root.newmain.bean.LsPjWjDataResponse;
import com.lanbenex.susong.root.view.QuestionnaireDialog;

import lib.core.common.net.HttpClient;

/** A questionnaire for the lawyer (code "0" with data) is offered in a dialog. */
class QuestionnaireCallback extends HttpClient.Callback {

    private final NewMainActivity activity;

    QuestionnaireCallback(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        LsPjWjDataResponse response = JSON.parseObject(body, LsPjWjDataResponse.class);
        // A null reply, a code other than "0", a missing data or questionnaire part, or a
        // finishing activity ends here quietly, so no dialog is built for a closing window.
        if (response == null || !"0".equals(response.getCode()) || response.getData() == null
                || response.getData().getWjxx() == null || activity.isFinishing()) {
            return;
        }
        // activity.dialog holds one dialog at a time, so a showing one is dismissed before the
        // field is overwritten and lost.
        if (activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
        activity.dialog = new QuestionnaireDialog(activity, response.getData());
        activity.dialog.show();
    }

    /**
     * A failed request leaves the screen as it is.
     */
    @Override
    public void onFailed(String msg) {
    }
}
