/*
 * Handles one permission outcome for a CommonBusinessJsBridge, chosen by type: type 0 launches the
 * capture screen for a result, and any other type shows the no-permission toast.
 */
package app.permission;

import android.app.Activity;
import android.content.Intent;

import androidx.savedstate.d_2;

import app.signature.BaseActivity;
import app.util.UiUtils;

import com.lanbenex.ssfw.root.activity.web.CommonBusinessWebActivity;
import com.lanbenex.susong.sz.R;
import com.yanzhenjie.permission.Action;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.List;

public final class CameraPermissionAction implements Action {
    /**
     * 0 selects the capture launch; every other value selects the toast.
     */
    public final int type;
    public final CommonBusinessWebActivity.CommonBusinessJsBridge owner;

    @Override
    public final void onAction(Object obj) {
        switch (this.type) {
            case 0: {
                CommonBusinessWebActivity.CommonBusinessJsBridge bridge = this.owner;
                List permissions = (List) obj;
                BaseActivity webActivity = bridge.outer;
                Activity activity = webActivity.activity;
                try {
                    // The activity starts only when d_2.a returns true; otherwise this branch does
                    // nothing.
                    if (d_2.a(null, CaptureActivity.class)) {
                        Intent intent = new Intent(activity, CaptureActivity.class);
                        // The result returns to that activity's onActivityResult with request code
                        // 101.
                        activity.startActivityForResult(intent, 101);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                CommonBusinessWebActivity.CommonBusinessJsBridge bridge = this.owner;
                List permissions = (List) obj;
                UiUtils.showToast(bridge.outer.getResources().getString(R.string.no_permission_cannot_use));
                return;
            }
        }
    }

    public CameraPermissionAction(CommonBusinessWebActivity.CommonBusinessJsBridge bridge, int type) {
        this.type = type;
        this.owner = bridge;
    }
}
