package app.ui.holder2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.LayoutBinding;

/**
 * The views of one fee row (item_wsjf): its check mark, title, five text lines and the pay /
 * cancel buttons of an order that waits for payment.
 */
public final class WsjfItemBinding implements LayoutBinding {
	public final LinearLayout root;
	public final TextView btnQxdd;
	public final TextView btnQzf;
	public final ImageView ivCheck;
	public final LinearLayout llDzfBt;
	public final TextView tvItem1;
	public final TextView tvItem2;
	public final TextView tvItem3;
	public final TextView tvItem4;
	public final TextView tvItem5;
	public final TextView tvTitle;

	public WsjfItemBinding(LinearLayout root, TextView btnQxdd, TextView btnQzf, ImageView ivCheck,
			LinearLayout llDzfBt, TextView tvItem1, TextView tvItem2, TextView tvItem3, TextView tvItem4,
			TextView tvItem5, TextView tvTitle) {
		this.root = root;
		this.btnQxdd = btnQxdd;
		this.btnQzf = btnQzf;
		this.ivCheck = ivCheck;
		this.llDzfBt = llDzfBt;
		this.tvItem1 = tvItem1;
		this.tvItem2 = tvItem2;
		this.tvItem3 = tvItem3;
		this.tvItem4 = tvItem4;
		this.tvItem5 = tvItem5;
		this.tvTitle = tvTitle;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
