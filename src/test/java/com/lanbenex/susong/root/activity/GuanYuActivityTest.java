/*
 * Opens GuanYuActivity and checks its two unit texts and its version text, then checks that
 * tapping back finishes the activity.
 */
package com.lanbenex.susong.root.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuanYuActivityTest {

    @Test
    public void aboutScreenShowsItsUnitsAndBackCloses() {
        GuanYuActivity activity = Robolectric.setupActivity(GuanYuActivity.class);
        assertEquals("示例主办单位", ((TextView) activity.findViewById(R.id.zbdw)).getText().toString());
        assertEquals("示例维护单位", ((TextView) activity.findViewById(R.id.whdw)).getText().toString());
        // This is the app version that WelcomeActivityTest treats as the installed release.
        assertEquals("2.22", ((TextView) activity.findViewById(R.id.version)).getText().toString());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
