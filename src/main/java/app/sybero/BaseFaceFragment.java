/*
 * Base for the face screens. onCreateView inflates a shared frame, keeps its inner LinearLayout as
 * contentLayout, finds the title bar and then calls the subclass's initViews. findView,
 * findClickableView and inflateAndAddView all work on contentLayout, so they only work once
 * onCreateView has set it.
 */
package app.sybero;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanbenex.susong.sz.R;
import com.webank.facelight.ui.component.TitleBar;

public abstract class BaseFaceFragment extends Fragment implements View.OnClickListener {

    public LayoutInflater inflater;
    public LinearLayout contentLayout;
    public TitleBar titleBar;

    @SuppressWarnings("unchecked")
    public <T> T findView(int id) {
        return (T) contentLayout.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findClickableView(int id) {
        T view = (T) contentLayout.findViewById(id);
        // The fragment itself becomes the click listener, so clicks arrive in its onClick. An id
        // not found under contentLayout yields null, and this call then throws
        // NullPointerException.
        view.setOnClickListener(this);

        return view;
    }

    public abstract void initViews();

    @Override
    public View onCreateView(LayoutInflater baseInflater, ViewGroup container, Bundle savedInstanceState) {
        inflater = baseInflater;
        View baseView = inflater.inflate(R.layout.wbcf_base_fragment_layout, container, false);
        contentLayout = (LinearLayout) baseView.findViewById(R.id.wbcf_contain);
        // The title bar is looked up through contentLayout, so it must sit inside the wbcf_contain
        // view.
        titleBar = (TitleBar) findView(R.id.wbcf_title_bar);

        initViews();

        return baseView;
    }

    /**
     * 增加布局文件
     */
    public View inflateAndAddView(int resid) {

        // Inflated without a parent, so the root's XML layout params are dropped; the explicit
        // MATCH_PARENT params below replace them.
        View inflatedLayout = inflater.inflate(resid, null);

        inflatedLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.addView(inflatedLayout);
        // Returns the container, not the newly inflated layout.
        return contentLayout;
    }

}
