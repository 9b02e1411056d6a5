/*
 * Dialog click handler that asks the fragment to request the one stored permission. It ignores the
 * which argument, and the answer reaches the fragment's onRequestPermissionsResult with the stored
 * request code.
 */
package ui.picker;

import android.content.DialogInterface;

import com.lanbenex.imageselector.MultiImageSelectorFragment;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final MultiImageSelectorFragment fragment;
    public final String permission;
    public final int requestCode;

    public PermissionRequestListener(MultiImageSelectorFragment fragment, String permission, int requestCode) {
        this.fragment = fragment;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.requestPermissions(new String[]{this.permission}, this.requestCode);
    }
}
