// Stand-in for the face-verification SDK's protocol screen: a plain activity whose settings (b)
// tell whether the authorisation goes out with the order (O).
package com.webank.facelight.ui;

import android.app.Activity;

public class FaceProtocalActivity extends Activity {

    /** The protocol screen's settings. */
    public static class Settings {
        public boolean O;
    }

    public final Settings b = new Settings();
}
