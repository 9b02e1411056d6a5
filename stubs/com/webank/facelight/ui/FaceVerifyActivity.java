// Stand-in for the face-verification SDK's verify screen: asks for the camera and the phone state
// through the project's PermissionManager, then shows the face fragment (MultiTypeHolder's updateUI
// adds SybeRoFragment to wbcf_fragment_container); a refusal goes to onPermissionDenied, which
// calls b. It shows the fragment it is told to (a) with its arguments, and finishes with a toast
// when a permission is missing (b).
package com.webank.facelight.ui;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.lanbenex.susong.sz.R;

import app.faceverify.report.MultiTypeHolder;
import permission.PermissionManager;
import permission.PermissionRequest;

public class FaceVerifyActivity extends Activity {

    /** The screens the verify activity can show. */
    public enum a_2 {
        FaceResultFragment
    }

    public a_2 shownFragment;
    public Bundle shownArgs;
    public final PermissionManager permissions = new PermissionManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.wbcf_fragment_container);
        setContentView(container);
        permissions.callback = new MultiTypeHolder(this);
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};
        permissions.grantResults = permissions.checkPermissions(this, asked);
        if (permissions.allGranted(permissions.grantResults)) {
            ((MultiTypeHolder) permissions.callback).uploadLogs(asked);
        } else {
            new PermissionRequest(permissions, this, asked, permissions.grantResults).request();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
        permissions.grantResults = grantResults;
        if (permissions.allGranted(grantResults)) {
            ((MultiTypeHolder) permissions.callback).uploadLogs(asked);
        } else {
            permissions.onPermissionDenied(asked, grantResults);
        }
    }

    public void a(a_2 fragment, Bundle args) {
        this.shownFragment = fragment;
        this.shownArgs = args;
    }

    public void b(String reason) {
        Toast.makeText(this, reason, Toast.LENGTH_LONG).show();
        finish();
    }
}
