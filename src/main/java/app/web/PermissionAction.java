/*
 * Runs after the AndPermission runtime request that ChooserItemAction starts, and carries on the
 * web page's file upload. Type 0 (storage granted for PDF) opens FileSelectActivity limited to pdf
 * with request code 102. Type 2 (camera and storage granted) opens the image picker with request
 * code 101, and both results come back through WebViewActivity.onActivityResult. Type 1, type 3
 * and any other value show a no-permission toast and answer the chooser with null.
 */
package app.web;

import android.app.Activity;
import android.content.Intent;

import com.lanbenex.common.ui.FileSelectActivity;
import com.lanbenex.susong.sz.R;
import com.yanzhenjie.permission.Action;

import java.util.ArrayList;
import java.util.List;

import app.util.UiUtils;
import ui.picker.ImagePickerHelper;

/**
 * 权限申请回调action
 *
 */

public final class PermissionAction implements Action {

    public final WebViewActivity.FileChooserClient mChooser;
    public final int mType;

    public PermissionAction(WebViewActivity.FileChooserClient chooser,int type) {
        mType = type;
        mChooser = chooser;
    }

    @Override
    public final void onAction(Object data) {
        switch (mType) {
            case 0: {
                WebViewActivity.FileChooserClient chooser = mChooser;
                Intent intent = new Intent(chooser.outer.activity, FileSelectActivity.class);
                List<String> list = new ArrayList<String>();
                list.add("pdf");
                // The cast to ArrayList lets the list go through putExtra as a Serializable extra
                // under the key "filterList".
                intent.putExtra("filterList", (ArrayList) list);
                chooser.outer.activity.startActivityForResult(intent, 102);
                return;}
            case 1: {
                WebViewActivity.FileChooserClient chooser = mChooser;
                UiUtils.showToast(chooser.outer.getResources().getString(R.string.no_permission_cannot_use));
                // Answering with null resolves the WebView's pending file callback, so the page
                // can ask for a file again.
                chooser.onFilePicked(null);
                return;}
            case 2: {
                WebViewActivity.FileChooserClient chooser = mChooser;
                // The picker is a lazily created shared instance, so the showCamera and
                // selectCountMode values written here stay set for later users of it.
                if (ImagePickerHelper.instance == null) {
                    ImagePickerHelper.instance = new ImagePickerHelper();
                }
                ImagePickerHelper pickerHelper = ImagePickerHelper.instance;
                pickerHelper.showCamera = true;
                pickerHelper.selectCountMode = 0;
                Activity activity = chooser.outer.activity;
                if (activity != null) {
                    pickerHelper.openSelector(activity, 101);
                } else {
                    chooser.onFilePicked(null);
                }
                return;}
            default: {
                WebViewActivity.FileChooserClient chooser = mChooser;
                UiUtils.showToast(chooser.outer.getResources().getString(R.string.no_permission_cannot_use));
                chooser.onFilePicked(null);
            }
        }

    }


}
