/*
 * Holds the main screen's fragment frame and its four bottom tabs, each made of a row, an icon and
 * a title. Unlike the home and me bindings, it looks nothing up itself: the caller passes in all
 * fourteen views and the constructor only stores them.
 */
package app.ui.holder2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.LayoutBinding;

/**
 * The views of the ssfw main screen (activity_ssfw_main): the fragment frame and the four bottom tabs
 * (main, news, gc, me), each with its icon and title.
 */
public final class MainActivityBinding implements LayoutBinding {
	public final LinearLayout rootView;
	public final FrameLayout flMain;
	public final ImageView ivGc;
	public final ImageView ivMain;
	public final ImageView ivMe;
	public final ImageView ivNews;
	public final LinearLayout llGc;
	public final LinearLayout llMain;
	public final LinearLayout llMe;
	public final LinearLayout llNews;
	public final TextView tvGc;
	public final TextView tvMain;
	public final TextView tvMe;
	public final TextView tvNews;

	/**
	 * Arguments are stored as given, with no null check. Several share a type, so a swapped pair,
	 * such as ivMain and ivMe, still compiles but binds the wrong tab.
	 */
	public MainActivityBinding(LinearLayout rootView, FrameLayout flMain, ImageView ivGc, ImageView ivMain,
			ImageView ivMe, ImageView ivNews, LinearLayout llGc, LinearLayout llMain, LinearLayout llMe,
			LinearLayout llNews, TextView tvGc, TextView tvMain, TextView tvMe, TextView tvNews) {
		this.rootView = rootView;
		this.flMain = flMain;
		this.ivGc = ivGc;
		this.ivMain = ivMain;
		this.ivMe = ivMe;
		this.ivNews = ivNews;
		this.llGc = llGc;
		this.llMain = llMain;
		this.llMe = llMe;
		this.llNews = llNews;
		this.tvGc = tvGc;
		this.tvMain = tvMain;
		this.tvMe = tvMe;
		this.tvNews = tvNews;
	}

	@Override
	public View getRoot() {
		// The root is the first constructor argument, not a view found here.
		return rootView;
	}
}
