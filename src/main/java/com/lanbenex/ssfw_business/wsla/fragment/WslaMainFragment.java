/*
 * Builds the case-type selection screen for the online filing flow, showing a different set of
 * entries depending on WslaCache.showType. Each entry stands for a wslaType code (21, 24 or 51).
 * When hasPre is true, a click opens WslaGzsActivity with that code plus the title, type and OCR
 * flag, then closes the host activity. Otherwise the click stores the code in the shared
 * WslaCache.wslaType and notifies the listener given to the constructor. A separate entry opens
 * the query list through the host activity's startActivityForResult.
 */
package com.lanbenex.ssfw_business.wsla.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_business.wsla.activity.WslaCxListActivity;
import com.lanbenex.ssfw_business.wsla.data.WslaCache;
import com.lanbenex.ssfw_business.wsla_pre.activity.WslaGzsActivity;
import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;

/**
 * Configuration arrives through a non-default constructor rather than arguments, so a fragment
 * rebuilt by the framework through the no-arg constructor has no listener and hasPre false.
 */
@SuppressLint("ValidFragment")
public class WslaMainFragment extends BaseFragment {

    /**
     * Request code for opening WslaCxListActivity; the host Activity starts it, so the result
     * reaches that Activity's onActivityResult, not this fragment's.
     */
    public final static int REQUEST_CODE_INTENT_CX = 100;

    /**
     * Null when the no-arg constructor is used; in that case selection clicks without hasPre do
     * nothing at all.
     */
    private OnSelectAjTypeListener mOnSelectAjTypeListener;
    /**
     * Picks the click behavior: true launches WslaGzsActivity and finishes the host, false writes
     * WslaCache.wslaType and calls the listener.
     */
    private boolean hasPre = false;
    /**
     * Only forwarded as the "isCanOCR" extra to WslaGzsActivity; this fragment does not read it
     * otherwise.
     */
    private boolean isCanOCR = false;
    private String title;
    private int type;

    public WslaMainFragment() {
    }

    @SuppressLint("ValidFragment")
    public WslaMainFragment(OnSelectAjTypeListener onSelectAjTypeListener,String title,int type,
                            boolean hasPre,boolean isCanOCR)
    {
        mOnSelectAjTypeListener = onSelectAjTypeListener;
        this.hasPre = hasPre;
        this.isCanOCR = isCanOCR;
        this.title = title;
        this.type = type;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_wsla_main;
    }

    @Override
    protected void initView() {
        LinearLayout llAllAj = (LinearLayout)rootView.findViewById(R.id.ll_all_aj);
        TextView tvSelectMssys = (TextView)rootView.findViewById(R.id.tv_wsla_select_mssys);
        LinearLayout llMs = (LinearLayout)rootView.findViewById(R.id.ll_ms);
        // The row and tvSelectMssys run identical handlers, both selecting wslaType 21.
        llMs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasPre){
                    Intent intent = new Intent(mContext,WslaGzsActivity.class);
                    intent.putExtra("title",title);
                    intent.putExtra("type",type);
                    intent.putExtra("wslaType",21);
                    intent.putExtra("isCanOCR",isCanOCR);
                    // hasPreEnd is always sent as true from this screen, alongside the wslaType
                    // chosen by the clicked entry.
                    intent.putExtra("hasPreEnd",true);
                    startActivity(intent);
                    // Finishing after startActivity removes the selection screen, so going back
                    // from WslaGzsActivity does not return here.
                    getActivity().finish();
                }else {
                    if (mOnSelectAjTypeListener != null) {
                        // The cache is written before the callback so the listener's next step
                        // already sees the chosen type.
                        WslaCache.wslaType = 21;
                        mOnSelectAjTypeListener.onSelectAjType();
                    }
                }
            }
        });
        tvSelectMssys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasPre){
                    Intent intent = new Intent(mContext,WslaGzsActivity.class);
                    intent.putExtra("title",title);
                    intent.putExtra("type",type);
                    intent.putExtra("wslaType",21);
                    intent.putExtra("isCanOCR",isCanOCR);
                    intent.putExtra("hasPreEnd",true);
                    startActivity(intent);
                    getActivity().finish();
                }else {
                    if (mOnSelectAjTypeListener != null) {
                        WslaCache.wslaType = 21;
                        mOnSelectAjTypeListener.onSelectAjType();
                    }
                }
            }
        });

        LinearLayout llSfqr = (LinearLayout)rootView.findViewById(R.id.ll_sfqr);
        // Selects wslaType 24; this row is only visible under showType 1 with the matching court
        // code.
        llSfqr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasPre){
                    Intent intent = new Intent(mContext,WslaGzsActivity.class);
                    intent.putExtra("title",title);
                    intent.putExtra("type",type);
                    intent.putExtra("wslaType",24);
                    intent.putExtra("isCanOCR",isCanOCR);
                    intent.putExtra("hasPreEnd",true);
                    startActivity(intent);
                    getActivity().finish();
                }else {
                    if (mOnSelectAjTypeListener != null) {
                        WslaCache.wslaType = 24;
                        mOnSelectAjTypeListener.onSelectAjType();
                    }
                }
            }
        });

        TextView tvSelectZxaj = (TextView)rootView.findViewById(R.id.tv_wsla_select_zxaj);
        LinearLayout llZx = (LinearLayout)rootView.findViewById(R.id.ll_zx);
        // The row and tvSelectZxaj both select wslaType 51, shown only under showType 2.
        llZx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasPre){
                    Intent intent = new Intent(mContext,WslaGzsActivity.class);
                    intent.putExtra("title",title);
                    intent.putExtra("type",type);
                    intent.putExtra("wslaType",51);
                    intent.putExtra("isCanOCR",isCanOCR);
                    intent.putExtra("hasPreEnd",true);
                    startActivity(intent);
                    getActivity().finish();
                }else {
                    if (mOnSelectAjTypeListener != null) {
                        WslaCache.wslaType = 51;
                        mOnSelectAjTypeListener.onSelectAjType();
                    }
                }
            }
        });
        tvSelectZxaj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasPre){
                    Intent intent = new Intent(mContext,WslaGzsActivity.class);
                    intent.putExtra("title",title);
                    intent.putExtra("type",type);
                    intent.putExtra("wslaType",51);
                    intent.putExtra("isCanOCR",isCanOCR);
                    intent.putExtra("hasPreEnd",true);
                    startActivity(intent);
                    getActivity().finish();
                }else {
                    if (mOnSelectAjTypeListener != null) {
                        WslaCache.wslaType = 51;
                        mOnSelectAjTypeListener.onSelectAjType();
                    }
                }
            }
        });
        LinearLayout ll_lacx = (LinearLayout)rootView.findViewById(R.id.ll_lacx);
        ll_lacx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the inflater's context is an Activity; the child is started
                // from that Activity with REQUEST_CODE_INTENT_CX.
                Intent cx_b=new Intent(mInflater.getContext(),WslaCxListActivity.class);
                ((Activity)mInflater.getContext()).startActivityForResult(cx_b,REQUEST_CODE_INTENT_CX);
            }
        });

        // Example: showType 1 shows llMs, plus llSfqr only when B_FYDM equals "320500"; showType 2
        // shows only llZx; any other value, including 0, shows only llAllAj.
        if (WslaCache.showType  == 1){
            if ("320500".equals(BusinessInit.B_FYDM)){
                llSfqr.setVisibility(View.VISIBLE);
            }else {
                llSfqr.setVisibility(View.GONE);
            }

            llMs.setVisibility(View.VISIBLE);
            llZx.setVisibility(View.GONE);
            llAllAj.setVisibility(View.GONE);
        }
        else if (WslaCache.showType  == 2){
            llMs.setVisibility(View.GONE);
            llSfqr.setVisibility(View.GONE);
            llZx.setVisibility(View.VISIBLE);
            llAllAj.setVisibility(View.GONE);
        }else {
            llMs.setVisibility(View.GONE);
            llSfqr.setVisibility(View.GONE);
            llZx.setVisibility(View.GONE);
            llAllAj.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initThing() {
    }

    /**
     * Fired after WslaCache.wslaType has been set, so implementers read the choice from the cache
     * instead of a parameter.
     */
    public interface OnSelectAjTypeListener {
        void onSelectAjType();
    }
}
