/*
 * On each text change of the input_szmm field, recomputes how many of NewRegisterActivity's three
 * strength bars are lit and whether the password rule message shows.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.view.View;

import com.lanbenex.susong.root.view.SingleInputView;
import com.lanbenex.susong.sz.R;

import app.common.lib.util.PhoneUtils;

/**
 * The password's strength in three bars (one per kind of character, up to three), and the rule
 * shown while it is not kept.
 */
class PasswordChangeListener implements SingleInputView.OnTextChangeListener {

    private final NewRegisterActivity activity;

    PasswordChangeListener(NewRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChange() {
        String text = ((SingleInputView) activity.findViewById(R.id.input_szmm)).getInputText();
        // Empty text, or text longer than 18 characters, scores 0 and lights no bar. Otherwise
        // PhoneUtils.passwordStrength supplies the score.
        int strength = text.isEmpty() || text.length() > 18 ? 0 : PhoneUtils.passwordStrength(text);
        View[] bars = {activity.passwordLevel1, activity.passwordLevel2, activity.passwordLevel3};
        for (int i = 0; i < bars.length; i++) {
            // Bar i is lit when the strength exceeds i, so a strength of 2 lights the first two
            // bars and resets the third.
            if (strength > i) {
                bars[i].setBackgroundColor(activity.getResources().getColor(R.color.high_light));
            } else {
                bars[i].setBackgroundResource(R.drawable.shape_oval_background_tdhk);
            }
        }
        // A password keeps the rule when it has 8 to 18 characters and scores at least 3, such as
        // a 10-character password scoring 3. An empty field hides the message rather than flagging
        // it.
        boolean kept = text.length() >= 8 && text.length() <= 18 && strength >= 3;
        activity.passwordErrorView.setVisibility(kept || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
