/*
 * Holds the name text, check box and clickable root of one MoreSelectDialog row, looked up once
 * when the row is created so each bind reuses them. The casts require the row layout's ids to name
 * a TextView, a CheckBox and a LinearLayout; a view of another type makes construction throw
 * ClassCastException. MoreSelectAdapter sets the name and check state, and attaches the click
 * listener to the root.
 */
package selectdialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbenex.susong.sz.R;

import org.jetbrains.annotations.NotNull;

import runtime.ArgChecker;

public final class SelectItemViewHolder extends RecyclerView.ViewHolder {

  @NotNull
  public TextView nameView;

  @NotNull
  public CheckBox checkBox;

  @NotNull
  public LinearLayout itemRoot;

  public SelectItemViewHolder(@NotNull View item) {
    super(item);
    View findViewById = item.findViewById(R.id.tv_name);
    ArgChecker.checkExpressionNotNull(findViewById, "item.findViewById(R.id.tv_name)");
    this.nameView = (TextView) findViewById;

    View findViewById2 = item.findViewById(R.id.check);
    ArgChecker.checkExpressionNotNull(findViewById2, "item.findViewById(R.id.check)");
    this.checkBox = (CheckBox) findViewById2;

    View findViewById3 = item.findViewById(R.id.ll_item_root);
    ArgChecker.checkExpressionNotNull(findViewById3, "item.findViewById(R.id.ll_item_root)");
    this.itemRoot = (LinearLayout) findViewById3;
  }
}
