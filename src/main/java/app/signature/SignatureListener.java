/*
 * Callback for the signature screen with two roles chosen by type: as a draw listener it marks the
 * owner signed, and as a permission action, type 1 saves the drawing while any other type opens
 * the app's settings page.
 */
package app.signature;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;

import app.binding2.SignatureViewBinding;
import app.util.UiUtils;
import com.lanbenex.common.ui.view.SignatureView;
import com.lanbenex.susong.sz.R;
import com.yanzhenjie.permission.Action;
import support.FileUtil;

import java.util.List;

public final class SignatureListener implements SignatureView.ViewDrawListener, Action {

  public final SignatureActivity owner;
  public final int type;

  public SignatureListener(SignatureActivity owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  private final void saveSignature(List permissions) {
    SignatureActivity that = owner;
    // The bitmap matches the view's current size; Bitmap.createBitmap rejects a zero width or
    // height, so the view must already be laid out.
    Bitmap
      bitmap =
      Bitmap.createBitmap(((SignatureViewBinding)that.binding).signatureView.getWidth(), ((SignatureViewBinding)that.binding).signatureView.getHeight(), Bitmap.Config.ARGB_8888);

    Canvas canvas = new Canvas(bitmap);
    ((SignatureViewBinding)that.binding).signatureView.draw(canvas);
    String filePath = FileUtil.saveBitmap(bitmap,"signature_file");
    that.onSignatureSaved(filePath);
  }

  private final void openPermissionSettings(List permissions) {
    SignatureActivity
      that =
      owner;

    Uri uri = Uri.parse("package:" + that.activity.getPackageName());
    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
    // Opens the system details page for this package.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    androidx.core.content.ContextCompat.startActivity(that.activity, intent, null);
    UiUtils.showToast(that.getString(R.string.please_sure_write_read));
  }

  public void onViewDraw() {
    // Sets signed only once; later draws return early.
    if (owner.signed) {
      return;
    }
    owner.signed = true;
  }

  @Override
  public void onAction(Object data) {
    switch (type) {
      case 1:
        saveSignature((List) data);
        break;
      default:
        openPermissionSettings((List) data);
    }
  }
}
