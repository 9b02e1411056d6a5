/*
 * Lists the current user's submitted requests one page at a time and links each row to its
 * attachment screen. loadData posts the user code, the page index and a fixed page size of 20,
 * then hands the rows to the list base class. The title step also adds a button that opens
 * GxyySqActivity for a new request. Each row's attachment link starts GxyyClListActivity with the
 * row id as the "id" extra, which that screen uses to load its list.
 */
package com.lanbenex.ssfw_business.wysq.gxyysq.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import base.common.res.R;
import lib.core.common.util.UserInfo;
import lib.core.common.net.HttpClient;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wysq.gxyysq.bean.GxyySqListRequest;
import com.lanbenex.ssfw_business.wysq.gxyysq.bean.GxyySqListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

public class GxyySqListActivity extends BaseListActivity<GxyySqListResponse.DataBeanX.DataBean> {


    @Override
    protected void loadData(final boolean isAppend) {
        // A new UserInfo is created on each load, so each request reads the user code as it is at
        // that moment.
        UserInfo userInfo = new UserInfo(context);
        GxyySqListRequest request = new GxyySqListRequest();
        GxyySqListRequest.ParamBean paramBean = new GxyySqListRequest.ParamBean();
        paramBean.setCreateBy(userInfo.getUserCode());
        request.setParam(paramBean);
        // pageIndex comes from the base class and is sent as text, so page 2 becomes "2", with 20
        // rows asked for per page.
        request.setPosition(String.valueOf(pageIndex));
        request.setPagerows("20");
        HttpClient.post(AppConfig.baseUrl + "/gxyy/listGxyyInfo", JSON.toJSONString(request), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                GxyySqListResponse response = JSON.parseObject(data, GxyySqListResponse.class);
                // The rows sit two levels deep, under getData() and then getData() again.
                GxyySqListActivity.this.onSuccess(response.getData().getData(), isAppend);
            }

            @Override
            public void onError(String obj) {
                // A null or empty error text falls back to the fixed message, so the toast is
                // never blank.
                Toast.makeText(context, TextUtils.isEmpty(obj) ? "加载失败" : obj, Toast.LENGTH_SHORT).show();
                // Ends the load; a failed next page can be asked for again.
                setLoadResult(isAppend, null, "error", obj);
            }
        });
    }


    @Override
    protected String getTitleText() {
        // The button is set every time the title is asked for, as a side effect of this getter.
        setRightButton("管辖异议申请", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, GxyySqActivity.class));
            }
        });
        String activityTitle = getIntent().getStringExtra("title");
        // A missing or empty "title" extra gives the default title.
        return TextUtils.isEmpty(activityTitle) ? "管辖异议管理" : activityTitle;
    }


    @Override
    protected View getView(final int position, View convertView, ViewGroup parent) {
        SqListViewHolder holder;
        if(convertView==null){
            holder=new SqListViewHolder();
            // The holder keeps all eight views, so recycled rows skip the lookups.
            convertView=LayoutInflater.from(context).inflate(R.layout.item_gxyysq,null);
            holder.ahView= convertView.findViewById(R.id.tv_ah);
            holder.ztView=convertView.findViewById(R.id.tv_zt);
            holder.sqrView=convertView.findViewById(R.id.tv_sqr);
            holder.sqlyView=convertView.findViewById(R.id.tv_sqly);
            holder.sqrqView=convertView.findViewById(R.id.tv_sqrq);
            holder.dqztView=convertView.findViewById(R.id.tv_dqzt);
            holder.scjlView=convertView.findViewById(R.id.tv_scjl);
            holder.ckclView=convertView.findViewById(R.id.tv_ckcl);
            convertView.setTag(holder);
        }else {
            holder= (SqListViewHolder) convertView.getTag();
        }

        holder.ahView.setText(dataList.get(position).getAh());
        holder.ztView.setText(dataList.get(position).getZtmc());
        // ztView and dqztView both show ztmc.
        holder.dqztView.setText(dataList.get(position).getZtmc());
        holder.sqrView.setText(dataList.get(position).getGxyysqrxm());
        holder.sqlyView.setText(dataList.get(position).getGxyysqqq());
        holder.sqrqView.setText(dataList.get(position).getCreateTime());
        holder.scjlView.setText(dataList.get(position).getQyglScyj());
        // fzjycljgsm takes precedence: it is shown when it is non-empty, and otherwise qyglScyj is
        // shown; for example, an empty fzjycljgsm with qyglScyj "x" shows "x".
        if (!TextUtils.isEmpty(dataList.get(position).getFzjycljgsm())) {
            holder.scjlView.setText(dataList.get(position).getFzjycljgsm());
        } else {
            holder.scjlView.setText(dataList.get(position).getQyglScyj());
        }
        // A new listener is set on every bind, so a recycled row opens the record it now shows;
        // dataList.get(position) runs at click time and reads whatever sits at that index then.
        holder.ckclView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GxyyClListActivity.class);
                intent.putExtra("id", dataList.get(position).getId());
                startActivity(intent);
            }
        });

        return convertView;
    }

    static class SqListViewHolder{
        TextView ahView;
        TextView ztView;
        TextView sqrView;
        TextView sqlyView;
        TextView sqrqView;
        TextView dqztView;
        TextView scjlView;
        TextView ckclView;
    }
}
