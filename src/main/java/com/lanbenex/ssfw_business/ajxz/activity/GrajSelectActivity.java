/*
 * A selection screen that lists the signed-in user's cases by case number and returns the tapped
 * case to the caller. getTitleText also reads the intent extras (type, minZt, maxZt, title) and
 * creates userInfo, so it must run before loadData uses them. loadData picks one of three
 * endpoints from AppConfig.useUserAjList and whether the user is a lawyer, and each endpoint takes
 * its own parameter names. A tap returns the item under the extra "select" with result code 100
 * and closes the screen. filterByStatus keeps only cases whose numeric status lies strictly
 * between the two bounds.
 */
package com.lanbenex.ssfw_business.ajxz.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import lib.core.common.net.HttpClient;
import lib.core.common.util.UserInfo;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GrajSelectActivity extends BaseListActivity<WdajListResponse.DataBean> {

    /**
     * The default is 3, which matches no case in either switch in loadData, so no type filter is
     * sent.
     */
    private int filterType; // 案件类型

    UserInfo userInfo;

    /**
     * These are exclusive bounds that default to the int extremes. With the defaults, only
     * statuses equal to Integer.MIN_VALUE or Integer.MAX_VALUE are dropped.
     */
    private int minStatus;
    private int maxStatus;

    @Override
    protected String getTitleText() {
        userInfo = new UserInfo(context);
        filterType = getIntent().getIntExtra("type", 3);
        minStatus = getIntent().getIntExtra("minZt",Integer.MIN_VALUE);
        maxStatus = getIntent().getIntExtra("maxZt", Integer.MAX_VALUE);
        String title = getIntent().getStringExtra("title");
        return TextUtils.isEmpty(title) ? "案件选择" : title;
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        GrajItemHolder holder;
        if(convertView==null){
            holder = new GrajItemHolder();
            convertView = LayoutInflater.from(context).inflate(LayoutIds.item_graj,null);
            holder.titleText = (TextView) convertView.findViewById(ViewIds.tv_item_aj_title);
            holder.topLine = convertView.findViewById(ViewIds.top);
            convertView.setTag(holder);
        }else{
            holder = (GrajItemHolder) convertView.getTag();
        }
        // The top divider shows only above the first row.
        holder.topLine.setVisibility(position==0?View.VISIBLE:View.GONE);
        holder.titleText.setText(dataList.get(position).getAh());
        return convertView;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id, WdajListResponse.DataBean item) {
        super.onItemClick(parent, view, position, id, item);
        Intent intent = new Intent();
        // The selected bean is sent back as an intent extra, and result code 100 lets the caller
        // recognise it.
        intent.putExtra("select",dataList.get(position));
        setResult(100, intent);
        finish();
    }

    @Override
    protected void loadData(final boolean isLoadMore){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.courtCode);
        params.put("pagerows", "20");
        String method;
        if(AppConfig.useUserAjList){
            params.put("statusType",userInfo.getStatusType());
            // When statusType is "fr" the organisation's id number is sent. Otherwise the user's
            // own id number is sent.
            params.put("idNumber","fr".equals(userInfo.getStatusType())?userInfo.getOrgIdNumber():userInfo.getIdNumber());
            
            if(userInfo.isLawyer()){
                params.put("lawyerNumber",userInfo.getLawyerNumber());
            }
            // Type 1 sends ajfl SP, type 2 sends ajfl ZX, and type 4 sends ajlxdm 2001. Every
            // other type adds nothing here.
            switch (filterType){
                case 1: // 审判
                    params.put("ajfl","SP");
                    break;
                case 2: // 执行
                    params.put("ajfl","ZX");
                    break;
                case 4:
                    params.put("ajlxdm","2001");
                    break;
                default:
                    break;
            }
            params.put("position",String.valueOf(pageIndex));
            method = "/ssfw_app/app/getUserAjList";
        }else {
            // The older endpoints take ajlb instead: 2 for type 1 and 8 for type 2. Type 4 has no
            // mapping in this branch.
            switch (filterType) {
                case 1: // 审判
                    params.put("ajlb","2");
                    break;
                case 2: // 执行
                    params.put("ajlb","8");
                    break;
                default:
                    break;
            }
            // Lawyers are identified by user code, with the page number under postion. Others are
            // identified by id number, with the page number under position.
            if (userInfo.isLawyer()) {
                params.put("xyyhdm", userInfo.getUserCode());
                params.put("postion",String.valueOf(pageIndex));
            } else {
                params.put("zjhm", userInfo.getIdNumber());
                params.put("position",String.valueOf(pageIndex));

            }
            method = userInfo.isLawyer() ? "/waj/xyyhglaj" : "/app/ssfwyhajqd";
        }
        // baseUrl is put in front of the path here only. The getUserAjList path already carries
        // its /ssfw_app prefix.
        method = AppConfig.baseUrl + method;
        HttpClient.request(method, params,new GrajListCallback(this,isLoadMore));
    }



    static class GrajItemHolder{
        TextView titleText;
        View topLine;
    }

    /**
     * 根据状态过滤，得到状态列表中的案件(当前界面最小状态minZt和最大状态maxZt外的案件全部过滤)
     */
    List<WdajListResponse.DataBean> filterByStatus(List<WdajListResponse.DataBean> aj){
        // A null or empty input gives an empty new list, never null. If a status fails to parse,
        // zt stays 0, so that case is kept only when 0 lies between the bounds. For example, minZt
        // 2 and maxZt 5 keep statuses 3 and 4 but drop 2 and 5.
        List<WdajListResponse.DataBean> data = new ArrayList<>();
        if(aj!=null&&aj.size()>0){
            for(WdajListResponse.DataBean bean : aj){
                int zt = 0;
                try {
                    zt = Integer.parseInt(bean.getZt());
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                if(zt>minStatus&&zt<maxStatus){
                    data.add(bean);
                }
            }
        }
        return data;
    }

}
