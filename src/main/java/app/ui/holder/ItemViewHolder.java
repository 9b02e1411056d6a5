/*
 * Caches the name TextView and root LinearLayout of a RecyclerView list item.
 */
package app.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbenex.susong.sz.R;

import org.jetbrains.annotations.NotNull;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
	@NotNull
	public TextView nameView;
	@NotNull
	public LinearLayout rootView;

	public ItemViewHolder(@NotNull View item) {
		super(item);
		// Each cast throws ClassCastException if the layout's view under that id has another type.
		View obj = item.findViewById(R.id.tv_name);
		this.nameView = (TextView) obj;
		View obj2 = item.findViewById(R.id.ll_item_root);
		this.rootView = (LinearLayout) obj2;
	}
}
