package app.ui.holder2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.common.ui.view.ChoosePicView;
import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.fast_ui.item_view.select.SingleSelectView;

import binding.LayoutBinding;

public final class PhotoFormHolder implements LayoutBinding {
	public final LinearLayout rootView;

	public final ChoosePicView choosePicView;

	public final SingleInputView singleInputView1;

	public final SingleInputView singleInputView2;

	public final SingleInputView singleInputView3;

	public final SingleInputView singleInputView4;

	public final LinearLayout viewContainer;

	public final SingleSelectView singleSelectView1;

	public final SingleSelectView singleSelectView2;

	public final SingleSelectView singleSelectView3;

	public final SingleSelectView singleSelectView4;

	public final TextView text1;

	/**
	 * siv1 to siv4 become singleInputView1 to 4, and ssv1 to ssv4 become singleSelectView1 to 4.
	 * Each group shares one type, so call sites must keep that order.
	 */
	public PhotoFormHolder(LinearLayout rootView, ChoosePicView choosePicView,
			SingleInputView siv1, SingleInputView siv2,
			SingleInputView siv3, SingleInputView siv4,
			LinearLayout viewContainer, SingleSelectView ssv1,
			SingleSelectView ssv2, SingleSelectView ssv3,
			SingleSelectView ssv4, TextView toptext) {
		this.rootView = rootView;
		this.choosePicView = choosePicView;
		this.singleInputView1 = siv1;
		this.singleInputView2 = siv2;
		this.singleInputView3 = siv3;
		this.singleInputView4 = siv4;
		this.viewContainer = viewContainer;
		this.singleSelectView1 = ssv1;
		this.singleSelectView2 = ssv2;
		this.singleSelectView3 = ssv3;
		this.singleSelectView4 = ssv4;
		// text1 is the toptext argument.
		this.text1 = toptext;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

}
