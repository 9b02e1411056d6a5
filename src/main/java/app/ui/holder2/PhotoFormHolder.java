/*
 * Holds the views of a form with one picture chooser, four text inputs, a container, four selects
 * and a title, and returns its LinearLayout root from getRoot. Every field is final and is set
 * only in the constructor.
 */
package app.ui.holder2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.common.ui.view.ChoosePicView;
import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.fast_ui.item_view.select.SingleSelectView;

import binding.LayoutBinding;

/**
 * Implements LayoutBinding; its getRoot returns rootView, the outer layout, rather than any child
 * view.
 */
public final class PhotoFormHolder implements LayoutBinding {
	public final LinearLayout rootView;

	/**
	 * picChooser is the choosePicView argument.
	 */
	public final ChoosePicView picChooser;

	public final SingleInputView firstInput;

	public final SingleInputView secondInput;

	public final SingleInputView thirdInput;

	public final SingleInputView fourthInput;

	/**
	 * container is the viewContainer argument.
	 */
	public final LinearLayout container;

	public final SingleSelectView firstSelect;

	public final SingleSelectView secondSelect;

	public final SingleSelectView thirdSelect;

	public final SingleSelectView fourthSelect;

	public final TextView titleText;

	/**
	 * siv1 to siv4 become firstInput to fourthInput, and ssv1 to ssv4 become firstSelect to fourthSelect.
	 * Each group shares one type, so call sites must keep that order.
	 */
	public PhotoFormHolder(LinearLayout rootView, ChoosePicView choosePicView,
			SingleInputView siv1, SingleInputView siv2,
			SingleInputView siv3, SingleInputView siv4,
			LinearLayout viewContainer, SingleSelectView ssv1,
			SingleSelectView ssv2, SingleSelectView ssv3,
			SingleSelectView ssv4, TextView toptext) {
		this.rootView = rootView;
		this.picChooser = choosePicView;
		this.firstInput = siv1;
		this.secondInput = siv2;
		this.thirdInput = siv3;
		this.fourthInput = siv4;
		this.container = viewContainer;
		this.firstSelect = ssv1;
		this.secondSelect = ssv2;
		this.thirdSelect = ssv3;
		this.fourthSelect = ssv4;
		// titleText is the toptext argument.
		this.titleText = toptext;
	}

	/**
	 * Returns rootView, the layout passed to the constructor.
	 */
	@Override
	public View getRoot() {
		return rootView;
	}

}
