/*
 * Holds a row's LinearLayout root, one SingleInputView and a TextView, and returns the root from
 * getRoot.
 */
package app.ui.holder2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.fast_ui.item_view.input.SingleInputView;

import binding.LayoutBinding;

public final class InputRowHolder implements LayoutBinding {
	public final LinearLayout rootView;

	public final SingleInputView siv;

	public final TextView text;

	/**
	 * txt1 is stored as text; siv keeps its name.
	 */
	public InputRowHolder(LinearLayout rootView, SingleInputView siv,
			TextView txt1) {
		this.rootView = rootView;
		this.siv = siv;
		this.text = txt1;
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
