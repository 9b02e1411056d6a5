// Stand-in for the face-verification SDK's verify screen: shows the fragment it is told to
// (a) with its arguments, and finishes with a toast when a permission is missing (b).
package com.webank.facelight.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class FaceVerifyActivity extends Activity {

    /** The screens the verify activity can show. */
    public enum a_2 {
        FaceResultFragment
    }

    public a_2 shownFragment;
    public Bundle shownArgs;

    public void a(a_2 fragment, Bundle args) {
        this.shownFragment = fragment;
        this.shownArgs = args;
    }

    public void b(String reason) {
        Toast.makeText(this, reason, Toast.LENGTH_LONG).show();
        finish();
    }
}
