/*
 * On confirm, collects the items of a MoreSelectDialog whose select flag is set, keeping list
 * order, and passes that new list to the dialog's confirmListener. When no ticked item exists the
 * callback still runs, with an empty list; when confirmListener is null, nothing happens.
 */
package selectdialog;

import android.view.View;

import com.lanbenex.fast_ui.item_view.select.bean.SelectItemBean;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;

public final class ConfirmClickListener implements View.OnClickListener {

  public final MoreSelectDialog dialog;

  public ConfirmClickListener(MoreSelectDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View it) {
    Function1 confirmListener = this.dialog.confirmListener;
    if (confirmListener != null) {
      Iterable items = this.dialog.listData;

      Collection selected = new ArrayList();

      for (Object element : items) {
        SelectItemBean item = (SelectItemBean) element;
        if (item.isSelect()) {
          selected.add(element);
        }
      }

      // The callback's result is cast to Unit and dropped, and this listener does not dismiss the
      // dialog.
      Unit confirmCallback_ = (Unit) confirmListener.invoke(selected);
    }

  }
}
