/*
 * Starts the face verification screen by class name, passing the signed-in user's name and ID
 * number and a service address built from Constants.MMP_IP plus "/mmp". Because the class is named
 * in a string, this file needs no compile-time reference to it.
 */
package com.lanbenex.susong.root.activity;

import android.content.Intent;
import android.view.View;

import com.lanbenex.susong.root.data.Constants;

/** Opens the face check for the real-name verification; its answer comes back as request 101. */
class RealNameAuthClickListener implements View.OnClickListener {

    private final YhxxActivity activity;

    RealNameAuthClickListener(YhxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.lanbenex.biometricprompt.faceverify.ui.FaceVerifyActivity");
        intent.putExtra("name", activity.userSession.getYhxm());
        intent.putExtra("id", activity.userSession.getZjhm());
        intent.putExtra("MMPUrl", Constants.MMP_IP + "/mmp");
        activity.startActivityForResult(intent, 101);
    }
}
