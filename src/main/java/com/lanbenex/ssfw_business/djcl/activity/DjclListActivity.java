/*
 * Pages through the user's submitted materials and opens a detail screen for each row. initTitle
 * reads the "type" extra and creates UserInfo, both of which loadData later reads, and adds a
 * right button whose label follows the type. loadData posts a filter form with the base class's
 * currentPosition and a page size of 20 to a MaterialListCallback. getItemView recycles rows
 * through ViewHolder, and onItemClick hands the tapped bean to DjclDetailActivity.
 */
package com.lanbenex.ssfw_business.djcl.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import lib.core.ui.R;
import lib.core.common.net.HttpClient;
import lib.core.common.util.UserInfo;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.djcl.bean.DjclListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;

import java.util.HashMap;
import java.util.Map;

public class DjclListActivity extends BaseListActivity<DjclListResponse.DataBean> {


    int listType;

    private String lxCode = "1";

    @Override
    protected String initTitle() {
        userHelper = new UserInfo(context);
        // Defaults to 3, which matches none of the branches, so the button reads "递交材料" and
        // loadData adds no case filter. Example: type 2 gives the label "递交执行材料" and ajfl=ZX.
        listType = getIntent().getIntExtra("type",3);
        String tvTitle = "";
        if (listType == 2){
            tvTitle = "递交执行材料";
        }else if(listType == 1){
            tvTitle = "递交诉讼材料";
        }else if(listType == 4){
            tvTitle = "递交调解材料";
        } else {
            tvTitle = "递交材料";
        }
        setRightButton(tvTitle, new AddMaterialClickListener(this));
        // The screen title comes from its own extra and does not depend on the button label; an
        // absent or empty extra falls back to "递交材料".
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "递交材料";
        }
        return title;
    }

    @Override
    protected void loadData(boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        // Status is sent empty and lx is always the fixed lxCode, so only the submitter code and
        // the type filter below narrow the list.
        params.put("zt", "");
        params.put("tjr", userHelper.getUserCode());
        params.put("lx", lxCode);
        if(listType ==1){
            params.put("ajfl","SP");
        }else if(listType == 2){
            params.put("ajfl","ZX");
        }else if(listType == 4){
            // Type 4 filters by case type code instead of ajfl; the other types send neither key.
            params.put("ajlxdm","2001");
        }
        params.put("position", String.valueOf(currentPosition));
        params.put("pagerows", "20");

                    String url = AppConfig.baseUrl + "/service/clzjcx";
                    HttpClient.sendForm(url, params, new MaterialListCallback(this,isRefresh));

    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Rows are inflated only when no recycled view is offered; the holder stored as the
            // tag saves the findViewById lookups when a row is reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_djcl, null);

            viewHolder.caseNoText = convertView.findViewById(R.id.tv_ah);
            viewHolder.courtText = convertView.findViewById(R.id.tv_slfy);
            viewHolder.caseTypeText = convertView.findViewById(R.id.tv_ay);
            viewHolder.filingDateText = convertView.findViewById(R.id.tv_larq);
            viewHolder.partyText = convertView.findViewById(R.id.tv_dsr);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.caseNoText.setText(dataList.get(position).getAh());
        viewHolder.courtText.setText(dataList.get(position).getFydm());
        viewHolder.filingDateText.setText(dataList.get(position).getTjrq());
        viewHolder.partyText.setText(dataList.get(position).getDsrmc());
        // The field named caseTypeText is filled from zt, and courtText shows the court code fydm
        // unchanged.
        viewHolder.caseTypeText.setText(dataList.get(position).getZt());

        return convertView;
    }

    private UserInfo userHelper;



    static class ViewHolder {
        TextView caseNoText;
        TextView courtText;
        TextView caseTypeText;
        TextView partyText;
        TextView filingDateText;

    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id, DjclListResponse.DataBean dataBean) {
        super.onItemClick(parent,view,position,id,dataBean);
        Intent intent = new Intent(context,DjclDetailActivity.class);
        // Passes the item at the clicked position in dataList, sent as a Serializable under
        // "data", the key DjclDetailActivity reads back.
        intent.putExtra("data",dataList.get(position));
        startActivity(intent);
    }
}
