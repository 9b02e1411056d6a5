package selectdialog;

import android.view.View;

import function.BiFunction2;

import o7.UnitResult;

/**
 * Reports a tapped row to the dialog's item listener.
 */
public final class SingleItemClickListener implements View.OnClickListener {

  public final SingleSelectDialog.SingleSelectAdapter adapter;

  public final int position;

  public SingleItemClickListener(SingleSelectDialog.SingleSelectAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View it) {
    BiFunction2 itemClickListener = this.adapter.getDialog().itemClickListener;
    if (itemClickListener != null) {

      // The index and item both come from allItems, which the search watcher refills, so the
      // position counts within the current filtered list.
      UnitResult unitResult = (UnitResult) itemClickListener.invoke(position, adapter.getDialog().allItems.get(position));
    }

  }
}
