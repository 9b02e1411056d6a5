/*
 * Paged list of the current user's case-file review applications. loadList posts the user code,
 * the base class's pageIndex and a fixed page size of 20 to wsyjcx. ListResponseCallback is given
 * this activity for the response. getView renders case number, apply date and status text for each
 * row. Tapping a row sends that bean to JzcyDetailActivity under the "data" extra. userInfo is
 * created only in initTitle, so loadList depends on initTitle having run first.
 */
package com.lanbenex.ssfw_business.jzcy.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import lib.core.common.net.HttpClient;
import lib.core.common.util.UserInfo;
import lib.shared.res.R;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.jzcy.bean.JzcyListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

import java.util.HashMap;
import java.util.Map;

public class JzcyListActivity extends BaseListActivity<JzcyListResponse.DataBean> {
    /**
     * Set in initTitle and read in loadList for the sqr user code.
     */
    private UserInfo userInfo;

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id, JzcyListResponse.DataBean item) {
        super.onItemClick(parent, view, position, id, item);
        Intent intent = new Intent(context, JzcyDetailActivity.class);
        // The bean travels as a Serializable extra under "data", the key JzcyDetailActivity reads
        // back.
        intent.putExtra("data",items.get(position));
        startActivity(intent);
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder v;
        // Only newly inflated rows look up their TextViews; recycled rows reuse the holder stored
        // in the view tag.
        if(convertView == null){
            v = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jzcy,null);
            v.caseNoView = convertView.findViewById(R.id.tv_ah);
            v.applyDateView = convertView.findViewById(R.id.tv_sqrq);
            v.statusView = convertView.findViewById(R.id.tv_zt);
            convertView.setTag(v);
        }else{
            v = (ViewHolder) convertView.getTag();
        }
        v.caseNoView.setText(items.get(position).getAh());
        v.applyDateView.setText(items.get(position).getSqrq());
        String status;
        String ztValue = items.get(position).getZt();
        // Same status mapping as the detail screen: "2" shows 同意, "3" shows 不同意, and anything else
        // shows 申请.
        if("2".equals(ztValue)){
            status = "同意";
        }else if("3".equals(ztValue)){
            status = "不同意";
        }else {
            status = "申请";
        }
        v.statusView.setText(status);
        return convertView;
    }

    static class ViewHolder{
        TextView caseNoView;

        TextView applyDateView;

        TextView statusView;
    }

    @Override
    protected void loadList(boolean isFirstLoading) {
        Map<String,String> map = new HashMap<>();
        map.put("cid", AppConfig.cid);
        map.put("fydm",AppConfig.fydm);
        map.put("type","1");
        map.put("sqr",userInfo.getUserCode());
        // The page position comes from the base class's pageIndex, and the page size stays at 20
        // rows.
        map.put("postion", String.valueOf(pageIndex));
        map.put("pagerows","20");

        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/app/wsyjcx",map,new ListResponseCallback(this,isFirstLoading));
    }


    @Override
    protected String initTitle() {
        userInfo = new UserInfo(context);
        // The title bar always gets this fixed text. The returned title comes from the "title"
        // extra and falls back to 卷宗查阅 when the extra is missing or empty.
        setTitleBar("卷宗查阅申请", new TitleBarListener(this));
        Intent data = getIntent();
        String title = data.getStringExtra("title");
        if(TextUtils.isEmpty(title)){
            title = "卷宗查阅";
        }
        return title;
    }
}
