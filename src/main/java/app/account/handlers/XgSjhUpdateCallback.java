/*
 * Handles the reply to the number-update request on XgSjhActivity. On success it shows a toast,
 * passes the new number to the prefs call and closes the screen. Otherwise it shows the server's
 * error or a fallback text.
 */
package app.account.handlers;

import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.activity.user.grzx.XgSjhActivity;
import com.lanbenex.susong.sz.R;

import callback.ChainedCallback;
import event.listener.OnEventListener;
import session.UserPrefs;
import app.util.UiUtils;

public class XgSjhUpdateCallback extends ChainedCallback {

    public final XgSjhActivity activity;

    public XgSjhUpdateCallback(XgSjhActivity activity, OnEventListener listener, Integer id) {
        super(listener, id);
        this.activity = activity;
    }

    @Override
    public void handle(Object result) {

        // A null response fails the check below and goes to the error branch.
        CommonResponse response = (CommonResponse) result;
        if (response != null && response.isSuccessful()) {
            UiUtils.showToast(activity.getString(R.string.update_success));
            UserPrefs userPrefs = activity.prefs;
            // The new number is read from the input before finish() is called, while the binding
            // is still in place.
            String s = activity.binding.inputNewSjHm.getInputText();
            cn.forward.androids.base.a_2.a(userPrefs.prefs, "yhsjh", s);
            activity.finish();
        } else {
            // update_fail is passed as the fallback text for when the response gives no usable
            // tip.
            CommonResponse.dealErrTip(response, activity.getString(R.string.update_fail));
        }

    }
}
