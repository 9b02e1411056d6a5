package app.ui.holder2;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.ssfw.root.view.DxYzmView;

/**
 * The views of the change-password screen (activity_xg_mm): the same views as the forgot-password
 * screen's, under the name the change-password screen and its handlers use.
 */
public final class XgMmViewBinding extends WjMmViewBinding {
	public XgMmViewBinding(LinearLayout root, DxYzmView dxYzm, SingleInputView qrMm, SingleInputView sjHm,
			SingleInputView xMm, LinearLayout llContent, TextView tvQd) {
		super(root, dxYzm, qrMm, sjHm, xMm, llContent, tvQd);
	}
}
