/*
 * Handles a GetUserInfoResponse for WdQmActivity by passing the activity's preferences, the key qm
 * and the response's dzqm value to a_2.a.
 */
package app.account.handlers;

import com.lanbenex.ssfw.root.activity.user.grzx.WdQmActivity;
import com.lanbenex.ssfw.root.net.response.GetUserInfoResponse;

import callback.ChainedCallback;
import session.UserPrefs;
import event.listener.OnEventListener;

public class QmUserInfoCallback extends ChainedCallback {
    public final WdQmActivity activity;

    public QmUserInfoCallback(WdQmActivity activity, OnEventListener onEventListener, Integer order) {
        super(onEventListener, order);
        this.activity = activity;
    }

    @Override
    public void handle(Object o) {
        GetUserInfoResponse response = (GetUserInfoResponse) o;
        // A null response, or one without a ucUser, is ignored silently: no tip and no call.
        if (response != null) {
            if (response.getUcUser() != null) {
                UserPrefs userPrefs = activity.prefs;
                String dzqm = response.getUcUser().getDzqm();
                cn.forward.androids.base.a_2.a(userPrefs.preferences, "qm", dzqm);
            }
        }
    }
}
