/*
 * Shows a case's progress in two parts: a ListView with one row per LcjdBean through
 * BajdListAdapter, and a header diagram built from the same list. onCreateView inflates once,
 * finds the list, then initData reads the list and isZxAj from the arguments, sets the adapter and
 * calls initJddView. initJddView picks one of two diagram layouts and passes each entry's node
 * name and start time to makeZxJddItemView or makeMsJddItemView. Those methods keep no state of
 * their own; they look up the diagram's AjJddView widgets on each call and read their isOpen
 * state, so earlier entries change how later ones are drawn.
 */
package com.lanbenex.ssfw_business.wdaj.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.wdaj.bean.WdajDetailsResponse;
import com.lanbenex.ssfw_business.wsla.view.AjJddView;

import java.io.Serializable;
import java.util.List;

/**
 * 我的案件-办案进度
 */

public class WdajBajdFragment extends Fragment {

    private View rootView;
    /**
     * Shared by initJddView and the adapter's getView for inflating; it is reassigned on every
     * onCreateView.
     */
    private LayoutInflater inflater;

    private ListView mLvBajd;

    /**
     * data and isZxAj are set by the two-argument constructor, which also keeps them in the
     * arguments. A fragment re-created through the no-argument one reads them back in initData.
     */
    private List<WdajDetailsResponse.DataBean.LcjdBean> data;
    private BajdListAdapter mAdapter;
    private boolean isZxAj;


    public WdajBajdFragment() {

    }

    /**
     * The list is cast to Serializable for the bundle, so a List implementation that is not
     * serializable throws ClassCastException here.
     */
    @SuppressLint("ValidFragment")
    public WdajBajdFragment(List<WdajDetailsResponse.DataBean.LcjdBean> data, boolean isZxAj) {
        this.data = data;
        this.isZxAj = isZxAj;
        Bundle args = new Bundle();
        args.putSerializable("data", (Serializable) data);
        args.putBoolean("isZxAj", isZxAj);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Only the first onCreateView builds the tree, so the adapter and the header diagram are
        // added once, and later calls return the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_bajd, container, false);
            initView();
            initData();
            initThing();
        }
        return rootView;
    }

    private void initData() {
        if (getArguments() != null) {
            // Arguments override the constructor's fields; a missing "isZxAj" key reads as false.
            data = (List<WdajDetailsResponse.DataBean.LcjdBean>) getArguments().getSerializable("data");
            isZxAj = getArguments().getBoolean("isZxAj");
        }
        // With null or empty data, neither the adapter nor the header is set and the list stays
        // empty.
        if (data != null && data.size() > 0) {
            mAdapter = new BajdListAdapter();
            mLvBajd.setAdapter(mAdapter);
            initJddView();
        }
    }

    private void initView() {
        mLvBajd = (ListView) rootView.findViewById(R.id.lv_bajd);
    }

    /**
     * isZxAj chooses both the layout and the method that fills it, so each method only looks up
     * ids that its own layout defines. Every entry is applied in list order to the same header
     * view, which is attached once afterwards.
     */
    private void initJddView() {
        if (isZxAj) {
            View view = inflater.inflate(R.layout.layout_zx_jdd, null);
            for (WdajDetailsResponse.DataBean.LcjdBean bean : data) {
                makeZxJddItemView(view, bean.getHddc(), bean.getKssj());
            }
            mLvBajd.addHeaderView(view);

        } else {
            View view = inflater.inflate(R.layout.layout_ms_jdd, null);
            for (WdajDetailsResponse.DataBean.LcjdBean bean : data) {
                makeMsJddItemView(view, bean.getHddc(), bean.getKssj());
            }
            mLvBajd.addHeaderView(view);
        }
    }

    /**
     * Opens the node named by node with the given time and colours its connecting lines, then
     * fills in missing predecessors by calling itself with an empty time. Branches are separate
     * ifs matched by exact string, so an unknown name changes nothing. Every recursive call
     * targets an earlier node and the chain always ends at "立案", which makes no call. For example,
     * a lone "结案" opens ja and calls "审限变更"; with pm, pg and bm closed, that call colours
     * line_center and calls "接收", which in turn calls "立案".
     */
    private void makeZxJddItemView(View view, String node, String time) {
        AjJddView jdd_la = (AjJddView) view.findViewById(R.id.jdd_la);
        AjJddView jdd_js = (AjJddView) view.findViewById(R.id.jdd_js);
        AjJddView jdd_cf = (AjJddView) view.findViewById(R.id.jdd_cf);
        AjJddView jdd_ky = (AjJddView) view.findViewById(R.id.jdd_ky);
        AjJddView jdd_dj = (AjJddView) view.findViewById(R.id.jdd_dj);
        AjJddView jdd_pm = (AjJddView) view.findViewById(R.id.jdd_pm);
        AjJddView jdd_pg = (AjJddView) view.findViewById(R.id.jdd_pg);
        AjJddView jdd_bm = (AjJddView) view.findViewById(R.id.jdd_bm);
        AjJddView jdd_sxbg = (AjJddView) view.findViewById(R.id.jdd_sxbg);
        AjJddView jdd_ja = (AjJddView) view.findViewById(R.id.jdd_ja);
        // The start node is only opened: it colours no lines and makes no recursive call.
        if ("立案".equals(node)) {
            jdd_la.setOpen(time);
        }
        if ("接收".equals(node)) {
            jdd_js.setOpen(time);
            jdd_js.highlightLeftLine();
            jdd_la.highlightRightLine();
            if (!jdd_la.isOpen()) {
                makeZxJddItemView(view, "立案", "");
            }
        }
        // The three nodes after "接收" share this shape: each colours its own left side and js's
        // right side, and backfills "接收" if it is not open yet.
        if ("查封".equals(node)) {
            jdd_cf.setOpen(time);
            jdd_cf.highlightLeftLine();
            jdd_js.highlightRightLine();
            view.findViewById(R.id.line_js_to_cf).setBackgroundColor(getResources().getColor(R.color.colorMain));
            if (!jdd_js.isOpen()) {
                makeZxJddItemView(view, "接收", "");
            }
        }
        if ("扣押".equals(node)) {
            jdd_ky.setOpen(time);
            jdd_ky.highlightLeftLine();
            jdd_js.highlightRightLine();
            if (!jdd_js.isOpen()) {
                makeZxJddItemView(view, "接收", "");
            }
        }
        if ("冻结".equals(node)) {
            jdd_dj.setOpen(time);
            jdd_dj.highlightLeftLine();
            jdd_js.highlightRightLine();
            view.findViewById(R.id.line_js_to_dj).setBackgroundColor(getResources().getColor(R.color.colorMain));
            if (!jdd_js.isOpen()) {
                makeZxJddItemView(view, "接收", "");
            }
        }
        if ("拍卖".equals(node)) {
            jdd_pm.setOpen(time);
            jdd_pm.highlightLeftLine();
            view.findViewById(R.id.line_center_to_pm).setBackgroundColor(getResources().getColor(R.color.colorMain));
        }
        if ("评估".equals(node)) {
            jdd_pg.setOpen(time);
            jdd_pg.highlightLeftLine();
        }
        if ("变卖".equals(node)) {
            jdd_bm.setOpen(time);
            jdd_bm.highlightLeftLine();
            view.findViewById(R.id.line_center_to_bm).setBackgroundColor(getResources().getColor(R.color.colorMain));
        }
        // The three nodes after the centre line join here. Each colours line_center and connects
        // whichever of cf, ky and dj are already open; if none is open, the line is taken from js
        // instead. Because isOpen is read at call time, a "查封" entry placed before "拍卖" in data
        // gets its right line and line_cf_to_center coloured, while one placed after it does not.
        if ("拍卖".equals(node)
                || "评估".equals(node)
                || "变卖".equals(node)) {
            view.findViewById(R.id.line_center).setBackgroundColor(getResources().getColor(R.color.colorMain));
            if (jdd_cf.isOpen()) {
                jdd_cf.highlightRightLine();
                view.findViewById(R.id.line_cf_to_center).setBackgroundColor(getResources().getColor(R.color.colorMain));
            }
            if (jdd_ky.isOpen()) {
                jdd_ky.highlightRightLine();
            }
            if (jdd_dj.isOpen()) {
                jdd_dj.highlightRightLine();
                view.findViewById(R.id.line_dj_to_center).setBackgroundColor(getResources().getColor(R.color.colorMain));
            }
            if (!jdd_cf.isOpen()
                    && !jdd_ky.isOpen()
                    && !jdd_dj.isOpen()) {
                jdd_js.highlightRightLine();
                if (!jdd_js.isOpen()) {
                    makeZxJddItemView(view, "接收", "");
                }
            }
        }
        // When none of pm, pg or bm is open, this repeats the centre-line logic above, so the
        // middle section is still coloured from cf, ky, dj or js.
        if ("审限变更".equals(node)) {
            jdd_sxbg.setOpen(time);
            jdd_sxbg.highlightLeftLine();
            if (jdd_pm.isOpen()) {
                jdd_pm.highlightRightLine();
                view.findViewById(R.id.line_pm_to_sxbg).setBackgroundColor(getResources().getColor(R.color.colorMain));
            }
            if (jdd_pg.isOpen()) {
                jdd_pg.highlightRightLine();
            }
            if (jdd_bm.isOpen()) {
                jdd_bm.highlightRightLine();
                view.findViewById(R.id.line_bm_to_sxbg).setBackgroundColor(getResources().getColor(R.color.colorMain));
            }
            if (!jdd_pm.isOpen()
                    && !jdd_pg.isOpen()
                    && !jdd_bm.isOpen()) {
                view.findViewById(R.id.line_center).setBackgroundColor(getResources().getColor(R.color.colorMain));
                if (jdd_cf.isOpen()) {
                    jdd_cf.highlightRightLine();
                    view.findViewById(R.id.line_cf_to_center).setBackgroundColor(getResources().getColor(R.color.colorMain));
                }
                if (jdd_ky.isOpen()) {
                    jdd_ky.highlightRightLine();
                }
                if (jdd_dj.isOpen()) {
                    jdd_dj.highlightRightLine();
                    view.findViewById(R.id.line_dj_to_center).setBackgroundColor(getResources().getColor(R.color.colorMain));
                }
                if (!jdd_cf.isOpen()
                        && !jdd_ky.isOpen()
                        && !jdd_dj.isOpen()) {
                    jdd_js.highlightRightLine();
                    if (!jdd_js.isOpen()) {
                        makeZxJddItemView(view, "接收", "");
                    }
                }
            }
        }
        // Backfills "审限变更", which then fills the earlier nodes as described above.
        if ("结案".equals(node)) {
            jdd_ja.setOpen(time);
            jdd_ja.highlightLeftLine();
            jdd_sxbg.highlightRightLine();
            if (!jdd_sxbg.isOpen()) {
                try {
                    makeZxJddItemView(view, "审限变更", "");
                } finally {

                }
            }
        }
    }

    /**
     * Uses the same scheme as makeZxJddItemView for the other layout: each matching branch opens
     * its node and colours lines, and missing predecessors are backfilled with an empty time. "生效"
     * or "上诉" lead to "结案", then "宣判", "开庭", "接收" and "立案", which makes no call. The chain has no
     * cycle, so recursion always stops.
     */
    private void makeMsJddItemView(View view, String node, String time) {
        AjJddView jdd_la = (AjJddView) view.findViewById(R.id.jdd_la);
        AjJddView jdd_js = (AjJddView) view.findViewById(R.id.jdd_js);
        AjJddView jdd_hb = (AjJddView) view.findViewById(R.id.jdd_hb);
        AjJddView jdd_gxyy = (AjJddView) view.findViewById(R.id.jdd_gxyy);
        AjJddView jdd_kt = (AjJddView) view.findViewById(R.id.jdd_kt);
        AjJddView jdd_qxbg = (AjJddView) view.findViewById(R.id.jdd_qxbg);
        AjJddView jdd_xp = (AjJddView) view.findViewById(R.id.jdd_xp);
        AjJddView jdd_ja = (AjJddView) view.findViewById(R.id.jdd_ja);
        AjJddView jdd_wssd = (AjJddView) view.findViewById(R.id.jdd_wssd);
        AjJddView jdd_ss = (AjJddView) view.findViewById(R.id.jdd_ss);
        AjJddView jdd_sx = (AjJddView) view.findViewById(R.id.jdd_sx);
        if ("立案".equals(node)) {
            jdd_la.setOpen(time);
        }
        if ("接收".equals(node)) {
            jdd_js.setOpen(time);
            jdd_js.highlightLeftLine();
            jdd_la.highlightRightLine();
            if (!jdd_la.isOpen()) {
                makeMsJddItemView(view, "立案", "");
            }
        }
        if ("回避".equals(node)) {
            jdd_hb.setOpen(time);
            jdd_hb.highlightLeftLine();
            jdd_js.highlightRightLine();
            view.findViewById(R.id.line_js_to_hb).setBackgroundColor(getResources().getColor(R.color.colorMain));
            if (!jdd_js.isOpen()) {
                makeMsJddItemView(view, "接收", "");
            }
        }
        if ("管辖异议".equals(node)) {
            jdd_gxyy.setOpen(time);
            jdd_gxyy.highlightLeftLine();
            jdd_js.highlightRightLine();
            view.findViewById(R.id.line_js_to_gxyy).setBackgroundColor(getResources().getColor(R.color.colorMain));
            if (!jdd_js.isOpen()) {
                makeMsJddItemView(view, "接收", "");
            }
        }
        // "开庭" connects from "回避" and "管辖异议" if either is open; only when neither is open does it
        // backfill "接收" first and then colour the direct js-to-kt line.
        if ("开庭".equals(node)) {
            jdd_kt.setOpen(time);
            jdd_kt.highlightLeftLine();
            if (jdd_hb.isOpen()) {
                jdd_hb.highlightRightLine();
                view.findViewById(R.id.line_hb_to_kt).setBackgroundColor(getResources().getColor(R.color.colorMain));
            }
            if (jdd_gxyy.isOpen()) {
                jdd_gxyy.highlightRightLine();
                view.findViewById(R.id.line_gxyy_to_kt).setBackgroundColor(getResources().getColor(R.color.colorMain));
            }
            if (!jdd_hb.isOpen()
                    && !jdd_gxyy.isOpen()) {
                if (!jdd_js.isOpen()) {
                    makeMsJddItemView(view, "接收", "");
                }
                jdd_js.highlightRightLine();
                view.findViewById(R.id.line_js_to_kt).setBackgroundColor(getResources().getColor(R.color.colorMain));
            }
        }
        // "期限变更" and "宣判" both follow "开庭"; only "期限变更" also colours a separate line view.
        if ("期限变更".equals(node)) {
            jdd_qxbg.setOpen(time);
            jdd_qxbg.highlightLeftLine();
            view.findViewById(R.id.line_kt_to_qxbg).setBackgroundColor(getResources().getColor(R.color.colorMain));
            jdd_kt.highlightRightLine();
            if (!jdd_kt.isOpen()) {
                makeMsJddItemView(view, "开庭", "");
            }
        }
        if ("宣判".equals(node)) {
            jdd_xp.setOpen(time);
            jdd_xp.highlightLeftLine();
            jdd_kt.highlightRightLine();
            if (!jdd_kt.isOpen()) {
                makeMsJddItemView(view, "开庭", "");
            }
        }

        if ("结案".equals(node)) {
            jdd_ja.setOpen(time);
            jdd_ja.highlightLeftLine();
            jdd_xp.highlightRightLine();
            if (!jdd_xp.isOpen()) {
                makeMsJddItemView(view, "宣判", "");
            }
        }

        // "结案" and "文书送达" both follow "宣判", and "上诉" and "生效" both follow "结案", so each of them
        // backfills its shared predecessor.
        if ("文书送达".equals(node)) {
            jdd_wssd.setOpen(time);
            jdd_wssd.highlightLeftLine();
            jdd_xp.highlightRightLine();
            if (!jdd_xp.isOpen()) {
                makeMsJddItemView(view, "宣判", "");
            }
        }

        if ("上诉".equals(node)) {
            jdd_ss.setOpen(time);
            jdd_ss.highlightLeftLine();
            jdd_ja.highlightRightLine();
            if (!jdd_ja.isOpen()) {
                makeMsJddItemView(view, "结案", "");
            }
        }

        if ("生效".equals(node)) {
            jdd_sx.setOpen(time);
            jdd_sx.highlightLeftLine();
            jdd_ja.highlightRightLine();
            if (!jdd_ja.isOpen()) {
                try {
                    makeMsJddItemView(view, "结案", "");
                } finally {

                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        ((ViewGroup) rootView.getParent()).removeView(rootView);
        super.onDestroyView();
    }

    private void initThing() {

    }

    /**
     * Reads the fragment's data field directly, so rows always reflect the list that initData
     * loaded.
     */
    class BajdListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list yields zero rows instead of an exception.
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return data == null ? null : data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView through the ViewHolder stored as its tag, so each row view is
            // inflated once and only its texts are reset on reuse.
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_bajd, null);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tvKssj = (TextView) convertView.findViewById(R.id.tv_kssj);
                holder.tvJssj = (TextView) convertView.findViewById(R.id.tv_jssj);
                holder.tvJbr = (TextView) convertView.findViewById(R.id.tv_jbr);
                holder.tvZt = (TextView) convertView.findViewById(R.id.tv_zt);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvTitle.setText(data.get(position).getHddc());
            holder.tvKssj.setText(data.get(position).getKssj());
            holder.tvJssj.setText(data.get(position).getJssj());
            holder.tvJbr.setText(data.get(position).getClr());
            // Only a status of exactly "9" shows "已处理"; null or any other value shows "未处理".
            holder.tvZt.setText("9".equals(data.get(position).getZt()) ? "已处理" : "未处理");
            return convertView;
        }
    }

    /**
     * Holds the five text views of one item_bajd row, so getView skips findViewById when a view is
     * reused.
     */
    class ViewHolder {
        TextView tvTitle;
        TextView tvKssj;
        TextView tvJssj;
        TextView tvJbr;
        TextView tvZt;
    }

}
