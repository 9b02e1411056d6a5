/*
 * Starts TestActivity and checks its content frame holds exactly one view, a ViewGroup with no
 * children.
 */
package com.lanbenex.biometricprompt;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void showsItsEmptyScreen() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        // The cast needs the single child to be a ViewGroup; a plain View there fails with
        // ClassCastException.
        assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());
    }
}
