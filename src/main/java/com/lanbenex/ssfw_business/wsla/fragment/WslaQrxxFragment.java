/*
 * Shows the filing confirmation step, filling its text from the shared WslaCache: case reason,
 * court, filer name, ID and phone, request text, party names and attached material images. The
 * wslaType in the cache picks the party role labels and section titles, and only type 51 fills the
 * execution-basis block. The delivery-method radio group writes "1" or "2" into the cache bean's
 * sdfs, with "1" set as the default. For court code "320500" the group is hidden and sdfs is
 * forced to "1". The material images are rebuilt from the cache on every onResume.
 */
package com.lanbenex.ssfw_business.wsla.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_business.wsla.bean.DsrDlrBean;
import com.lanbenex.ssfw_business.wsla.data.WslaCache;
import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;
import com.lanbenex.ssfw_commonlib.ui.ItemSsclLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WslaQrxxFragment extends BaseFragment {

    /**
     * Delivery-method choice; the checked button is mirrored into WslaCache.getSqrxxBean().setSdfs
     * by the listener set in initThing.
     */
    private RadioGroup rg;
    private LinearLayout mLlPicList;
    /**
     * 显示题目
     */
    private TextView mTvTopText;
    /**
     * 诉讼材料
     */
    private TextView mTvSsclKey;
    /**
     * 起诉理由
     */
    private TextView mTvQqYlyKey;

    private TextView mTvSqay;
    private TextView mTvSlfy;
    private TextView mTvLarXm;
    private TextView mTvLarSfz;
    private TextView mTVLarSjh;
    private TextView mTvZxyj;
    private TextView mTvZxyjwh;
    private TextView mTvZxyjdw;
    /**
     * 诉讼请求与理由
     * 申请请求与理由
     */
    private TextView mTvSsqqyly;
    /**
     * Shown instead of the radio group only for the court code checked in initView.
     */
    private TextView mTvNotSdfsTip;
    /**
     * Container that receives one inflated row per plaintiff, defendant and agent.
     */
    private LinearLayout mLlDsrxx;
    /**
     * Execution-basis block, made visible only for wslaType 51.
     */
    private RelativeLayout mRlZxyjxx;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_wsla_qrxx;
    }

    @Override
    protected void initView()
    {
        mTvTopText = (TextView)rootView.findViewById(R.id.tv_top_text);
        mLlPicList = (LinearLayout)rootView.findViewById(R.id.ll_sscl_root);
        rg = (RadioGroup) rootView.findViewById(R.id.rg_sdfs);
        rg.check(R.id.rb_zxsd);
        // The cache is set directly as well as checking the button, so sdfs holds "1" even if the
        // user never touches the group.
        WslaCache.getSqrxxBean().setSdfs("1");
        mTvSsclKey = (TextView)rootView.findViewById(R.id.tv_sscl_key);
        mTvQqYlyKey = (TextView)rootView.findViewById(R.id.tv_ssqqyly_key);

        mTvSqay = (TextView)rootView.findViewById(R.id.tv_sqay);
        mTvSlfy = (TextView)rootView.findViewById(R.id.tv_slfy);
        mTvLarXm = (TextView)rootView.findViewById(R.id.tv_xm);
        mTvLarSfz = (TextView)rootView.findViewById(R.id.tv_sfzh);
        mTVLarSjh = (TextView)rootView.findViewById(R.id.tv_sjh);
        mTvSsqqyly = (TextView)rootView.findViewById(R.id.tv_ssqqyly);
        mTvZxyj = (TextView)rootView.findViewById(R.id.tv_zxyj);
        mTvZxyjwh = (TextView)rootView.findViewById(R.id.tv_zxyjwh);
        mTvZxyjdw = (TextView)rootView.findViewById(R.id.tv_zxyjdw);

        mTvNotSdfsTip = (TextView)rootView.findViewById(R.id.tv_not_sdfs_tip);
        mLlDsrxx = (LinearLayout)rootView.findViewById(R.id.ll_dsrxx);
        mRlZxyjxx = (RelativeLayout)rootView.findViewById(R.id.rl_zxyjxx);

        if ("320500".equals(BusinessInit.B_FYDM)){
            mTvNotSdfsTip.setVisibility(View.VISIBLE);
            rg.setVisibility(View.GONE);
            // With the group hidden the user cannot change the value, so sdfs stays "1" for this
            // court.
            WslaCache.getSqrxxBean().setSdfs("1");
        }else {
            mTvNotSdfsTip.setVisibility(View.GONE);
            rg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        if (WslaCache.isCanOCR) {
            mTvTopText.setText("4.确认信息");
        } else {
            mTvTopText.setText("4.确认信息");
        }

        // Values are copied once from the cache bean; later changes to the bean are not reflected
        // until initData runs again.
        mTvSqay.setText(WslaCache.getSqrxxBean().getAymc());
        mTvSlfy.setText(WslaCache.getSqrxxBean().getLafymc());

        mTvLarXm.setText(WslaCache.getSqrxxBean().getXm());

        mTvLarSfz.setText(WslaCache.getSqrxxBean().getZjhm());

        mTVLarSjh.setText(WslaCache.getSqrxxBean().getSjhm());

        mTvSsqqyly.setText(WslaCache.getSqrxxBean().getSsqq());

        /**
         * 需要判断，
         * 如果是执行案件，则是申请人，被执行人
         * 如果是申请类案件，则是申请人，被申请人
         * 否则是原告，被告
         */
        String yg = "原告";
        String bg = "被告";
        // Example: wslaType 51 gives "申请人"/"被执行人" and shows the execution block; 24 gives
        // "申请人"/"被申请人"; any other value, such as 21, keeps "原告"/"被告".
        if (WslaCache.wslaType == 51) {
            yg = "申请人";
            bg = "被执行人";
            mRlZxyjxx.setVisibility(View.VISIBLE);
            mTvZxyj.setText(WslaCache.getSqrxxBean().getZxyjmc());
            mTvZxyjwh.setText(WslaCache.getSqrxxBean().getZxyjwh());
            mTvZxyjdw.setText(WslaCache.getSqrxxBean().getZxyjdw());
            //诉讼材料，执行案件是申请材料
            mTvSsclKey.setText("申请材料");
            mTvQqYlyKey.setText("执行请求与理由");
        } else if (WslaCache.wslaType == 24){
            yg = "申请人";
            bg = "被申请人";
            mTvSsclKey.setText("申请材料");
            mTvQqYlyKey.setText("申请请求与理由");
        }else {
            mTvSsclKey.setText("诉讼材料");
            mTvQqYlyKey.setText("诉讼请求与理由");
        }

        //追加原告信息
        List<DsrDlrBean> ygList = WslaCache.getYgList();
        // Rows are appended in a fixed order: plaintiffs first, then defendants, then agents, each
        // labelled with the role chosen above.
        for (DsrDlrBean ygBean:ygList){
            loadDsrxxItemUi(ygBean,yg);
        }


        //追加被告信息
        List<DsrDlrBean> blist = WslaCache.getBgList();
        for (DsrDlrBean bgBean:blist){
            loadDsrxxItemUi(bgBean,bg);
        }

        //追加代理人信息
        List<DsrDlrBean> dlrList = WslaCache.getDlrList();
        for (DsrDlrBean dlrBean:dlrList){
            loadDsrxxItemUi(dlrBean,"代理人");
        }
    }

    /**
     * 加载当事人信息，加载到布局中
     * @param dsrBean
     */
    private void loadDsrxxItemUi(DsrDlrBean dsrBean, String dsrType){
        // Inflated with a null parent, so layout parameters on the root of layout_dsrxx are not
        // applied before addView.
        View dsrView = mInflater.inflate(R.layout.layout_dsrxx,null);
        TextView tvDsrxm = (TextView)dsrView.findViewById(R.id.tv_dsrxm);
        TextView tvDsrdw = (TextView)dsrView.findViewById(R.id.tv_dsrdw);

        tvDsrxm.setText(dsrBean.getXm());
        tvDsrdw.setText(dsrType);

        mLlDsrxx.addView(dsrView);
    }

    @Override
    protected void initThing() {
        // Only the two known button ids change sdfs; any other checked id leaves the previous
        // value in the cache.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_zxsd) {
                    WslaCache.getSqrxxBean().setSdfs("1");
                } else if (checkedId == R.id.rb_yjsd) {
                    WslaCache.getSqrxxBean().setSdfs("2");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here lets images added on another screen appear when the user comes back to
        // this step.
        initPicView();
    }

    private void initPicView(){
        Map<String, List<String>> mLitgationPicUrls = WslaCache.getPicMap();
        List<HashMap<String, String>> picTitle = WslaCache.getPicTitle();
        // Clearing first keeps repeated onResume calls from stacking duplicate material sections.
        mLlPicList.removeAllViews();

        // One ItemSsclLayout per title entry, keyed by its "name" value in the picture map. The
        // list is copied before index 0 is dropped, so the cached list stays intact; for example
        // [a, b, c] is shown as [b, c].
        for (HashMap<String, String> stringList : picTitle) {
            ItemSsclLayout sscl = new ItemSsclLayout(mInflater.getContext(), stringList.get("name"),
                    WslaCache.getPicMap(), false);
            List<String> th = new ArrayList<>();
            th.addAll(mLitgationPicUrls.get(stringList.get("name")));
            th.remove(0);
            sscl.setPicList(th);
            mLlPicList.addView(sscl);
        }
    }
}
