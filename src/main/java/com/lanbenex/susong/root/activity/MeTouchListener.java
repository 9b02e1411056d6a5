package com.lanbenex.susong.root.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;

/** The "me" tab needs a login: logged out, a tap opens the login instead of the tab. */
class MeTouchListener implements View.OnTouchListener {

    private final MainActivity activity;

    MeTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (new SharedPreferencesService(activity).isLogin()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
        return true;
    }
}
