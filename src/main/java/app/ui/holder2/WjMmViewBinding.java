package app.ui.holder2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.ssfw.root.view.DxYzmView;

import binding.LayoutBinding;

/**
 * The views of the forgot-password screen (activity_wj_mm): phone, code, new password and its repetition, confirm
 * button. The screens and their handlers name some of them twice (dxYzm/dxYzmView,
 * sjHmInput/phoneInput/bivSjhm); each pair is one view.
 */
public class WjMmViewBinding implements LayoutBinding {
	public final LinearLayout root;
	public final LinearLayout llContent;
	public final DxYzmView dxYzm;
	public final DxYzmView dxYzmView;
	public final SingleInputView bivQrMm;
	public final SingleInputView sjHmInput;
	public final SingleInputView phoneInput;
	public final SingleInputView bivSjhm;
	public final SingleInputView bivMm;
	public final TextView tvQd;

	public WjMmViewBinding(LinearLayout root, DxYzmView dxYzm, SingleInputView qrMm, SingleInputView sjHm,
			SingleInputView xMm, LinearLayout llContent, TextView tvQd) {
		this.root = root;
		this.llContent = llContent;
		this.dxYzm = dxYzm;
		this.dxYzmView = dxYzm;
		this.bivQrMm = qrMm;
		this.sjHmInput = sjHm;
		this.phoneInput = sjHm;
		this.bivSjhm = sjHm;
		this.bivMm = xMm;
		this.tvQd = tvQd;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
