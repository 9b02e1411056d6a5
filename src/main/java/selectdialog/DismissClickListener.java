/*
 * Click handler for MoreSelectDialog's close icon; the dialog's dismiss acts only while it is
 * showing.
 */
package selectdialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

  public final MoreSelectDialog dialog;

  public DismissClickListener(MoreSelectDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View it) {
    this.dialog.dismiss();
  }
}
