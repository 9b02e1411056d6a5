/*
 * Every subclass gets the same setup order. The context and inflater are stored first, then the
 * layout is inflated, then initView, initThing and initData run in turn, so later hooks can use
 * the views that initView found in rootView.
 */
package com.lanbenex.ssfw_commonlib.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates getFragmentLayout into rootView, then finds views, sets up listeners and loads data,
 * in that order.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mInflater = inflater;
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself, and attaching it here too would give the view a second parent.
        rootView = inflater.inflate(getFragmentLayout(), container, false);
        initView();
        initThing();
        initData();
        return rootView;
    }

    protected abstract int getFragmentLayout();

    protected abstract void initView();

    protected abstract void initThing();

    protected abstract void initData();
}
