/*
 * Holds a row's LinearLayout root and two text views supplied by the caller, and returns that root
 * from getRoot.
 */
package app.ui.holder2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.LayoutBinding;

public final class DualTextRowHolder implements LayoutBinding {
	public final LinearLayout rootView;

	public final TextView textView;

	public final TextView textView2;

	/**
	 * txt11 becomes textView and txt12 becomes textView2.
	 */
	public DualTextRowHolder(LinearLayout rootView, TextView txt11,
			TextView txt12) {
		this.rootView = rootView;
		this.textView = txt11;
		this.textView2 = txt12;
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
