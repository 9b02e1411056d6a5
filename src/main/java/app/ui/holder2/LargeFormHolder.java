/*
 * Inflates and holds a long user-info form: two picture choosers, five inputs, five rows wrapped
 * in MultiTypeHolder, three containers, two selects, a yes/no radio, two dates and two texts.
 * inflate looks up each view by id and passes them by position to the constructor. The order of
 * its arguments must therefore track the constructor's parameter list exactly. getRoot returns the
 * inflated root.
 */
package app.ui.holder2;

import android.view.LayoutInflater;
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
import com.lanbenex.susong.sz.R;

public final class LargeFormHolder implements LayoutBinding {
	public final LinearLayout root;

	public final ChoosePicView firstPicChooser;

	public final ChoosePicView secondPicChooser;

	public final SingleInputView firstInput;

	public final SingleInputView secondInput;

	public final SingleInputView thirdInput;

	public final SingleInputView fourthInput;

	public final SingleInputView fifthInput;

	/**
	 * Each row field is a MultiTypeHolder built around the view found for its row id, not the view
	 * itself.
	 */
	public final MultiTypeHolder firstRow;

	public final MultiTypeHolder secondRow;

	public final MultiTypeHolder thirdRow;

	public final MultiTypeHolder fourthRow;

	public final MultiTypeHolder fifthRow;

	public final LinearLayout firstContainer;

	public final LinearLayout secondContainer;

	public final LinearLayout thirdContainer;

	public final SingleSelectView firstSelect;

	/**
	 * Holds the BooleanRadioView from the ssv2 argument, which inflate fills from
	 * R.id.radio_second.
	 */
	public final BooleanRadioView singleSelectView2;

	public final SingleSelectView secondSelect;

	/**
	 * endDate and startDate are DateSelectView fields, filled from dsv1 and dsv2.
	 */
	public final DateSelectView endDate;

	public final DateSelectView startDate;

	public final TextView titleText;

	public final TextView noticeText;

	/**
	 * Parameters are taken by position and several share a type, so swapping ssv1 and ssv3, say,
	 * still compiles but binds the wrong views.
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
		this.root = rootView;
		this.firstPicChooser = cpv1;
		this.secondPicChooser = cpv2;
		this.firstInput = input1;
		this.secondInput = input2;
		// input3 is not kept. thirdInput, fourthInput and fifthInput take input4, input5 and input6, so from
		// here on the field number is one lower than the argument number.
		this.thirdInput = input4;
		this.fourthInput = input5;
		this.fifthInput = input6;
		this.firstRow = mt1;
		this.secondRow = mt2;
		this.thirdRow = mt3;
		this.fourthRow = mt4;
		this.fifthRow = mt5;
		this.firstContainer = multiTypeView21;
		this.secondContainer = multiTypeView22;
		this.thirdContainer = multiTypeView23;
		this.firstSelect = ssv1;
		this.singleSelectView2 = ssv2;
		this.secondSelect = ssv3;
		this.endDate = dsv1;
		this.startDate = dsv2;
		// titleText is toptext and noticeText is tipText.
		this.titleText = toptext;
		this.noticeText = tipText;
	}

	/**
	 * The layout is inflated with no parent and attachToRoot false, so it is not added to any
	 * parent here. The cast requires the layout's top element to be a LinearLayout, or a
	 * ClassCastException is thrown.
	 */
	public static LargeFormHolder inflate(LayoutInflater inflater) {
		LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_register_user_info, null, false);
		// findViewById's result type is inferred from each parameter, so a view of another class
		// fails with ClassCastException here. The null fills the input3 slot. R.id.input_third is
		// the sixth argument, input4, and so lands in thirdInput. R.id.date_end goes to endDate
		// and R.id.date_start to startDate.
		return new LargeFormHolder(root, root.findViewById(R.id.cpv_first), root.findViewById(R.id.cpv_second),
				root.findViewById(R.id.input_first), root.findViewById(R.id.input_second), null,
				root.findViewById(R.id.input_third), root.findViewById(R.id.input_fourth), root.findViewById(R.id.input_fifth),
				new MultiTypeHolder(root.findViewById(R.id.row_first)), new MultiTypeHolder(root.findViewById(R.id.row_second)),
				new MultiTypeHolder(root.findViewById(R.id.row_third)), new MultiTypeHolder(root.findViewById(R.id.row_fourth)),
				new MultiTypeHolder(root.findViewById(R.id.row_fifth)), root.findViewById(R.id.ll_first),
				root.findViewById(R.id.ll_second), root.findViewById(R.id.ll_third), root.findViewById(R.id.select_first),
				root.findViewById(R.id.radio_second), root.findViewById(R.id.select_second), root.findViewById(R.id.date_end),
				root.findViewById(R.id.date_start), root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_notice));
	}

	/**
	 * Returns root, the LinearLayout built by inflate or passed to the constructor.
	 */
	@Override
	public View getRoot() {
		return root;
	}

}
