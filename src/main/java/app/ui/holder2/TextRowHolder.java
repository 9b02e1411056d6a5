/*
 * Holds a row's LinearLayout root and one TextView, both passed in by the caller, and returns the
 * root from getRoot.
 */
package app.ui.holder2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.LayoutBinding;

public final class TextRowHolder implements LayoutBinding {
	public final LinearLayout rootView;

	public final TextView textView;

	public TextRowHolder(LinearLayout rootView, TextView textView) {
		this.rootView = rootView;
		this.textView = textView;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

}
