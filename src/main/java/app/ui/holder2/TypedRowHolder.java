/*
 * Holds a row's LinearLayout root, an icon and a label together with an int type, and returns the
 * root from getRoot.
 */
package app.ui.holder2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.LayoutBinding;

public final class TypedRowHolder implements LayoutBinding {
	// Both branches bind the same views; type only records which variant was built.
	public final int type;

	public final LinearLayout rootView;

	public final ImageView icon;

	public final TextView label;

	public TypedRowHolder(LinearLayout rootView, ImageView icon, TextView label, int type) {
		this.type = type;
		if (type != 1) {
			this.rootView = rootView;
			this.icon = icon;
			this.label = label;
			return;
		}
		this.rootView = rootView;
		this.icon = icon;
		this.label = label;
	}

	/**
	 * Every type value, 0 or any other, ends at rootView through getRootLayout.
	 */
	@Override
	public View getRoot() {
		switch (type) {
			case 0:
				return getRootLayout();
			default:
				return getRootLayout();
		}
	}

	/**
	 * Returns rootView for any type, because both switch arms return the same field.
	 */
	public LinearLayout getRootLayout() {
		switch (type) {
			case 0:
				return rootView;
			default:
				return rootView;
		}
	}
}
