/*
 * Flips the select flag of the item at a fixed position in a MoreSelectDialog's listData and sets
 * that row's check box to the new value. The check box and listData then agree when
 * ConfirmClickListener later reads the flags.
 */
package selectdialog;

import android.view.View;

import com.lanbenex.fast_ui.item_view.select.bean.SelectItemBean;

public final class ItemCheckClickListener implements View.OnClickListener {

  public final MoreSelectDialog.MoreSelectAdapter adapter;

  public final int position;

  public final SelectItemViewHolder holder;

  public ItemCheckClickListener(MoreSelectDialog.MoreSelectAdapter adapter, int position, SelectItemViewHolder holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public final void onClick(View it) {
    boolean isCheck = this.adapter.getDialog().listData.get(position).isSelect();
    this.adapter.getDialog().listData.get(position).setSelect(!isCheck);
    // The check box is set directly rather than by rebinding the row, so no adapter notify is
    // needed.
    this.holder.checkBox.setChecked(!isCheck);
  }
}
