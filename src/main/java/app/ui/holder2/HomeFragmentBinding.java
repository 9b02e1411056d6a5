/*
 * Looks up the home tab's views once and keeps them. inflate builds the fragment_home tree with no
 * parent, and the constructor then finds each view in that tree by its id and stores it in a final
 * field. getRoot returns the same RelativeLayout, for the caller to place on screen.
 */
package app.ui.holder2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbenex.common.ui.view.CustomListenerScrollView;
import com.lanbenex.susong.sz.R;

import binding.LayoutBinding;

/**
 * The views of the ssfw home tab (fragment_home): the header with the login/register row or the
 * user's welcome, the function groups, and the title shown once the header scrolls away.
 */
public final class HomeFragmentBinding implements LayoutBinding {
	public final RelativeLayout rootView;
	public final CustomListenerScrollView csv;
	public final LinearLayout header;
	public final LinearLayout llFunGroup;
	public final LinearLayout llLogin;
	public final LinearLayout llUser;
	public final TextView topTitle;
	public final TextView tvLogin;
	public final TextView tvSsGz;
	public final TextView tvWelcomeName;
	public final TextView tvZc;

	/**
	 * findViewById searches only this tree and gives null for an id it lacks; no field is checked
	 * here, so a missing id surfaces later as a null field.
	 */
	public HomeFragmentBinding(RelativeLayout rootView) {
		this.rootView = rootView;
		csv = rootView.findViewById(R.id.csv);
		header = rootView.findViewById(R.id.header);
		llFunGroup = rootView.findViewById(R.id.ll_fun_group);
		llLogin = rootView.findViewById(R.id.ll_login);
		llUser = rootView.findViewById(R.id.ll_user);
		topTitle = rootView.findViewById(R.id.top_title);
		tvLogin = rootView.findViewById(R.id.tv_login);
		tvSsGz = rootView.findViewById(R.id.tv_ss_gz);
		tvWelcomeName = rootView.findViewById(R.id.tv_welcome_name);
		tvZc = rootView.findViewById(R.id.tv_zc);
	}

	public static HomeFragmentBinding inflate(LayoutInflater inflater) {
		// The root is inflated without a parent, so its layout_ attributes are not applied until
		// the caller adds it to one. The cast throws ClassCastException if fragment_home's root is
		// not a RelativeLayout.
		return new HomeFragmentBinding((RelativeLayout) inflater.inflate(R.layout.fragment_home, null, false));
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
