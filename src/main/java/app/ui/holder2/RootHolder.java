package app.ui.holder2;

import android.view.View;
import android.widget.LinearLayout;

import binding.LayoutBinding;

/**
 * Exposes only the root LinearLayout and holds no child view references.
 */
public final class RootHolder implements LayoutBinding {
	public final LinearLayout rootView;

	public RootHolder(LinearLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
