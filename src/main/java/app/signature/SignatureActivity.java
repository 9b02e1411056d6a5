/*
 * Abstract signature screen: it inflates a fixed layout into a SignatureViewBinding, wires the
 * drawing view and three buttons to listeners that share this activity's signed flag, and hands
 * the saved image path to onSignatureSaved, which subclasses implement.
 */
package app.signature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import app.binding2.SignatureViewBinding;
import app.util.UiUtils;
import app.viewmodel.BaseViewModel;
import com.lanbenex.common.ui.view.SignatureView;
import com.lanbenex.susong.sz.R;

public abstract class SignatureActivity<T extends BaseViewModel>
  extends BaseActivity {

  @Override
  public ViewBinding createBinding(LayoutInflater inflater) {
    // Inflated without a parent; the root is later cast to RelativeLayout for the binding.
    View findView = inflater.inflate(R.layout.activity_base_signature, null, false);
    // sequence holds the id being looked up, so when a lookup fails it names the first missing
    // view; later ids are not checked.
    int sequence = R.id.btn_back;
    Button btnBack = (Button)androidx.viewbinding.ViewBindings.findChildViewById(findView, R.id.btn_back);
    if (btnBack != null) {
      sequence = R.id.btn_edit;
      Button btnEdit = (Button)androidx.viewbinding.ViewBindings.findChildViewById(findView, R.id.btn_edit);
      if (btnEdit != null) {
        sequence = R.id.btn_save;
        Button btnSave = (Button)androidx.viewbinding.ViewBindings.findChildViewById(findView, R.id.btn_save);
        if (btnSave != null) {
          sequence = R.id.iv_my_sign;
          ImageView ivMySign = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(findView, R.id.iv_my_sign);
          if (ivMySign != null) {
            sequence = R.id.iv_signature_range;
            ImageView ivSignatureRange = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(findView, R.id.iv_signature_range);
            if (ivSignatureRange != null) {
              sequence = R.id.ll_autograph_btn;
              LinearLayout llAutographBtn = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(findView, R.id.ll_autograph_btn);
              if (llAutographBtn != null) {
                sequence = R.id.signatureView;
                SignatureView signatureView = (SignatureView)androidx.viewbinding.ViewBindings.findChildViewById(findView, R.id.signatureView);
                if (signatureView != null) {
                  return new SignatureViewBinding((RelativeLayout)findView, btnBack,
                    btnEdit, btnSave, ivMySign, ivSignatureRange, llAutographBtn,
                    signatureView);
                }
              }
            }
          }
        }
      }
    }

    // Reached only when a required child is missing; for example, a layout without btn_save fails
    // with that id's resource name.
    String missingId = findView.getResources().getResourceName(sequence);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // set once the user has drawn on the signature view
  public boolean signed = false;

  /**
   * The drawing view gets SignatureListener type 0, which only marks signed; the three buttons get
   * indexes 0 to 2 for edit, save and back.
   */
  @Override
  public void onViewsReady() {
    ((SignatureViewBinding)this.binding).signatureView
      .setViewDrawListener(new SignatureListener(this, 0));
    ((SignatureViewBinding)this.binding).confirmButton
      .setOnClickListener(new ButtonClickListener(this, 0));
    ((SignatureViewBinding)this.binding).clearButton
      .setOnClickListener(new ButtonClickListener(this, 1));
    ((SignatureViewBinding)this.binding).cancelButton
      .setOnClickListener(new ButtonClickListener(this, 2));
  }

  /**
   * Receives the path returned by FileUtil.saveBitmap after storage permission is granted.
   */
  public abstract void onSignatureSaved(String filePath);

  @Override
  public void initViews(Bundle savedInstanceState) {
    // Runs after the binding exists, so the signature view can be configured here.
    UiUtils.setStatusBarDark(activity, true);
    ((SignatureViewBinding)this.binding).signatureView.setPaintStokeWidth(6F);
  }
}
