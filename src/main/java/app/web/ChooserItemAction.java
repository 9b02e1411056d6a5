/*
 * Handles a click on an item in a SingleSelectDialog for one of two owners, chosen by the
 * constructor that was used. For a web file chooser, it closes the dialog and asks at runtime for
 * the permissions the chosen source needs, then hands the outcome to a PermissionAction. For the
 * MeFragment, it sends a role switch request when the picked name differs from the one shown, then
 * closes the dialog. invoke casts mTarget back to the owner type that matches mType.
 */
package app.web;

import com.lanbenex.fast_ui.item_view.select.bean.SelectItemBean;
import com.lanbenex.ssfw.root.net.request.ChangeYhSfRequest;
import com.yanzhenjie.permission.AndPermission;

import app.home.ChangeRegionCallback;
import app.home.MeFragment;
import app.net.ApiClient;
import app.repository.NetRepository;
import app.callback.RequestCallback;
import kotlin.jvm.functions.Function2;
import selectdialog.SingleSelectDialog;

/**
 * 弹窗选项点击事件，选择文件类型
 *
 */


public final class ChooserItemAction implements Function2 {

    public final Object mTarget;
    public final SingleSelectDialog mDialog;
    public final int mType;

    /**
     * Type 0: the target is the file chooser client of a WebViewActivity, and the dialog is the
     * one it opened in onShowFileChooser.
     */
    public ChooserItemAction(WebViewActivity.FileChooserClient chooser, SingleSelectDialog singleSelectDialog) {
        mType = 0;
        mTarget = chooser;
        mDialog = singleSelectDialog;
    }

    /**
     * Type 1: the target is a MeFragment, whose shown name, view model repository and binding
     * invoke reads.
     */
    public ChooserItemAction(MeFragment meFragment, SingleSelectDialog singleSelectDialog) {
        mType = 1;
        mTarget = meFragment;
        mDialog = singleSelectDialog;
    }

    @Override
    public final Object invoke(Object pos, Object item) {
        switch (mType) {
            case 0: {
                WebViewActivity.FileChooserClient chooser = (WebViewActivity.FileChooserClient) mTarget;
                SingleSelectDialog singleSelectDialog = mDialog;
                SelectItemBean item2 = (SelectItemBean) item;
                singleSelectDialog.dismiss();
                // Code "0" is the PDF entry built in onShowFileChooser and needs only storage; any
                // other code, such as "1" for pictures, also needs the camera. Grant and denial go
                // to PermissionAction types 0 and 1 for PDF, and to types 2 and 3 for pictures.
                if ("0".equals(item2.getCode())) {
                    AndPermission.with(chooser.outer.activity).runtime()
                            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                            .onGranted(new PermissionAction(chooser,0))
                            .onDenied(new PermissionAction(chooser,1))
                            .start();
                } else {
                    AndPermission.with(chooser.outer.activity)
                            .runtime()
                            .permission("android.permission.CAMERA",
                                    "android.permission.WRITE_EXTERNAL_STORAGE")
                            .onGranted(new PermissionAction(chooser,2))
                            .onDenied(new PermissionAction(chooser,3))
                            .start();
                }

        return null;}
            default:
                MeFragment fragment = (MeFragment) mTarget;
                SingleSelectDialog dialog = mDialog;
                SelectItemBean item2 = (SelectItemBean) item;
                // Picking the name that is already shown sends no request.
                if (!fragment.binding.tvName.getText().equals(item2.getName())){
                    String name = item2.getName();
                    String code = item2.getCode();
                    String other = item2.getOther();
                    RequestCallback callback = new RequestCallback<>();
                    // The callback is bound to the fragment, and ChangeRegionCallback is given the
                    // picked name and code.
                    callback.bind(fragment, new ChangeRegionCallback(fragment, fragment, 0, name, code));
                    ChangeYhSfRequest request = new ChangeYhSfRequest();
                    // The item's other field is sent as the id, and its code is sent as the code.
                    request.setId(other);
                    request.setCode(code);
                    NetRepository repository = fragment.viewModel.repository;
                    // Without a repository no request is sent, but the dialog is still dismissed.
                    if (repository != null) {
                        ApiClient client = (ApiClient) repository;
                        client.execute(client.service.switchRole(request), callback);
                    }
                    dialog.dismiss();
                }
        return null;}
}

}
