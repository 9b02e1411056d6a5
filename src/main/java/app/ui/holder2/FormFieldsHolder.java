/*
 * Holds a form layout's inputs, code view, image, select view and texts, storing each view under
 * two field names, and returns the LinearLayout root from getRoot.
 */
package app.ui.holder2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.fast_ui.item_view.select.SingleSelectView;
import com.lanbenex.ssfw.root.view.DxYzmView;

import binding.LayoutBinding;

public final class FormFieldsHolder implements LayoutBinding {
	public final LinearLayout rootView;

	public final DxYzmView ecImg;

	public final SingleInputView input1;

	public final SingleInputView input2;

	public final SingleInputView input3;

	public final ImageView singleInputViewIv;

	public final LinearLayout singleSelectViewContainer;

	public final LinearLayout singleSelectViewFrameLayout;

	public final SingleSelectView singleSelectViewText;

	public final TextView text1;

	public final TextView text2;

	/**
	 * Argument order differs from field order: the DxYzmView comes second, after input1. Every
	 * view is stored twice, so either name reaches the same view; for example input1 is in both
	 * input1 and firstInput, and rootView is in both rootView and root.
	 */
	public FormFieldsHolder(LinearLayout rootView, SingleInputView input1,
			DxYzmView ecImg, SingleInputView input2,
			SingleInputView input3, ImageView singleInputViewIv,
			LinearLayout singleSelectViewContainer,
			LinearLayout singleSelectViewFrameLayout,
			SingleSelectView singleSelectViewText, TextView text1,
			TextView text2) {
		this.rootView = rootView;
		this.input1 = input1;
		this.ecImg = ecImg;
		this.input2 = input2;
		this.input3 = input3;
		this.singleInputViewIv = singleInputViewIv;
		// singleSelectViewContainer is also leftContainer and singleSelectViewFrameLayout is also
		// rightContainer; these two LinearLayout arguments share a type, so swapping them still
		// compiles.
		this.singleSelectViewContainer = singleSelectViewContainer;
		this.singleSelectViewFrameLayout = singleSelectViewFrameLayout;
		this.singleSelectViewText = singleSelectViewText;
		this.text1 = text1;
		this.text2 = text2;
		root = rootView;
		firstInput = input1;
		captchaInput = ecImg;
		secondInput = input2;
		thirdInput = input3;
		imageView = singleInputViewIv;
		leftContainer = singleSelectViewContainer;
		rightContainer = singleSelectViewFrameLayout;
		selectView = singleSelectViewText;
		titleText = text1;
		hintText = text2;
	}

	/** The register screen's names for the same views: root, password again, code, phone,
	 *  password, agreement mark, form, agreement row, user kind, register, agreement link. */
	public final LinearLayout root, leftContainer, rightContainer;
	public final SingleInputView firstInput, secondInput, thirdInput;
	public final DxYzmView captchaInput;
	public final ImageView imageView;
	public final SingleSelectView selectView;
	public final TextView titleText, hintText;

	/**
	 * Returns rootView; root holds the same layout, so both names give the same view.
	 */
	@Override
	public View getRoot() {
		return rootView;
	}
}
