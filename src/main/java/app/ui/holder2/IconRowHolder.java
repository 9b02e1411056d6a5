/*
 * Holds a row's LinearLayout root, two image views and one text view, and returns the root from
 * getRoot.
 */
package app.ui.holder2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.LayoutBinding;

public final class IconRowHolder implements LayoutBinding {
	public final LinearLayout rootView;

	public final ImageView imageView1;

	public final ImageView imageView2;

	public final TextView textView;

	/**
	 * iv1 becomes imageView1, iv2 becomes imageView2 and txt1 becomes textView.
	 */
	public IconRowHolder(LinearLayout rootView, ImageView iv1,
			ImageView iv2, TextView txt1) {
		this.rootView = rootView;
		this.imageView1 = iv1;
		this.imageView2 = iv2;
		this.textView = txt1;
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
