/*
 * Shows one case's details as a read-only page: fields from an AjxxBean go into fixed text views,
 * and each KtxxBean becomes an inflated row appended to a LinearLayout. The layout is inflated
 * once and cached in rootView. On that first inflation, onCreateView runs initView, reads the data
 * back from the arguments, and fills the views through initData, which in turn calls loadFtxx.
 * onDestroyView detaches the cached view so a later onCreateView can return it again, which means
 * the views are filled only once per fragment instance.
 */
package com.lanbenex.ssfw_business.wdaj.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.wdaj.bean.WdajDetailsResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 我的案件-案件信息
 */

public class WdajAjxxFragment extends Fragment {

    private View rootView;
    /**
     * Kept from onCreateView so that loadFtxx can inflate one row per list entry.
     */
    private LayoutInflater inflater;

    private TextView mTvAy;
    private TextView mTvSarq;
    private TextView mTvLarq;
    private TextView mTvSlf;
    private TextView mTvCbr;
    private TextView mTvSpz;
    private TextView mTvHytcy;
    private TextView mTvHytcyKey;
    private TextView mTvSjy;
    private TextView mTvJafs;
    private TextView mTvJarq;
    private TextView mTvSycx;
    private TextView mTvLsh;
    private TextView mTvFymc;

    private LinearLayout mLlKtxxRoot;
    /**
     * Set by the two-argument constructor, which also keeps it in the arguments for an instance
     * re-created through the no-argument one. initData runs only when it is set.
     */
    private WdajDetailsResponse.DataBean.AjxxBean ajxxData;
    /**
     * Rows listed by loadFtxx; null or an empty list adds no rows.
     */
    private List<WdajDetailsResponse.DataBean.KtxxBean> ktxxList;

    public WdajAjxxFragment() {

    }

    /**
     * Keeps both values in fields and in the arguments bundle; the list is cast to Serializable,
     * so a List implementation that is not serializable throws ClassCastException here.
     */
    @SuppressLint("ValidFragment")
    public WdajAjxxFragment(WdajDetailsResponse.DataBean.AjxxBean ajxxData,
                            List<WdajDetailsResponse.DataBean.KtxxBean> ktxxList) {
        this.ajxxData = ajxxData;
        this.ktxxList = ktxxList;
        Bundle args = new Bundle();
        args.putSerializable("ajxx", ajxxData);
        args.putSerializable("ktxx", (Serializable) ktxxList);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // rootView outlives onDestroyView, so on a second onCreateView this block is skipped and
        // the already-filled tree is returned without inflating or appending rows again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ajxx, container, false);
            initView();
            // Values from the arguments replace the fields set by the constructor; after the
            // no-argument constructor they are the only source.
            if (getArguments() != null) {
                ajxxData = (WdajDetailsResponse.DataBean.AjxxBean) getArguments().getSerializable("ajxx");
                ktxxList = (List<WdajDetailsResponse.DataBean.KtxxBean>) getArguments().getSerializable("ktxx");
            }
            // Without case data the text views keep their layout defaults and no rows are added,
            // since loadFtxx is reached only through initData.
            if (ajxxData != null) {
                initData();
            }
            initThing();
        }
        return rootView;
    }

    private void initData() {
        mTvAy.setText(ajxxData.getAyms());
        mTvSarq.setText(ajxxData.getSarq());
        mTvLarq.setText(ajxxData.getLarq());
        mTvSlf.setText(ajxxData.getAjslf());
        mTvCbr.setText(ajxxData.getCbr());
        mTvSpz.setText(ajxxData.getSpzh());
        // The label and value pair is shown only when getSycx() equals exactly "普通程序"; any other
        // value, including null, hides both.
        if ("普通程序".equals(ajxxData.getSycx())) {
            mTvHytcy.setText(ajxxData.getHycy());
            mTvHytcy.setVisibility(View.VISIBLE);
            mTvHytcyKey.setVisibility(View.VISIBLE);
        } else {
            mTvHytcy.setVisibility(View.GONE);
            mTvHytcyKey.setVisibility(View.GONE);
        }
        mTvSjy.setText(ajxxData.getSjy());
        mTvJafs.setText(ajxxData.getJafs());
        mTvJarq.setText(ajxxData.getJarq());
        mTvSycx.setText(ajxxData.getSycx());
        mTvLsh.setText(ajxxData.getLsh());
        mTvFymc.setText(ajxxData.getFydm());
        loadFtxx();
    }

    private void loadFtxx() {
        if (ktxxList != null && ktxxList.size() > 0) {
            for (WdajDetailsResponse.DataBean.KtxxBean bean : ktxxList) {
                // Each row is inflated with no parent, so it is attached only by the addView
                // below, in list order.
                View view = inflater.inflate(R.layout.layout_wdaj_ktxx, null);
                TextView tvFtyt = (TextView) view.findViewById(R.id.tv_ftyt);
                TextView tvKtrq = (TextView) view.findViewById(R.id.tv_ktrq);
                TextView tvKtsj = (TextView) view.findViewById(R.id.tv_ktsj);
                TextView tvJssj = (TextView) view.findViewById(R.id.tv_jssj);
                TextView tvKtft = (TextView) view.findViewById(R.id.tv_ktft);

                tvFtyt.setText(bean.getFtyt());
                tvKtrq.setText(bean.getKtrq());
                tvKtsj.setText(bean.getKssj());
                tvJssj.setText(bean.getJssj());
                tvKtft.setText(bean.getKtft());

                mLlKtxxRoot.addView(view);
            }
        }
    }

    private void initView() {
        mTvAy = (TextView) rootView.findViewById(R.id.tv_ay);
        mTvSarq = (TextView) rootView.findViewById(R.id.tv_sarq);
        mTvLarq = (TextView) rootView.findViewById(R.id.tv_larq);
        mTvSlf = (TextView) rootView.findViewById(R.id.tv_slf);
        mTvCbr = (TextView) rootView.findViewById(R.id.tv_cbr);
        mTvSpz = (TextView) rootView.findViewById(R.id.tv_spz);
        mTvHytcy = (TextView) rootView.findViewById(R.id.tv_hytcy);
        mTvHytcyKey = (TextView) rootView.findViewById(R.id.tv_hytcy_key);
        mTvSjy = (TextView) rootView.findViewById(R.id.tv_sjy);
        mTvJafs = (TextView) rootView.findViewById(R.id.tv_jafs);
        mTvJarq = (TextView) rootView.findViewById(R.id.tv_jarq);
        mTvSycx = (TextView) rootView.findViewById(R.id.tv_sycx);
        mTvLsh = (TextView) rootView.findViewById(R.id.tv_lsh);
        mTvFymc = (TextView) rootView.findViewById(R.id.tv_fymc);

        mLlKtxxRoot = (LinearLayout) rootView.findViewById(R.id.ll_ktxx_root);
    }

    @Override
    public void onDestroyView() {
        ((ViewGroup) rootView.getParent()).removeView(rootView);
        super.onDestroyView();
    }

    private void initThing() {

    }

}
