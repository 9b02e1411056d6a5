/*
 * View binding for a form layout. It holds the root RelativeLayout, two SingleInputView fields, a
 * LinearLayout container and a title TextView. The constructor stores the views it is given
 * unchanged, and getRoot returns the stored root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbenex.fast_ui.item_view.input.SingleInputView;

import androidx.viewbinding.ViewBinding;

public final class InputFormBinding implements ViewBinding {

	public final RelativeLayout root;

	public final SingleInputView firstInput;

	public final SingleInputView secondInput;

	public final LinearLayout container;

	public final TextView titleView;
	
	@Override
	public View getRoot() {
		return root;
	}

	public InputFormBinding(
		RelativeLayout root,
		SingleInputView firstInput,
		SingleInputView secondInput,
		LinearLayout container,
		TextView titleView
	) {
		this.root = root;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
		this.container = container;
		this.titleView = titleView;
	}
}
