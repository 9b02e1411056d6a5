/*
 * Holds the name text and clickable root of one SingleSelectDialog row, looked up once when the
 * row is created so each bind reuses them. The casts require the row layout's ids to name a
 * TextView and a LinearLayout; a view of another type makes construction throw ClassCastException.
 */
package selectdialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbenex.susong.sz.R;

import org.jetbrains.annotations.NotNull;

import runtime.ArgChecker;

public final class SingleSelectItemViewHolder extends RecyclerView.ViewHolder {

  @NotNull
  public TextView nameView;

  @NotNull
  public LinearLayout itemRoot;

  public SingleSelectItemViewHolder(@NotNull View item) {
    super(item);
    View findViewById = item.findViewById(R.id.tv_name);
    ArgChecker.checkExpressionNotNull(findViewById, "item.findViewById(R.id.tv_name)");
    this.nameView = (TextView) findViewById;

    View findViewById3 = item.findViewById(R.id.ll_item_root);
    ArgChecker.checkExpressionNotNull(findViewById3, "item.findViewById(R.id.ll_item_root)");
    this.itemRoot = (LinearLayout) findViewById3;
  }
}
