/*
 * Lists the user's delivery addresses page by page and lets the user add one, edit one, or
 * continue with the default one. loadData requests a page for the user's id number, and
 * sortDefaultFirst moves default entries ahead of the rest and records the default address in
 * preferences. getView binds each row with an edit listener for its position. The "isManger" and
 * "isSelect" extras choose the mode in getTitleText: manager mode shows a management title with an
 * optional confirm button. Otherwise the bottom button leads to proceedWithDefault, which passes
 * the first default address and the incoming extras to ZslaSelectActivity.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.common.net.HttpClient;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;
import base.common.res.R;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wsla_pre.bean.SddzcxResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SddzqrListActivity extends BaseListActivity<SddzcxResponse.DataBean> {
    private UserInfo sessionHelper;

    /**
     * Stable partition: entries with sfmr "Y" come first and the others after, each group in its
     * original order, so [A(N), B(Y), C(N)] becomes [B, A, C]. The given list is cleared, refilled
     * in place and returned, so callers see the change in their own list. An empty list stays
     * empty and nothing is stored.
     */
    List<SddzcxResponse.DataBean> sortDefaultFirst(List<SddzcxResponse.DataBean> data) {
        List<SddzcxResponse.DataBean> first=new ArrayList<>();
        List<SddzcxResponse.DataBean> second=new ArrayList<>();
        for (SddzcxResponse.DataBean dataBean : data) {
            if("Y".equals(dataBean.getSfmr())){
                first.add(dataBean);
                // Each default entry writes its sddz under "yhdz"; with several defaults, the last
                // one overwrites the others.
                UserInfo infoHelper = new  UserInfo(context);
                SharedPreferences.Editor editor = infoHelper.getPreferences().edit();
                editor.putString("yhdz", dataBean.getSddz());
                // commit writes synchronously before the loop moves on.
                editor.commit();
                // A default entry sets result code 101 with that entry only in manager mode
                // without select; with several defaults, the last intent set is the one kept.
                if(getIntent().getBooleanExtra("isManger",false)&&!getIntent().getBooleanExtra("isSelect",false)){
                    Intent data1 = new Intent();
                    data1.putExtra("data", dataBean);
                    setResult(101,data1);
                }
            }else{
                second.add(dataBean);
            }
        }
        data.clear();
        data.addAll(first);
        data.addAll(second);
        return data;
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {

        AddressHolder holder;
        if (convertView == null) {
            holder=new AddressHolder();
            LayoutInflater inflater= LayoutInflater.from(context);
            convertView=inflater.inflate(R.layout.item_sddz,parent,false);
            holder.lineView=convertView.findViewById(R.id.line_ckqrs);
            holder.nameView=convertView.findViewById(R.id.tv_name);
            holder.phoneView=convertView.findViewById(R.id.tv_phone);
            holder.mrView=convertView.findViewById(R.id.tv_mr);
            holder.addressView=convertView.findViewById(R.id.tv_dz);
            holder.ckqrsView=convertView.findViewById(R.id.tv_ckqrs);
            holder.editIcon=convertView.findViewById(R.id.iv_edit);
            holder.rootLayout=convertView.findViewById(R.id.ll_root);
            convertView.setTag(holder);
        }else {
            holder=(AddressHolder)convertView.getTag();
        }
        holder.nameView.setText(dataList.get(position).getSdrxm());//送达人姓名
        holder.phoneView.setText(dataList.get(position).getSdrsjhm());//手机号码
        StringBuilder stringBuilder = new StringBuilder();
        // A postcode, when present, is shown in full-width brackets before the address: postcode
        // "100000" and address "X" give "（100000）X". An empty or null postcode gives just "X".
        if (!TextUtils.isEmpty(dataList.get(position).getSdyb())) {
            stringBuilder.append("（").append(dataList.get(position).getSdyb()).append("）");
        }
        stringBuilder.append(dataList.get(position).getSddz());//送达地址
        holder.addressView.setText(stringBuilder.toString());
        // Both branches reset the marker and the background, because rows are recycled and may
        // still show a previous item's state.
        if ("Y".equals(dataList.get(position).getSfmr())) {
            holder.mrView.setVisibility(View.VISIBLE);
            holder.rootLayout.setBackgroundResource(R.drawable.bg_item_sddz_mr);
        }else{
            holder.mrView.setVisibility(View.GONE);
            holder.rootLayout.setBackgroundResource(R.drawable.bg_item_sddz_no_mr);
        }
        // A new listener is attached on every bind, so a recycled row's edit icon always points at
        // the row's current position.
        holder.editIcon.setOnClickListener(new EditClickListener(this,position));
        return convertView;
    }

    @Override
    protected void loadData(boolean pullRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        // Addresses are queried by the id number from UserInfo; sessionHelper is assigned in
        // initData.
        params.put("sqrzjhm", sessionHelper.getIdNumber());
        // pageIndex comes from BaseListActivity and is sent as position, with a fixed page size of
        // 20.
        params.put("position", String.valueOf(pageIndex));
        params.put("pagerows", "20");
        HttpClient.post(AppConfig.baseUrl+"/sddzgl/sddzcx",
                params, new LoadDataCallback(this, pullRefresh));
    }

    static class AddressHolder {
        TextView nameView;
        TextView phoneView;
        TextView mrView;
        TextView addressView;
        TextView ckqrsView;
        ImageView editIcon;
        LinearLayout rootLayout;
        View lineView;
    }

    @Override
    protected void initData() {
        super.initData();
        sessionHelper=new UserInfo(context);
        setEmptyButton("前往新增送达地址", new AddAddressClickListener(this));
        setRightButton("新增", new AddButtonClickListener(this));
    }

    final void proceedWithDefault() {
        boolean hasDefault = false;
        SddzcxResponse.DataBean sddz=null;
        // Takes the first entry in dataList marked default and stops there.
        for (SddzcxResponse.DataBean dataBean : dataList) {
            if("Y".equals(dataBean.getSfmr())){
                hasDefault=true;
                sddz=dataBean;
                break;
            }
        }
        if (hasDefault){
            Intent intent=new Intent(context, ZslaSelectActivity.class);
            intent.putExtra("title", getIntent().getStringExtra("title"));
            // Incoming extras are passed on, with 3, 21 and false as the defaults when they are
            // absent.
            intent.putExtra("type", getIntent().getIntExtra("type", 3));
            intent.putExtra("wslaType", getIntent().getIntExtra("wslaType", 21));
            intent.putExtra("isCanOCR", getIntent().getBooleanExtra("isCanOCR", false));
            intent.putExtra("hasPreEnd",getIntent().getBooleanExtra("hasPreEnd", false));
            intent.putExtra("sddz", sddz);
            startActivity(intent);
            // finish removes this list from the back stack, so going back from the next screen
            // skips it.
            finish();
        }else{
            // With no default entry, the user stays on this screen and sees a prompt.
            ToastUtils.show("请至少添加一条默认送达地址");
        }
    }
    final void openAddAddress(){
        Intent intent=new Intent(context, SddzAddEditActivity.class);
        startActivity(intent);
    }

    /**
     * Besides returning the title, this sets up the bottom area. Manager mode calls
     * setBottomVisible(false) and adds a confirm button only when "isSelect" is set; otherwise a
     * next-step button is added.
     */
    @Override
    protected String getTitleText() {
        if(getIntent().getBooleanExtra("isManger",false)){
            setBottomVisible(false);
            if(getIntent().getBooleanExtra("isSelect",false)){
                setBottomButton("确认", new ConfirmClickListener(this));
            }
            return "常用地址管理";
        }else{
            setBottomButton("下一步", new NextStepClickListener(this));
            return "送达地址确认";
        }
    }
}
