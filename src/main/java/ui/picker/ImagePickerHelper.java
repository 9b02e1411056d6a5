/*
 * Starts MultiImageSelectorActivity for a result, but only if storage read permission is already
 * granted; otherwise it just shows a short toast. The intent carries this helper's camera flag and
 * select mode, plus a fixed maximum of nine images.
 */
package ui.picker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lanbenex.imageselector.MultiImageSelectorActivity;
import com.lanbenex.susong.sz.R;

public class ImagePickerHelper {

    public static ImagePickerHelper instance;

    public boolean showCamera = true;
    public int selectCountMode = 1;

    public void openSelector(Activity activity, int REQUEST_CODE) {
        // The permission is only checked here, never requested, so the caller must obtain
        // READ_EXTERNAL_STORAGE beforehand.
        int hasWriteContactsPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(activity, MultiImageSelectorActivity.class);

            // whether show camera
            intent.putExtra("show_camera", showCamera);

            // max select image amount
            intent.putExtra("max_select_count", 9);

            // select mode
            intent.putExtra("select_count_mode", selectCountMode);
            // The result is delivered to the activity's onActivityResult with REQUEST_CODE.
            activity.startActivityForResult(intent, REQUEST_CODE);
        } else {
            Toast.makeText(activity,  R.string.mis_error_no_permission,Toast.LENGTH_SHORT).show();
        }
    }
}
