/*
 * Login helpers that gate a feature on login state, send the user back to login when the session
 * is no longer valid, and build the list of region-type options.
 */
package app.cytaza;

import android.content.Context;
import android.content.Intent;

import com.lanbenex.fast_ui.item_view.select.bean.SelectItemBean;
import com.lanbenex.ssfw.root.activity.user.LoginActivity;
import com.lanbenex.susong.sz.R;

import java.util.ArrayList;
import java.util.List;

import app.util.UiUtils;
import session.UserPrefs;

public class LoginUtils {

    /**
     * Returns true when logged in. Otherwise it shows the please-login toast, makes the call below
     * with LoginActivity's class, and returns false so the caller stops.
     */
    public static boolean requireLogin(Context context) {
        if (!UserPrefs.getInstance(context).isLogin()) {
            UiUtils.showToast(context.getString(R.string.please_login));
            androidx.savedstate.d_2.f(context, LoginActivity.class);
            return false;
        }
        return true;
    }

    /**
     * Marks the login as expired for FunNavigator and resets the stored app menu before starting
     * login. FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context.
     */
    public static void forceLogout(Context context) {
        FunNavigator.loginExpired = true;
        UiUtils.showToast(context.getString(R.string.login_invalid));
        UserPrefs.getInstance(context).resetAppMenu();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        androidx.core.content.ContextCompat.startActivity(context, intent, null);
    }

    /**
     * With costTime false the list holds only code "01"; with true it holds four options, codes
     * "01" to "04", in that order.
     */
    public static List<SelectItemBean> regionTypes(boolean costTime) {
        ArrayList<SelectItemBean> regions = new ArrayList<>();
        regions.add(new SelectItemBean("内地居民", "01"));
        if (costTime) {
            regions.add(new SelectItemBean("港澳台居民", "02"));
            regions.add(new SelectItemBean("海外华侨", "03"));
            regions.add(new SelectItemBean("外籍人士", "04"));
        }
        return regions;
    }
}
