/*
 * Holds a row's RelativeLayout root, one image view and a LinearLayout container, and returns the
 * root from getRoot.
 */
package app.ui.holder2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import binding.LayoutBinding;

public final class ImageRowHolder implements LayoutBinding {
	public final RelativeLayout rootView;

	public final ImageView imageView;

	public final LinearLayout viewContainer;


	/**
	 * The second ImageView argument, txt1, is not stored; only imageView is kept.
	 */
	public ImageRowHolder(RelativeLayout rootView, ImageView imageView,
			ImageView txt1, LinearLayout viewContainer) {
		this.rootView = rootView;
		this.imageView = imageView;
		this.viewContainer = viewContainer;
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
