/*
 * Shows the details of one record, chosen by the lsh extra: a header with three text fields, a
 * ListView of LcjdBean stage rows and five AjJddView nodes drawn as a timeline. initData reads lsh
 * and calls loadDetails, which hands this activity and loadingDialog to LcgkDetailsCallback.
 * showDetails fills the header and stores lcjdList, which both LcjdAdapter and showTimeline read.
 * showTimeline then opens timeline nodes, filling in earlier stages where needed.
 */
package com.lanbenex.ssfw_business.lcgk.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import base.core.res.R;
import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wdaj.bean.WdajDetailsResponse;
import com.lanbenex.ssfw_business.wsla.view.AjJddView;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LcgkDetailsActivity extends BaseActivity {

    private String lsh;
    private TextView caseNumberText, causeText, statusText;
    private ListView listView;
    private LcjdAdapter adapter;
    private List<WdajDetailsResponse.DataBean.LcjdBean> lcjdList;
    private AjJddView filingView, receiveView, assignView, closeView, archiveView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lcgk_details;
    }

    @Override
    protected void initData() {
        // lsh is null when the launching intent lacks the extra, and it is sent to the server
        // unchanged.
        lsh = getIntent().getStringExtra("lsh");
        loadDetails();
    }

    @Override
    protected void initView() {
        ToastUtils.init(context, false);
        ImageView backIcon = (ImageView) findViewById(R.id.back);
        backIcon.setOnClickListener(new LcgkBackClickListener(this));

        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("title"));

        listView = (ListView) findViewById(R.id.lv_lcjd);
        statusText = (TextView) findViewById(R.id.tv_top_zt);
        caseNumberText = (TextView) findViewById(R.id.tv_top_title);
        causeText = (TextView) findViewById(R.id.tv_top_name);

        filingView = (AjJddView) findViewById(R.id.jdd_la);
        receiveView = (AjJddView) findViewById(R.id.jdd_js);
        assignView = (AjJddView) findViewById(R.id.jdd_fa);
        closeView = (AjJddView) findViewById(R.id.jdd_ja);
        archiveView = (AjJddView) findViewById(R.id.jdd_gd);
    }

    @Override
    protected void initListeners() {

    }

    //加载详情
    private void loadDetails() {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("cid", AppConfig.cid);
        paramMap.put("fydm", AppConfig.fydm);
        // type is fixed at 3 for this screen, with lsh naming the record.
        paramMap.put("type", "3");
        paramMap.put("lsh", lsh);

        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/app/wajajxx", paramMap, new LcgkDetailsCallback(this, loadingDialog));
    }

    //显示详情
    final void showDetails(WdajDetailsResponse data_) {
        statusText.setText(data_.getData().getAjxx().getZt());
        caseNumberText.setText(data_.getData().getAjxx().getAh());
        causeText.setText(data_.getData().getAjxx().getAyms());

        lcjdList = data_.getData().getLcjd();
        // An adapter is attached only when at least one stage exists. With a null or empty list
        // the ListView keeps whatever adapter it already had, which on the first load is none.
        if (lcjdList != null && lcjdList.size() > 0) {
            adapter = new LcjdAdapter();
            listView.setAdapter(adapter);
        }

        // Runs whatever the check above decided; showTimeline returns early on null and loops zero
        // times on an empty list.
        showTimeline();
    }

    //显示时间线
    private void showTimeline() {
        if (lcjdList == null) {
            return;
        }
        // Each entry's hddc picks a node and its kssj becomes that node's time. hddc values other
        // than the five stage names match no branch in updateNode and are ignored.
        for (WdajDetailsResponse.DataBean.LcjdBean lcjdBean : lcjdList) {
            updateNode(lcjdBean.getHddc(), lcjdBean.getKssj());
        }
    }

    //更新节点
    private void updateNode(String node, String time) {
        // The stages form the chain 立案, 接收, 分案, 结案, 归档. Opening a later node highlights the line
        // joining it to its predecessor, and if the predecessor is not open yet, that node is
        // opened recursively with an empty time. Example: a list holding only 结案 opens 结案, then
        // 分案, 接收 and 立案 with blank times. The recursion ends at 立案, whose branch has no
        // predecessor to check.
        if ("立案".equals(node)) {
            filingView.setOpen(time);
        }
        if ("接收".equals(node)) {
            receiveView.setOpen(time);
            receiveView.highlightLeftLine();
            filingView.highlightRightLine();
            if (!filingView.isOpen()) {
                updateNode("立案", "");
            }
        }
        if ("分案".equals(node)) {
            assignView.setOpen(time);
            assignView.highlightLeftLine();
            receiveView.highlightRightLine();
            if (!receiveView.isOpen()) {
                updateNode("接收", "");
            }
        }
        if ("结案".equals(node)) {
            closeView.setOpen(time);
            closeView.highlightLeftLine();
            assignView.highlightRightLine();
            if (!assignView.isOpen()) {
                updateNode("分案", "");
            }
        }
        if ("归档".equals(node)) {
            archiveView.setOpen(time);
            archiveView.highlightLeftLine();
            closeView.highlightRightLine();
            if (!closeView.isOpen()) {
                updateNode("结案", "");
            }
        }
    }

    class LcjdAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 for a null list, so an adapter already attached survives a later
            // showDetails that sets lcjdList to null.
            return lcjdList == null ? 0 : lcjdList.size();
        }

        @Override
        public Object getItem(int position) {
            return lcjdList == null ? null : lcjdList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id; there is no stable key.
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            LcjdViewHolder holder;
            // The row layout is inflated and its three TextViews cached only when no recycled view
            // is supplied; a reused row keeps its holder, and the setText calls below overwrite
            // every field.
            if (view == null) {
                holder = new LcjdViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_lcgk_item, null);
                holder.titleText = (TextView) view.findViewById(R.id.tv_title);
                holder.jssjText = (TextView) view.findViewById(R.id.tv_jssj);
                holder.jdmcText = (TextView) view.findViewById(R.id.tv_jdmc);
                view.setTag(holder);
            } else {
                holder = (LcjdViewHolder) view.getTag();
            }

            holder.jdmcText.setText(lcjdList.get(i).getHddc());
            // The title line shows kssj, while jdmcText shows hddc.
            holder.titleText.setText(lcjdList.get(i).getKssj());
            // The jssj line is filled only when jssj is present and cleared otherwise. For example, jssj "X" with hddc
            // "立案" shows "于 X 立案".
            if (!TextUtils.isEmpty(lcjdList.get(i).getJssj())) {
                holder.jssjText.setText("于 " + lcjdList.get(i).getJssj() + " " + lcjdList.get(i).getHddc());
            } else {
                holder.jssjText.setText("");
            }
            return view;
        }
    }

    class LcjdViewHolder {
        TextView titleText;
        TextView jssjText;
        TextView jdmcText;
    }
}
