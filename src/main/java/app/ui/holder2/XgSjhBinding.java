package app.ui.holder2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.ssfw.root.view.DxYzmView;

import binding.LayoutBinding;

/**
 * The views of the change-phone screen (activity_xg_sjh): the old phone and its code with the next
 * button, then the new phone and its code with the confirm button.
 */
public final class XgSjhBinding implements LayoutBinding {
	public final LinearLayout rootView;
	public final DxYzmView inputNewDxYzm;
	public final SingleInputView inputNewSjHm;
	public final DxYzmView inputOldDxYzm;
	public final SingleInputView inputOldSjHm;
	public final TextView tvNext;
	public final TextView tvQd;

	public XgSjhBinding(LinearLayout rootView, DxYzmView inputNewDxYzm, SingleInputView inputNewSjHm,
			DxYzmView inputOldDxYzm, SingleInputView inputOldSjHm, TextView tvNext, TextView tvQd) {
		this.rootView = rootView;
		this.inputNewDxYzm = inputNewDxYzm;
		this.inputNewSjHm = inputNewSjHm;
		this.inputOldDxYzm = inputOldDxYzm;
		this.inputOldSjHm = inputOldSjHm;
		this.tvNext = tvNext;
		this.tvQd = tvQd;
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
