/*
 * Click handler that closes the given SingleSelectDialog; the dialog attaches it to its cancel
 * text only when cancelable.
 */
package selectdialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

  public final SingleSelectDialog dialog;

  public CancelClickListener(SingleSelectDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View it) {
    this.dialog.dismiss();
  }
}
