package app.ui.holder2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.fast_ui.item_view.select.SingleSelectView;
import com.lanbenex.ssfw.root.view.DxYzmView;

import binding.LayoutBinding;

/**
 * Each view passed in is exposed as a final public field; none is checked for null.
 */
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
	 * Argument order differs from field order, since input1 comes before ecImg. Several arguments
	 * share a type, so swapping two at a call site compiles and silently swaps the views.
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
		this.singleSelectViewContainer = singleSelectViewContainer;
		this.singleSelectViewFrameLayout = singleSelectViewFrameLayout;
		this.singleSelectViewText = singleSelectViewText;
		this.text1 = text1;
		this.text2 = text2;
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
