package app.ui.holder2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.faceverify.report.MultiTypeHolder;

import com.lanbenex.common.ui.view.ChoosePicView;
import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.fast_ui.item_view.radio.BooleanRadioView;
import com.lanbenex.fast_ui.item_view.select.DateSelectView;
import com.lanbenex.fast_ui.item_view.select.SingleSelectView;

import binding.LayoutBinding;

public final class LargeFormHolder implements LayoutBinding {
	public final LinearLayout rootView;

	public final ChoosePicView choosePicView1;

	public final ChoosePicView choosePicView2;

	public final SingleInputView singleInputView1;

	public final SingleInputView singleInputView2;

	public final SingleInputView singleInputView3;

	public final SingleInputView singleInputView4;

	public final SingleInputView singleInputView5;

	public final MultiTypeHolder multiTypeHolder1;

	public final MultiTypeHolder multiTypeHolder2;

	public final MultiTypeHolder multiTypeHolder3;

	public final MultiTypeHolder multiTypeHolder4;

	public final MultiTypeHolder multiTypeHolder5;

	public final LinearLayout multiTypeView21;

	public final LinearLayout multiTypeView22;

	public final LinearLayout multiTypeView23;

	public final SingleSelectView singleSelectView1;

	/**
	 * Named like a select view but typed as BooleanRadioView; it takes ssv2.
	 */
	public final BooleanRadioView singleSelectView2;

	public final SingleSelectView singleSelectView3;

	/**
	 * textView3 and textView4 are DateSelectView fields, filled from dsv1 and dsv2.
	 */
	public final DateSelectView textView3;

	public final DateSelectView textView4;

	public final TextView text1;

	public final TextView text2;

	/**
	 * Takes six SingleInputView arguments but keeps only five.
	 */
	public LargeFormHolder(LinearLayout rootView, ChoosePicView cpv1,
			ChoosePicView cpv2, SingleInputView input1,
			SingleInputView input2, SingleInputView input3,
			SingleInputView input4, SingleInputView input5,
			SingleInputView input6, MultiTypeHolder mt1,
			MultiTypeHolder mt2, MultiTypeHolder mt3,
			MultiTypeHolder mt4, MultiTypeHolder mt5,
			LinearLayout multiTypeView21, LinearLayout multiTypeView22,
			LinearLayout multiTypeView23, SingleSelectView ssv1,
			BooleanRadioView ssv2, SingleSelectView ssv3, DateSelectView dsv1,
			DateSelectView dsv2, TextView toptext, TextView tipText) {
		this.rootView = rootView;
		this.choosePicView1 = cpv1;
		this.choosePicView2 = cpv2;
		this.singleInputView1 = input1;
		this.singleInputView2 = input2;
		// input3 is not kept. singleInputView3, 4 and 5 take input4, input5 and input6, so from
		// here on the field number is one lower than the argument number.
		this.singleInputView3 = input4;
		this.singleInputView4 = input5;
		this.singleInputView5 = input6;
		this.multiTypeHolder1 = mt1;
		this.multiTypeHolder2 = mt2;
		this.multiTypeHolder3 = mt3;
		this.multiTypeHolder4 = mt4;
		this.multiTypeHolder5 = mt5;
		this.multiTypeView21 = multiTypeView21;
		this.multiTypeView22 = multiTypeView22;
		this.multiTypeView23 = multiTypeView23;
		this.singleSelectView1 = ssv1;
		this.singleSelectView2 = ssv2;
		this.singleSelectView3 = ssv3;
		this.textView3 = dsv1;
		this.textView4 = dsv2;
		// text1 is toptext and text2 is tipText.
		this.text1 = toptext;
		this.text2 = tipText;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

}
