/*
 * Wraps a layout with no child views bound, only its LinearLayout root, which getRoot returns.
 */
package app.ui.holder2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import binding.LayoutBinding;
import com.lanbenex.susong.sz.R;

public final class RootHolder implements LayoutBinding {
	public final LinearLayout rootView;

	public RootHolder(LinearLayout rootView) {
		this.rootView = rootView;
	}

	/**
	 * Inflates R.layout.activity_register_yh_xy without a parent; its top element must be a
	 * LinearLayout, or the cast fails.
	 */
	public static RootHolder inflate(LayoutInflater inflater) {
		return new RootHolder((LinearLayout) inflater.inflate(R.layout.activity_register_yh_xy, null, false));
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
