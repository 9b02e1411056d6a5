/*
 * View binding for a signature capture layout. The caller passes in cancel, confirm and clear
 * buttons, two images and the SignatureView drawing surface. The constructor also looks up three
 * more views by id inside the root. getRoot returns the root relative layout, and the linear
 * layout argument is not stored.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lanbenex.common.ui.view.SignatureView;
import com.lanbenex.susong.sz.R;

public final class SignatureViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final SignatureView signatureView;

  /** The hint over the drawing area, the placeholder shown while no signature is stored, its tip. */
  public final View tvHint;
  public final View llQmEmpty;
  public final View tvQmTip;

  public SignatureViewBinding(@NonNull RelativeLayout rootLayout, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull Button clearButton, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull LinearLayout linearLayout,
      @NonNull SignatureView signatureView) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.clearButton = clearButton;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.signatureView = signatureView;
    // These three fields lack @NonNull because findViewById returns null when an id is not found
    // under rootLayout, so callers must check them before use.
    this.tvHint = rootLayout.findViewById(R.id.tv_hint);
    this.llQmEmpty = rootLayout.findViewById(R.id.ll_qm_empty);
    this.tvQmTip = rootLayout.findViewById(R.id.tv_qm_tip);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
