/*
 * Looks up the me tab's views once and keeps them. inflate builds the fragment_ssfw_me tree with
 * no parent, the constructor finds the name, role and signature-tip texts and the nine menu rows
 * by id, and getRoot returns that LinearLayout.
 */
package app.ui.holder2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.susong.sz.R;

import binding.LayoutBinding;

/**
 * The views of the ssfw "me" tab (fragment_ssfw_me): the user's name and role, and one row per
 * menu entry.
 */
public final class MeFragmentBinding implements LayoutBinding {
	public final LinearLayout rootView;
	public final TextView tvName;
	public final TextView tvSf;
	public final TextView tvWdQmTip;
	public final LinearLayout llWdXx;
	public final LinearLayout llWdQm;
	public final LinearLayout llXgMm;
	public final LinearLayout llXgSjh;
	public final LinearLayout llWdDz;
	public final LinearLayout llShare;
	public final LinearLayout llDzSsGz;
	public final LinearLayout llBbXx;
	public final LinearLayout llTcDl;

	/**
	 * Each lookup searches only the given tree, and an id it lacks leaves its field null with no
	 * error here. The tree must therefore come from fragment_ssfw_me or a layout with the same
	 * ids.
	 */
	public MeFragmentBinding(LinearLayout rootView) {
		this.rootView = rootView;
		tvName = rootView.findViewById(R.id.tv_name);
		tvSf = rootView.findViewById(R.id.tv_sf);
		tvWdQmTip = rootView.findViewById(R.id.tv_wd_qm_tip);
		llWdXx = rootView.findViewById(R.id.ll_wd_xx);
		llWdQm = rootView.findViewById(R.id.ll_wd_qm);
		llXgMm = rootView.findViewById(R.id.ll_xg_mm);
		llXgSjh = rootView.findViewById(R.id.ll_xg_sjh);
		llWdDz = rootView.findViewById(R.id.ll_wd_dz);
		llShare = rootView.findViewById(R.id.ll_share);
		llDzSsGz = rootView.findViewById(R.id.ll_dz_ss_gz);
		llBbXx = rootView.findViewById(R.id.ll_bb_xx);
		llTcDl = rootView.findViewById(R.id.ll_tc_dl);
	}

	public static MeFragmentBinding inflate(LayoutInflater inflater) {
		// Without a parent, the root's layout_ attributes wait until the caller attaches it. The
		// cast throws ClassCastException if the layout's root is not a LinearLayout.
		return new MeFragmentBinding((LinearLayout) inflater.inflate(R.layout.fragment_ssfw_me, null, false));
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
