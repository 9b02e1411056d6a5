/*
 * Click handler whose index chooses a target activity class: 0 for LoginActivity, 1 for
 * RegisterAccountActivity, and any other value for SsGzGzsActivity. The chosen class is passed,
 * with the owning fragment's context, to d_2.f.
 */
package app.home;

import android.content.Context;
import android.view.View;

import com.lanbenex.ssfw.root.activity.user.LoginActivity;
import com.lanbenex.ssfw.root.activity.user.RegisterAccountActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.SsGzGzsActivity;

public final class NavClickListener implements View.OnClickListener {
    public final int index;
    public final HomeFragment owner;

    @Override
    public final void onClick(View v) {
        HomeFragment fragment;
        Context context;
        switch (this.index) {
            case 0:
                fragment = this.owner;
                context = fragment.context;
                androidx.savedstate.d_2.f(context, LoginActivity.class);
                break;
            case 1:
                fragment = this.owner;
                context = fragment.context;
                androidx.savedstate.d_2.f(context, RegisterAccountActivity.class);
                break;
            // Any index other than 0 or 1, negatives included, selects the third target.
            default:
                fragment = this.owner;
                context = fragment.context;
                androidx.savedstate.d_2.f(context, SsGzGzsActivity.class);
        }

    }

    public NavClickListener(HomeFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
