/*
 * Shows a refreshable list of feedback messages from the "/dajy/GetXxfk" request, keeping only
 * entries whose SFFK is "1". It also tracks how many entries have an empty or "0" SFLL, and
 * reports that count through GetLbNumCallBack. Tapping an entry outside delete mode sends a "yll"
 * request and then sets its SFLL to "1". The bottom view switches to a delete mode where entries
 * are checked and each checked entry gets its own "del" request. isDelType drives both item
 * rendering and click handling. The network callbacks use ivDel and llDel, which only
 * getBottomView assigns.
 */
package com.lanbenex.ssfw_business.dajy.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_business.dajy.bean.DajyXxListResponse;
import com.lanbenex.ssfw_business.dajy.bean.XxSfllFkResponse;
import com.lanbenex.ssfw_commonlib.fragment.BaseListRefreshFragment;
import com.lanbenex.ssfw_commonlib.net.CommonHttp;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;
import com.lanbenex.ssfw_commonlib.ui.DialogTip;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class DajyXxFragment extends BaseListRefreshFragment<DajyXxListResponse.FkxxInfoBean> {
    private static final String TAG = DajyXxFragment.class.getSimpleName();
    private LinearLayout llDel;
    private ImageView ivDel;
    /**
     * True while the list is in multi-select delete mode; read by getItemView and itemClick, and
     * reset after every reload and every completed delete batch.
     */
    private boolean isDelType = false;
    /**
     * Told the new value each time wdNum changes or a reload finds nothing; may be null, so every
     * call site checks it.
     */
    private GetLbNumCallBack mGetLbNumCallBack;
    /**
     * Count of listed entries whose SFLL is empty or "0"; set from getWdNum on a successful load
     * and lowered by one per successful "yll" request.
     */
    private int wdNum;
    /** 预删除消息数*/
    private int preDelNum;

    public DajyXxFragment(GetLbNumCallBack getLbNumCallBack) {
        mGetLbNumCallBack = getLbNumCallBack;
    }

    @Override
    protected void itemClick(AdapterView<?> adapterView, View view, int i, long l, DajyXxListResponse.FkxxInfoBean itemData) {
        super.itemClick(adapterView, view, i, l, itemData);
        if(isDelType){
            itemData.setCheck(!itemData.isCheck());
            refreshUi();
        }else{
            if(!"1".equals(itemData.getSFLL())){
                // Dismissed in either callback of the request that doLlXx starts.
                mDialog.show();
                doLlXx(itemData, false);
            }
        }
    }

    @Override
    protected View getBottomView(ViewGroup viewGroup) {
        View view = mInflater.inflate(R.layout.layout_dajywdxx_bottom, viewGroup, false);
        TextView tvCancel = (TextView)view.findViewById(R.id.tv_cancel);
        TextView tvDel = (TextView)view.findViewById(R.id.tv_del);
        ivDel = (ImageView)view.findViewById(R.id.iv_del);
        llDel = (LinearLayout)view.findViewById(R.id.ll_del);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isDelType = true;
                llDel.setVisibility(View.VISIBLE);
                ivDel.setVisibility(View.GONE);
                refreshUi();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isDelType = false;
                llDel.setVisibility(View.GONE);
                ivDel.setVisibility(View.VISIBLE);
                // Checks are cleared here so a later delete mode starts with nothing selected.
                for(DajyXxListResponse.FkxxInfoBean bean:mListData){
                    bean.setCheck(false);
                }
                refreshUi();
            }
        });
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // preDelNum is recomputed from the current checks rather than kept incrementally.
                // For example, two checked entries of five give preDelNum 2 and a two-item
                // delList.
                preDelNum = 0;
                List<DajyXxListResponse.FkxxInfoBean> delList = new ArrayList<>();
                for(DajyXxListResponse.FkxxInfoBean bean:mListData){
                    if(bean.isCheck()){
                        preDelNum++;
                        delList.add(bean);
                    }
                }
                if(preDelNum <= 0){
                    UiUtils.showToastShort("您还未选择需要删除的消息");
                }else{
                    showDelTipDialog(delList);
                }
            }
        });
        return view;
    }

    /**
     * preDelNum must already equal delList.size(), because the confirm button starts one request
     * per entry and the callbacks count preDelNum down to zero.
     */
    private void showDelTipDialog(final List<DajyXxListResponse.FkxxInfoBean> delList){
        // The message embeds preDelNum, e.g. "共选择2条消息，确定删除吗？" for two entries.
        final DialogTip dialogTip = new DialogTip(mContext, "提示", "共选择" + preDelNum + "条消息，确定删除吗？");
        dialogTip.setBtCancelConfig("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogTip.dismiss();
            }
        });
        dialogTip.setBtOkConfig("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogTip.dismiss();
                mDialog.show();
                // Requests are fired without waiting for each other; completion is detected in
                // doLlXx's callbacks, not here.
                for(DajyXxListResponse.FkxxInfoBean bean:delList){
                    doLlXx(bean, true);
                }
            }
        });
        dialogTip.show();
    }

    /**
     * Sends one "/dajy/GetSfllFk" request identified by the entry's wjlsh and DHDM. The type is
     * "del" for deletion or "yll" for a tap, and isDel also selects how the callback updates this
     * fragment's state.
     */
    private void doLlXx(final DajyXxListResponse.FkxxInfoBean itemData, final boolean isDel){
        Map<String, Object> reqArgs = new HashMap<>();
        reqArgs.put("wjlsh", itemData.getWjlsh());
        reqArgs.put("dhdm", itemData.getDHDM());
        if(isDel){
            reqArgs.put("type", "del");
        }else{
            reqArgs.put("type", "yll");
        }

        CommonHttp.call(BusinessInit.B_SWT_URL + "/dajy/GetSfllFk", reqArgs,
                new CommonHttpRequestCallback<XxSfllFkResponse>() {
                    @Override
                    public void onHttpSuccess(XxSfllFkResponse xxSfllFkResponse) {
                        if(isDel){
                            // Each delete reply, whether success or failure, lowers preDelNum
                            // under a lock on TAG. Only the reply that brings it to zero closes
                            // the dialog, leaves delete mode and reloads. With three entries, the
                            // third reply to arrive goes from 1 to 0 and triggers autoRefresh.
                            synchronized (TAG){
                                preDelNum--;
                                if(preDelNum == 0){
                                    DajyXxFragment.this.mDialog.dismiss();
                                    isDelType = false;
                                    autoRefresh();
                                }
                            }
                        }else{
                            // The dialog closes on any reply. The entry and count change only when
                            // the response code is "0": for example, wdNum 2 becomes 1, is
                            // reported, and the entry is redrawn with SFLL "1".
                            DajyXxFragment.this.mDialog.dismiss();
                            if("0".equals(xxSfllFkResponse.getCode())){
                                wdNum--;
                                if(mGetLbNumCallBack != null){
                                    mGetLbNumCallBack.getLbNum(wdNum);
                                }
                                itemData.setSFLL("1");
                                refreshUi();
                            }
                        }
                    }

                    @Override
                    public void onHttpFail(int code, String errorMsg) {
                        // Failed deletes still count toward completion, so the batch ends and the
                        // list reloads even if some requests failed.
                        if(isDel){
                            synchronized (TAG){
                                preDelNum--;
                                if(preDelNum == 0){
                                    DajyXxFragment.this.mDialog.dismiss();
                                    isDelType = false;
                                    autoRefresh();
                                }
                            }
                        }else{
                            DajyXxFragment.this.mDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void doCallNet(final boolean isLoadMore) {
        SharedPreferencesService sp = new SharedPreferencesService(mContext);
        Map<String, Object> reqArgs = new HashMap<>();
        reqArgs.put("fydm", BusinessInit.B_FYDM);
        reqArgs.put("zjhm", sp.getZjhm());

        CommonHttp.call(BusinessInit.B_SWT_URL + "/dajy/GetXxfk", reqArgs,
                new CommonHttpRequestCallback<DajyXxListResponse>() {
                    @Override
                    public void onHttpSuccess(DajyXxListResponse dajyXxListResponse) {
                        if(dajyXxListResponse != null){
                            // A null list is handled before the code is checked. It ends as
                            // "nodata", hides both footer controls, and resets the count to zero
                            // whatever the code is.
                            if(dajyXxListResponse.getFkxxInfo() == null){
                                callNetFinish(isLoadMore, null, "nodata", null);
                                isDelType = false;
                                ivDel.setVisibility(View.GONE);
                                llDel.setVisibility(View.GONE);
                                wdNum = 0;
                                if(mGetLbNumCallBack != null){
                                    mGetLbNumCallBack.getLbNum(0);
                                }
                                return;
                            }
                            if("0".equals(dajyXxListResponse.getCode())){
                                List<DajyXxListResponse.FkxxInfoBean> reqList = new ArrayList<>();
                                // Entries whose SFFK is anything other than "1" are dropped, so
                                // the list shown and wdNum count only the filtered entries.
                                for(DajyXxListResponse.FkxxInfoBean bean : dajyXxListResponse.getFkxxInfo()){
                                    if("1".equals(bean.getSFFK())){
                                        reqList.add(bean);
                                    }
                                }
                                callNetFinish(isLoadMore, reqList, "success", null);
                                // The delete button appears only when at least one entry survives
                                // the filter. An empty filtered list reports 0 but leaves wdNum
                                // unchanged.
                                if(reqList.size() > 0){
                                    isDelType = false;
                                    ivDel.setVisibility(View.VISIBLE);
                                    llDel.setVisibility(View.GONE);
                                    wdNum = getWdNum(reqList);
                                    if(mGetLbNumCallBack != null){
                                        mGetLbNumCallBack.getLbNum(wdNum);
                                    }
                                }else{
                                    ivDel.setVisibility(View.GONE);
                                    llDel.setVisibility(View.GONE);
                                    if(mGetLbNumCallBack != null){
                                        mGetLbNumCallBack.getLbNum(0);
                                    }
                                }
                            }else if("100".equals(dajyXxListResponse.getCode())){
                                callNetFinish(isLoadMore, dajyXxListResponse.getFkxxInfo(), "nodata", null);
                                ivDel.setVisibility(View.GONE);
                                llDel.setVisibility(View.GONE);
                            }else{
                                // Any other code surfaces the server's message as an error.
                                callNetFinish(isLoadMore, null, "error", dajyXxListResponse.getMsg());
                                ivDel.setVisibility(View.GONE);
                                llDel.setVisibility(View.GONE);
                            }
                        }else{
                            callNetFinish(isLoadMore, null, "error", null);
                            ivDel.setVisibility(View.GONE);
                            llDel.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onHttpFail(int code, String errorMsg) {
                        callNetFinish(isLoadMore, null, "error", null);
                        ivDel.setVisibility(View.GONE);
                        llDel.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Counts entries whose SFLL is null, empty or "0"; any other value, such as "1", is not
     * counted. A null or empty list gives 0.
     */
    private int getWdNum(List<DajyXxListResponse.FkxxInfoBean> list){
        int wdNum = 0;
        if(list != null && list.size() > 0){
            for(DajyXxListResponse.FkxxInfoBean bean:list){
                if(TextUtils.isEmpty(bean.getSFLL()) || "0".equals(bean.getSFLL())){
                    wdNum++;
                }
            }
        }
        return wdNum;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            view = LayoutInflater.from(mContext).inflate(R.layout.item_dajy_wdxx,
                    null);

            viewHolder.tvSj = (TextView)view.findViewById(R.id.tv_sj);
            viewHolder.tvNr = (TextView)view.findViewById(R.id.tv_nr);
            viewHolder.ivSelect = (ImageView)view.findViewById(R.id.iv_select);
            viewHolder.top = view.findViewById(R.id.top);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        viewHolder.tvSj.setText(mListData.get(position).getFKSJ());
        viewHolder.tvNr.setText(mListData.get(position).getFKXX());

        // The selector is shown for every row in delete mode, so refreshUi after toggling
        // isDelType updates all visible rows.
        if(isDelType){
            viewHolder.ivSelect.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ivSelect.setVisibility(View.GONE);
        }
        // Entries with SFLL "1" are drawn in the hint colour with the top view invisible. Any
        // other value uses the main and black colours and shows it.
        if("1".equals(mListData.get(position).getSFLL())){
            viewHolder.tvSj.setTextColor(getResources().getColor(R.color.input_hint));
            viewHolder.tvNr.setTextColor(getResources().getColor(R.color.input_hint));
            viewHolder.top.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.tvSj.setTextColor(getResources().getColor(R.color.colorMain));
            viewHolder.tvNr.setTextColor(getResources().getColor(R.color.text_black_color));
            viewHolder.top.setVisibility(View.VISIBLE);
        }
        if(mListData.get(position).isCheck()){
            viewHolder.ivSelect.setImageResource(R.mipmap.clxz_list_select);
        }else{
            viewHolder.ivSelect.setImageResource(R.mipmap.clxz_list_unselect);
        }

        return view;
    }

    @Override
    protected boolean getIsNoLoadMore() {
        return true;
    }

    /**
     * Implemented by the creator of this fragment to receive the count of entries with empty or
     * "0" SFLL.
     */
    public interface GetLbNumCallBack{
        void getLbNum(int num);
    }

    /**
     * Caches a row's child views so getItemView looks them up only once per inflated row.
     */
    static class ViewHolder {
        TextView tvNr;
        TextView tvSj;
        ImageView ivSelect;
        View top;
    }
}
