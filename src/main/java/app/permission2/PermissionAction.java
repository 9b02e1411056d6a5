/*
 * Permission callback for a ChoosePicView. Action type 0 means the permission was granted, and it
 * opens the shared image picker with the camera enabled. Any other type shows a no-permission
 * toast.
 */
package app.permission2;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import app.util.UiUtils;

import com.lanbenex.common.ui.view.ChoosePicView;
import com.lanbenex.susong.sz.R;
import com.yanzhenjie.permission.Action;

import java.util.List;

import ui.picker.ImagePickerHelper;

public final class PermissionAction implements Action {

    /**
     * 0 selects the granted branch; every other value selects the denied branch.
     */
    public final int actionType;

    public final ChoosePicView target;

    public PermissionAction(ChoosePicView target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onAction(Object obj) {
        switch (actionType) {
            case 0:
                // 已授权: 打开图片选择器
                ChoosePicView view = this.target;
                List permissions = (List) obj;
                int defaultRequestCode = ChoosePicView.DEFAULT_REQUEST_CODE;

                // The picker helper is a shared singleton created here on first use, so the
                // settings below overwrite any earlier configuration made by other callers.
                if (ImagePickerHelper.instance == null) {
                    ImagePickerHelper.instance = new ImagePickerHelper();
                }

                ImagePickerHelper helper = ImagePickerHelper.instance;
                helper.showCamera = true;
                helper.selectCountMode = 0;

                Context context = view.context;
                // The picker only opens when the view's context is an Activity; otherwise the call
                // does nothing.
                if (context instanceof Activity) {
                    // The picker is opened with the view's own requestCode, not the
                    // DEFAULT_REQUEST_CODE read above.
                    helper.openSelector((Activity) context, view.requestCode);
                }

                return;

            default:
                // 未授权: 提示无权限
                FrameLayout layout = this.target;
                List deniedPermissions = (List) obj;
                int requestCode = ChoosePicView.DEFAULT_REQUEST_CODE;
                UiUtils.showToast(layout.getResources().getString(R.string.no_permission_cannot_use));
                return;
        }
    }

}
