/*
 * Click handler for the signature screen's buttons, where index picks the action: 0 clears or
 * re-enables drawing, 1 saves after a storage permission request, and any other value closes the
 * screen. All three read and update the owner's binding and its signed flag.
 */
package app.signature;

import android.view.View;

import app.binding2.SignatureViewBinding;
import app.util.UiUtils;
import com.lanbenex.common.ui.view.SignatureView;
import com.lanbenex.susong.sz.R;
import com.yanzhenjie.permission.AndPermission;

public final class ButtonClickListener implements View.OnClickListener {

  public final SignatureActivity owner;
  public final int index;

  public ButtonClickListener(SignatureActivity owner, int index) {
    this.index = index;
    this.owner = owner;
  }

  private  final void onEditClick(View it) {
    SignatureActivity
      that =
      owner;

    // When leftImage is showing, the drawing is reset and the signature view is shown in its
    // place; otherwise the drawing is cleared only if something was signed, and an unsigned state
    // returns early without touching rightImage.
    if (((SignatureViewBinding)that.binding).leftImage.getVisibility() == View.VISIBLE) {
      SignatureView signatureView = ((SignatureViewBinding)that.binding).signatureView;
      signatureView.path.reset();
      signatureView.invalidate();
      signatureView.hasMoved = false;
      ((SignatureViewBinding)that.binding).leftImage.setVisibility(View.GONE);
      ((SignatureViewBinding)that.binding).signatureView.setVisibility(View.VISIBLE);
    } else {
      if (!that.signed) {
        return;
      }
      that.signed = false;
      SignatureView signatureView = ((SignatureViewBinding)that.binding).signatureView;
      signatureView.path.reset();
      signatureView.invalidate();
      signatureView.hasMoved = false;
    }
    ((SignatureViewBinding)that.binding).rightImage.setVisibility(View.VISIBLE);
  }

  private  final void onSaveClick(View it) {
    SignatureActivity
      that =
      owner;

    if (that.signed) {
      // If granted, SignatureListener type 1 saves the drawing; if denied, type 2 opens the app's
      // settings page.
      AndPermission.with(that.activity).runtime()
        .permission("android.permission.READ_EXTERNAL_STORAGE",
          "android.permission.WRITE_EXTERNAL_STORAGE")
        .onGranted(new SignatureListener(that, 1))
        .onDenied(new SignatureListener(that, 2))
        .start();
    } else {
      String let;
      // The hint depends on rightImage, which the edit path makes visible.
      if (((SignatureViewBinding)that.binding).rightImage.getVisibility() == View.VISIBLE) {
        let = that.getString(R.string.please_click_sign_and_save);
      } else {
        let = that.getString(R.string.please_click_edit_and_sign);
      }
      UiUtils.showToast(let);
    }
  }

  private  final void onBackClick(View it) {
    SignatureActivity that = owner;
    that.finish();
  }

  @Override
  public final void onClick(View v) {
    switch (index) {
      case 0:
        onEditClick(v);
        break;
      case 1:
        onSaveClick(v);
        break;
      default:
        onBackClick(v);
    }
  }
}
