/*
 * Reacts to the logout reply that MeFragment observes. On success it clears the stored menu, sets
 * FunNavigator.loginExpired, switches back to the home tab scrolled to the top, and then calls
 * d_2.f with LoginActivity. On failure it shows an error tip with the logout_fail fallback text.
 */
package app.home;

import androidx.savedstate.d_2;

import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.activity.MainActivity;
import com.lanbenex.ssfw.root.activity.user.LoginActivity;
import com.lanbenex.susong.sz.R;

import callback.ChainedCallback;
import event.listener.OnEventListener;
import app.cytaza.FunNavigator;
import app.handler.ActionHandler;
import app.util.UiUtils;

public class LogoutCallback extends ChainedCallback {
    public final MeFragment fragment;

    public LogoutCallback(MeFragment owner, OnEventListener eventListener, Integer priority) {
        super(eventListener, priority);
        this.fragment = owner;
    }

    @Override
    public void handle(Object result) {
        CommonResponse response = (CommonResponse)result;
        if(response != null && response.isSuccessful()) {
            UiUtils.showToast(this.fragment.getString(R.string.logout_success));
            this.fragment.prefs.resetAppMenu();
            FunNavigator.loginExpired = true;
            MeFragment.MeCallback listener = this.fragment.listener;
            // With no listener the tab switch is skipped, but the d_2.f call below still runs.
            if(listener != null) {
                // switch back to the home tab and scroll it to the top
                MainActivity mainActivity = (MainActivity)((ActionHandler)listener).target;
                mainActivity.binding.llMain.performClick();
                ((HomeFragment) mainActivity.mainFragment).binding.csv.scrollTo(0, 0);
            }

            d_2.f(this.fragment.context, LoginActivity.class);
        } else {
            CommonResponse.dealErrTip(response, this.fragment.getString(R.string.logout_fail));
        }

    }
}
