/*
 * Holds the views of a card-style form layout, each under two field names, and hands back its
 * RelativeLayout root through getRoot.
 */
package app.ui.holder2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.ssfw.root.view.DxYzmView;

import binding.LayoutBinding;

public final class CaptchaFormHolder implements LayoutBinding {
	public final RelativeLayout rootView;

	public final LinearLayout container;

	public final DxYzmView dxYzmView;

	public final SingleInputView input1;

	public final SingleInputView input2;

	public final TextView text1;

	public final TextView text2;

	public final TextView text3;

	public final TextView text4;


	/**
	 * The cardView argument is not stored. Each other view goes into two final fields, so text1
	 * and titleText, or input1 and firstInput, are the same object. Changing one name's assignment
	 * without the other would split them.
	 */
	public CaptchaFormHolder(RelativeLayout rootView, CardView cardView,
			DxYzmView captchaImg, SingleInputView one, SingleInputView two,
			LinearLayout container,
			TextView textTitle, TextView textName, TextView textNumber,
			TextView viewTop) {
		this.rootView = rootView;
		this.container = container;
		this.dxYzmView = captchaImg;
		this.input1 = one;
		this.input2 = two;
		this.text1 = textTitle;
		this.text2 = textName;
		this.text3 = textNumber;
		this.text4 = viewTop;
		captchaInput = captchaImg;
		firstInput = one;
		secondInput = two;
		titleText = textTitle;
		subtitleText = textName;
		noticeText = textNumber;
		actionText = viewTop;
	}

	/** The login screen's names for the same views: code, password, phone, login type switch,
	 *  login, forgot password, register. */
	public final DxYzmView captchaInput;
	public final SingleInputView firstInput, secondInput;
	public final TextView titleText, subtitleText, noticeText, actionText;

	/**
	 * Returns rootView, the layout passed to the constructor.
	 */
	@Override
	public View getRoot() {
		return rootView;
	}
}
