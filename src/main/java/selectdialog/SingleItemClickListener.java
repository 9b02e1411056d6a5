/*
 * Reports a tap on a SingleSelectDialog row by passing the row position and the item at that
 * position in allItems to the dialog's itemClickListener; nothing happens while no listener is
 * set.
 */
package selectdialog;

import android.view.View;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SingleItemClickListener implements View.OnClickListener {

  public final SingleSelectDialog.SingleSelectAdapter adapter;

  public final int position;

  public SingleItemClickListener(SingleSelectDialog.SingleSelectAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View it) {
    Function2 itemClickListener = this.adapter.getDialog().itemClickListener;
    if (itemClickListener != null) {

      // The item is looked up at click time, so after a search the position indexes the filtered
      // allItems, not the caller's list.
      Unit unitResult = (Unit) itemClickListener.invoke(position, adapter.getDialog().allItems.get(position));
    }

  }
}
