/*
 * Handles the server reply to a region change made from MeFragment. On success it shows a toast,
 * puts the new region name in the tvSf view, writes the new and old values to preferences, and
 * sets FunNavigator.loginExpired so that the home tab rebuilds the next time it is shown. On
 * failure it passes the response to the shared error tip with a fallback message.
 */
package app.home;

import android.content.SharedPreferences;

import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.susong.sz.R;

import callback.ChainedCallback;
import event.listener.OnEventListener;
import app.cytaza.FunNavigator;
import session.UserPrefs;
import app.util.UiUtils;

public class ChangeRegionCallback extends ChainedCallback {
    public ChangeRegionCallback(MeFragment owner, OnEventListener eventListener, Integer priority, String newRegion, String oldRegion) {
        super(eventListener, priority);
        this.owner = owner;
        this.newRegion = newRegion;
        this.oldRegion = oldRegion;
    }

    @Override
    public void handle(Object result) {
        CommonResponse response = (CommonResponse)result;
        // A null result counts as a failure, so it goes to the error branch with change_sf_fail as
        // the fallback text.
        if(response != null && response.isSuccessful()) {
            UiUtils.showToast(this.owner.getString(R.string.curr_sf, new Object[]{this.newRegion}));
            this.owner.binding.tvSf.setText(this.newRegion);
            UserPrefs prefs = this.owner.prefs;
            // This is true only when the previous region is the empty string; a null oldRegion
            // gives false.
            boolean isFirst = "".equals(this.oldRegion);
            SharedPreferences.Editor editor = prefs.prefs.edit();
            editor.putBoolean("", isFirst);
            editor.commit();
            cn.forward.androids.base.a_2.a(this.owner.prefs.prefs, "", this.newRegion);
            cn.forward.androids.base.a_2.a(this.owner.prefs.prefs, "", this.oldRegion);
            FunNavigator.loginExpired = true;
        } else {
            CommonResponse.dealErrTip(response, this.owner.getString(R.string.change_sf_fail));
        }
    }

    public final MeFragment owner;
    public final String newRegion;
    public final String oldRegion;

}
