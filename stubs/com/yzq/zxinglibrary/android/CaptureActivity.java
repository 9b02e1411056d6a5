// Stand-in for the QR scanner of zxinglibrary (com.yzq.zxinglibrary), which no registry serves:
// a device (the camera) that cannot run here.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * The scanner's screen. Without a camera it reads no code: it closes at once with RESULT_CANCELED,
 * and its caller gets no "codedContent".
 */
public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
