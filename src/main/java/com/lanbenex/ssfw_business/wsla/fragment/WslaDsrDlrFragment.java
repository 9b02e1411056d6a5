/*
 * Displays and edits the yg, bg and dlr lists kept in WslaCache. initView sets the two list
 * headings from WslaCache.wslaType. initData either renders the cache as it stands or first
 * refills it from a WslaXqResponse, and makeView rebuilds the rows from the three cached lists.
 * Each row opens AddDsrDlrActivity for editing, and its delete button removes the bean from the
 * cache. checkAndSave validates the cached lists; on the first gap it shows a dialog that clicks
 * that row's edit button.
 */
package com.lanbenex.ssfw_business.wsla.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.wsla.activity.AddDsrDlrActivity;
import com.lanbenex.ssfw_business.wsla.bean.DsrDlrBean;
import com.lanbenex.ssfw_business.wsla.bean.WslaXqResponse;
import com.lanbenex.ssfw_business.wsla.data.WslaCache;
import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;
import com.lanbenex.ssfw_commonlib.ui.DialogTip;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

import java.util.List;

/**
 *
 * 诉讼当事人、代理人信息填写页面
 *
 */

@SuppressLint("ValidFragment")
public class WslaDsrDlrFragment extends BaseFragment {

    private LinearLayout mLlYg,mLlBg,mLlDlr;
    private TextView mTvAddYg,mTvAddBg,mTvAddDlr;//原、被告、添加按钮
    private TextView mTvYg,mTvBg;//原、被告
    /**
     * Null when the no-argument constructor is used, in which case initData only renders what the
     * cache already holds.
     */
    private WslaXqResponse wslaXqResponse;

    private TextView mTvTopText;


    public WslaDsrDlrFragment() {
    }

    @SuppressLint("ValidFragment")
    public WslaDsrDlrFragment(WslaXqResponse wslaXqResponse) {
        this.wslaXqResponse=wslaXqResponse;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_wsla_dsrdlr;
    }

    @Override
    protected void initView() {
        mTvTopText=rootView.findViewById(R.id.tv_top_text);

        mLlYg=rootView.findViewById(R.id.ll_list_yg);
        mLlBg=rootView.findViewById(R.id.ll_list_bg);
        mLlDlr=rootView.findViewById(R.id.ll_list_dlr);

        mTvAddYg =rootView.findViewById(R.id.tv_add_yg);
        mTvAddBg =rootView.findViewById(R.id.tv_add_bg);
        mTvAddDlr =rootView.findViewById(R.id.tv_add_dlr);

        mTvYg=rootView.findViewById(R.id.tv_yg_key);
        mTvBg=rootView.findViewById(R.id.tv_bg_key);

        //根据不同的传输类型来显示一些信息
        if(WslaCache.wslaType==WslaCache.CODE_MS){
            mTvYg.setText("原告");
            mTvBg.setText("被告");
        }else if(WslaCache.wslaType==WslaCache.CODE_ZX){
            mTvYg.setText("申请人");
            mTvBg.setText("被执行人");
        }else{
            mTvYg.setText("申请人");
            mTvBg.setText("被申请人");
        }
    }

    @Override
    protected void initData() {

        // The step number in the heading depends on isCanOCR: "3." when it is true, "2."
        // otherwise.
        if(WslaCache.isCanOCR){
            mTvTopText.setText("3.当事人、代理人信息");
        }else{
            mTvTopText.setText("2.当事人、代理人信息");
        }

        //视图显示
        if(wslaXqResponse==null || WslaCache.isDoOCRING){
            makeView();
        }else{
            setSaveData(wslaXqResponse);
        }
    }

    /**
     * All three containers are emptied first so repeated calls from onResume, delete and
     * setSaveData never duplicate rows. Rows are added in list order, so child i of each container
     * shows list element i.
     */
    private void makeView() {
        mLlYg.removeAllViews();
        mLlBg.removeAllViews();
        mLlDlr.removeAllViews();

        for (int i = 0; i < WslaCache.getYgList().size(); i++) {
            makeItemView(WslaCache.getYgList().get(i),"yg",i);
        }

        for (int i = 0; i < WslaCache.getBgList().size(); i++) {
            makeItemView(WslaCache.getBgList().get(i),"bg",i);
        }

        for (int i = 0; i < WslaCache.getDlrList().size(); i++) {
            makeItemView(WslaCache.getDlrList().get(i),"dlr",i);
        }
    }

    /**
     * 设置缓存数据到视图
     *
     */
    public void setSaveData(WslaXqResponse wslaXqResponse){
        WslaCache.getYgList().clear();
        WslaCache.getBgList().clear();
        WslaCache.getDlrList().clear();

        List<WslaXqResponse.DsrBean> dsrBeanList=wslaXqResponse.getDsr();
        for (WslaXqResponse.DsrBean dsrBean: dsrBeanList){
            //原告
            if("09_05036-1".equals(dsrBean.getSsdw()) || "09_03503-1".equals(dsrBean.getSsdw())
                    || "09_03207-1".equals(dsrBean.getSsdw())) {
                DsrDlrBean bean = new DsrDlrBean();
                bean.setLx(dsrBean.getLx());
                bean.setLxmc(dsrBean.getLxmc());
                bean.setXm(dsrBean.getDsrxm());
                bean.setLxdh(dsrBean.getLxdh());
                bean.setZjlx(dsrBean.getZjlx());
                bean.setZjlxmc(dsrBean.getZjlxmc());
                bean.setZjhm(dsrBean.getZjhm());
                bean.setCsrq(dsrBean.getCsrq());
                bean.setXb(dsrBean.getXb());
                bean.setXbmc(dsrBean.getXbmc());
                bean.setGj(dsrBean.getGj());
                bean.setGjmc(dsrBean.getGjmc());
                bean.setZzmm(dsrBean.getZzmm());
                bean.setZzmmmc(dsrBean.getZzmmmc());
                bean.setMz(dsrBean.getMz());
                bean.setMzmc(dsrBean.getMzmc());
                bean.setDz(dsrBean.getDz());
                bean.setYzbm(dsrBean.getYzbm());
                bean.setFddbr(dsrBean.getFddbr());
                bean.setDbrzjzl(dsrBean.getDbrzjzl());
                bean.setDbrzjzlmc(dsrBean.getDbrzjzlmc());
                bean.setDbrzjhm(dsrBean.getDbrzjhm());
                // dwmc takes dsrxm, the same value as xm, so both fields hold the party's name.
                bean.setDwmc(dsrBean.getDsrxm());
                bean.setZzjgdm(dsrBean.getZzjgdm());
                WslaCache.getYgList().add(bean);

            } else if ("09_05036-2".equals(dsrBean.getSsdw()) || "09_03503-2".equals(dsrBean.getSsdw())
                    || "09_03207-2".equals(dsrBean.getSsdw())) {//被告
                DsrDlrBean bean = new DsrDlrBean();
                bean.setLx(dsrBean.getLx());
                bean.setLxmc(dsrBean.getLxmc());
                bean.setXm(dsrBean.getDsrxm());
                bean.setLxdh(dsrBean.getLxdh());
                bean.setZjlx(dsrBean.getZjlx());
                bean.setZjlxmc(dsrBean.getZjlxmc());
                bean.setZjhm(dsrBean.getZjhm());
                bean.setCsrq(dsrBean.getCsrq());
                bean.setXb(dsrBean.getXb());
                bean.setXbmc(dsrBean.getXbmc());
                bean.setGj(dsrBean.getGj());
                bean.setGjmc(dsrBean.getGjmc());
                bean.setZzmm(dsrBean.getZzmm());
                bean.setZzmmmc(dsrBean.getZzmmmc());
                bean.setMz(dsrBean.getMz());
                bean.setMzmc(dsrBean.getMzmc());
                bean.setDz(dsrBean.getDz());
                bean.setYzbm(dsrBean.getYzbm());
                bean.setFddbr(dsrBean.getFddbr());
                bean.setDbrzjzl(dsrBean.getDbrzjzl());
                bean.setDbrzjzlmc(dsrBean.getDbrzjzlmc());
                bean.setDbrzjhm(dsrBean.getDbrzjhm());
                bean.setDwmc(dsrBean.getDsrxm());
                bean.setZzjgdm(dsrBean.getZzjgdm());
                WslaCache.getBgList().add(bean);
            }
        }

        List<WslaXqResponse.DlrBean> dlrBeanList=wslaXqResponse.getDlr();
        for (WslaXqResponse.DlrBean dlrBean: dlrBeanList){
            //代理人
            DsrDlrBean bean = new DsrDlrBean();
            bean.setLx(dlrBean.getBhlx());
            bean.setLxmc(dlrBean.getBhlxmc());
            bean.setDldsr(dlrBean.getDldsrxh());
            bean.setDldsrmc(dlrBean.getDldsrmc());
            bean.setXm(dlrBean.getDlrmc());
            bean.setDwmc(dlrBean.getDlrszdw());
            bean.setLxdh(dlrBean.getDlrlxdh());
            bean.setZjlx(dlrBean.getDlrzjzl());
            bean.setZjlxmc(dlrBean.getDlrzjzlmc());
            bean.setZjhm(dlrBean.getDlrzjhm());
            bean.setDz(dlrBean.getDlrdz());
            WslaCache.getDlrList().add(bean);
        }
        makeView();
    }


    /**
     * Rebuilding on every resume makes any changes to the cached lists, made while another screen
     * was in front, appear when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        makeView();
    }

    @Override
    protected void initThing() {
        //添加原告
        mTvAddYg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(mInflater.getContext(),AddDsrDlrActivity.class);
                intent.putExtra("type","yg");
                mInflater.getContext().startActivity(intent);
            }
        });

        //添加被告
        mTvAddBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(mInflater.getContext(),AddDsrDlrActivity.class);
                intent.putExtra("type","bg");
                mInflater.getContext().startActivity(intent);
            }
        });

        //添加代理人
        mTvAddDlr.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(mInflater.getContext(),AddDsrDlrActivity.class);
                intent.putExtra("type","dlr");
                mInflater.getContext().startActivity(intent);
            }
        });
    }


    /**
     * 生成原被告、代理人条目视图（含编辑、删除操作）
     *
     * @param dsrDlrBean 原被告、 代理人数据
     * @param type yg原告 bg被告 dlr代理人
     */
    private void makeItemView(final DsrDlrBean dsrDlrBean, final String type,final int pos) {
        // pos is the bean's index within its own list, captured by the edit listener. If type
        // matches none of the three strings, the row is inflated but never added to a container.
        final View view= mInflater.inflate(R.layout.item_dsrdlr,null);

        ImageView mIvDlrItemEdit=view.findViewById(R.id.iv_item_bj);
        mIvDlrItemEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit launch sends "isBj" true, the index, the type and the bean itself, so
                // the opened screen knows which list entry it is working on.
                Intent intent =new Intent(mInflater.getContext(),AddDsrDlrActivity.class);
                intent.putExtra("isBj",true);
                intent.putExtra("pos",pos);
                intent.putExtra("type",type);
                intent.putExtra("data",dsrDlrBean);
                mInflater.getContext().startActivity(intent);
            }
        });

        ImageView mIvDlrItemDel=view.findViewById(R.id.iv_item_sc);
        mIvDlrItemDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion is blocked while any agent's dldsrmc equals this item's xm. Matching is
                // by name, so an item with no xm matches no agent. The check also runs when the
                // item is itself an agent.
                for (DsrDlrBean dbean: WslaCache.getDlrList()){
                    if(dsrDlrBean.getXm()!=null && dsrDlrBean.getXm().equals(dbean.getDldsrmc())){
                        UiUtils.showToastShort("请先删除该当事人的关联代理人");
                        return;
                    }
                }

                // remove(Object) is given the row's own bean, and makeView then rebuilds every row
                // so the remaining rows get fresh indexes.
                if(type.equals("yg")){
                    WslaCache.getYgList().remove(dsrDlrBean);
                }else if(type.equals("bg")){
                    WslaCache.getBgList().remove(dsrDlrBean);
                }else if(type.equals("dlr")){
                    WslaCache.getDlrList().remove(dsrDlrBean);
                }
                makeView();
            }
        });

        TextView mTvDlrItemXm=view.findViewById(R.id.tv_item_xm);
        mTvDlrItemXm.setText("姓名："+(dsrDlrBean.getXm()==null?"":dsrDlrBean.getXm()));

        TextView mTvDlrItemZjhm=view.findViewById(R.id.tv_item_zjhm);
        StringBuilder zjhmStr=new StringBuilder("证件号码：");
        // People with lx "09_01001-1", and all agents, show zjhm; any other lx shows dbrzjhm.
        // checkAndSave requires the same split: zjhm for "09_01001-1" and dbrzjhm otherwise.
        if("09_01001-1".equals(dsrDlrBean.getLx()) || type.equals("dlr")){
            zjhmStr.append(dsrDlrBean.getZjhm()==null?"":dsrDlrBean.getZjhm());
        }else{
            zjhmStr.append(dsrDlrBean.getDbrzjhm()==null?"":dsrDlrBean.getDbrzjhm());
        }
        mTvDlrItemZjhm.setText(zjhmStr.toString());

        TextView mTvDlrItemLxdh=view.findViewById(R.id.tv_item_lxdh);
        mTvDlrItemLxdh.setText("联系电话："+(dsrDlrBean.getLxdh()==null?"":dsrDlrBean.getLxdh()));

        TextView mTvDlrItemType=view.findViewById(R.id.tv_item_lx);
        mTvDlrItemType.setText(dsrDlrBean.getLxmc());

        if(type.equals("yg")){
            mLlYg.addView(view);
        }else if(type.equals("bg")){
            mLlBg.addView(view);
        }else if(type.equals("dlr")){
            mLlDlr.addView(view);
        }
    }



    /**
     * 校验数据
     *
     * @return 是否成功
     */
    public boolean checkAndSave(){

        // Checks stop at the first failure, in this order: yg non-empty, bg non-empty, each yg
        // entry, then each bg entry. The dlr list is never checked. For example, if the second yg
        // entry lacks lxdh, the tip opens with pos 1.
        if(WslaCache.getYgList().size()<1){
            if(WslaCache.wslaType==WslaCache.CODE_MS){
                UiUtils.showToastShort("请至少添加一名原告");
            }else if(WslaCache.wslaType==WslaCache.CODE_ZX){
                UiUtils.showToastShort("请至少添加一名申请人");
            }else{
                UiUtils.showToastShort("请至少添加一名申请人");
            }
            return false;
        }

        if(WslaCache.getBgList().size()<1){
            if(WslaCache.wslaType==WslaCache.CODE_MS){
                UiUtils.showToastShort("请至少添加一名被告");
            }else if(WslaCache.wslaType==WslaCache.CODE_ZX){
                UiUtils.showToastShort("请至少添加一名被执行人");
            }else{
                UiUtils.showToastShort("请至少添加一名被申请人");
            }
            return false;
        }

        for (int i = 0; i < WslaCache.getYgList().size(); i++) {
            DsrDlrBean bean=WslaCache.getYgList().get(i);
            if(TextUtils.isEmpty(bean.getXm()) || TextUtils.isEmpty(bean.getLxdh()) ||
                    TextUtils.isEmpty(bean.getDz())){
               // The prefix is the current text of mTvYg, so the message follows the labels
               // initView chose for wslaType.
               showEmptyTip(mTvYg.getText() +"信息缺少必填项",false,i);
                return false;
            }

            // Any lx other than "09_01001-1", including an empty one, must supply fddbr, zzjgdm,
            // dbrzjzl and dbrzjhm.
            if("09_01001-1".equals(bean.getLx())){
                if( TextUtils.isEmpty(bean.getCsrq()) ||
                        TextUtils.isEmpty(bean.getXb()) || TextUtils.isEmpty(bean.getMz()) ||
                        TextUtils.isEmpty(bean.getZjlx()) || TextUtils.isEmpty(bean.getZjhm())
                ){
                    showEmptyTip(mTvYg.getText() +"信息缺少必填项",false,i);
                    return false;
                }
            }else{
                if( TextUtils.isEmpty(bean.getFddbr()) ||
                        TextUtils.isEmpty(bean.getZzjgdm()) || TextUtils.isEmpty(bean.getDbrzjzl()) ||
                        TextUtils.isEmpty(bean.getDbrzjhm())
                ){
                    showEmptyTip(mTvYg.getText() +"信息缺少必填项",false,i);
                    return false;
                }
            }

        }

        for (int i = 0; i < WslaCache.getBgList().size(); i++) {
            DsrDlrBean bean=WslaCache.getBgList().get(i);

            // bg entries need only lx and xm; no other field is required for them.
            if(TextUtils.isEmpty(bean.getLx())|| TextUtils.isEmpty(bean.getXm())
                    ){
                showEmptyTip(mTvBg.getText() +"信息缺少必填项",true,i);
                return false;
            }
        }
        return true;
    }

    /**
     * 提示
     *
     * @param message 提示消息
     * @param isBg 是否被告
     * @param pos 索引
     */
    private void showEmptyTip(String message, final boolean isBg, final int pos) {
        // The dialog can be dismissed without acting. pos is used as a child index of mLlYg or
        // mLlBg, which works because makeView adds rows in the same order as the cached lists.
        final DialogTip dialogTip =new DialogTip(mContext,"提示",message,false);
        dialogTip.setCanCancel(true);
        dialogTip.setBtOkConfig("前往补全信息", new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isBg){
                    // Clicking the row's edit icon reuses that row's listener, which opens
                    // AddDsrDlrActivity with the bean that failed validation.
                    mLlBg.getChildAt(pos).findViewById(R.id.iv_item_bj).performClick();
                }else{
                    mLlYg.getChildAt(pos).findViewById(R.id.iv_item_bj).performClick();
                }
                dialogTip.dismiss();
            }
        });
        dialogTip.show();
    }
}
