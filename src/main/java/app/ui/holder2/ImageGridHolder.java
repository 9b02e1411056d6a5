/*
 * Takes the many views of a grid-style layout but keeps only the root, one image and four
 * RelativeLayout cells, returning the root from getRoot.
 */
package app.ui.holder2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.LayoutBinding;

public final class ImageGridHolder implements LayoutBinding {
	public final RelativeLayout rootView;

	public final ImageView imageView;

	public final RelativeLayout sendRlayout01;

	public final RelativeLayout sendRlayout02;

	public final RelativeLayout sendRlayout04;

	public final RelativeLayout sendRlayout05;

	/**
	 * send becomes imageView, sendRlayout012 becomes sendRlayout01 and sendRlayout022 becomes
	 * sendRlayout02; sendRlayout04 and sendRlayout05 keep their names. No field holds any other
	 * argument.
	 */
	public ImageGridHolder(RelativeLayout rootView, ImageView send,
			ImageView send012, ImageView send022, ImageView send03,
			ImageView send04, ImageView send05, RelativeLayout sendRlayout0,
			RelativeLayout sendRlayout012, RelativeLayout sendRlayout022,
			RelativeLayout sendRlayout03, RelativeLayout sendRlayout04,
			RelativeLayout sendRlayout05, TextView sendName0,
			View sendRedView0, TextView sendTime0) {
		this.rootView = rootView;
		this.imageView = send;
		this.sendRlayout01 = sendRlayout012;
		this.sendRlayout02 = sendRlayout022;
		this.sendRlayout04 = sendRlayout04;
		this.sendRlayout05 = sendRlayout05;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

}
