/*
 * Holds a row's LinearLayout root, a GzsView and a TextView, and returns the root from getRoot.
 */
package app.ui.holder2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.common.ui.view.GzsView;

import binding.LayoutBinding;

public final class GzsRowHolder implements LayoutBinding {
	public final LinearLayout rootView;

	public final GzsView gzsView;

	public final TextView textView;

	/**
	 * holderGzsRow is stored as gzsView and neirong as textView.
	 */
	public GzsRowHolder(LinearLayout rootView, GzsView holderGzsRow,
			TextView neirong) {
		this.rootView = rootView;
		this.gzsView = holderGzsRow;
		this.textView = neirong;
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
