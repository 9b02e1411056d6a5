/*
 * Holds a row's LinearLayout root and two TextViews, textView1 and textView2, taken in argument
 * order, and returns the root from getRoot.
 */
package app.ui.holder2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.LayoutBinding;

public final class TwoTextHolder implements LayoutBinding {
	public final LinearLayout rootView;

	public final TextView textView1;

	public final TextView textView2;

	public TwoTextHolder(LinearLayout rootView, TextView textView1,
			TextView textView2) {
		this.rootView = rootView;
		this.textView1 = textView1;
		this.textView2 = textView2;
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
