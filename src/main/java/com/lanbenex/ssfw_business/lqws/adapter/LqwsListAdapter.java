/*
 * Binds a list of document entries to adapter rows and opens LqwsDetailActivity when a row is
 * tapped. The int set through setType chooses the date column shown and whether a tap first asks
 * the user to confirm signing for the document. The list arrives through setContentData or grows
 * through addContentData, and getView reuses row views through a ViewHolder kept in the view tag.
 */
package com.lanbenex.ssfw_business.lqws.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.lqws.activity.LqwsDetailActivity;
import com.lanbenex.ssfw_business.lqws.bean.LqwsListBean;
import com.lanbenex.ssfw_commonlib.ui.DialogTip;

import java.util.List;

public class LqwsListAdapter extends BaseAdapter {

    private Context mContext;
    private List<LqwsListBean.LqwsWsxx> mDataList;
    /**
     * Holds only the most recently created confirmation dialog; its buttons dismiss whatever this
     * field points to when they are pressed.
     */
    private DialogTip mDialog;
    /**
     * Stays 0 until setType is called, which selects the non-2 branch in getView.
     */
    private int type;

    public LqwsListAdapter(Context context) {
        mContext = context;
    }

    public void setContentData(List<LqwsListBean.LqwsWsxx> dataList) {
        mDataList = dataList;
    }

    /**
     * When no list is held yet, the passed list itself is adopted, so later appends also change
     * the caller's list. Otherwise entries are appended to the held list in place.
     */
    public void addContentData(List<LqwsListBean.LqwsWsxx> dataList) {
        if (null == mDataList)
            mDataList = dataList;
        else
            mDataList.addAll(dataList);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        return (null != mDataList) ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Always null, so item data is reached only by position inside getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // New rows inflate the layout and cache their child views in the tag. Recycled rows reuse
        // that holder, so each field below must be set again on every bind.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_lqws_list_item, parent, false);

            holder.rlListItem = (RelativeLayout) convertView.findViewById(R.id.rl_list_item);
            holder.tvLqwsItemWsmc = (TextView) convertView.findViewById(R.id.tv_lqws_item_wsmc);
            holder.tvLqwsItemAh = (TextView) convertView.findViewById(R.id.tv_lqws_item_ah);
            holder.tvLqwsItemSdsj = (TextView) convertView.findViewById(R.id.tv_lqws_item_sdsj);
            holder.tvLqwsItemSdr = (TextView) convertView.findViewById(R.id.tv_lqws_item_sdr);
            holder.tvLqwsItemSdrKey = (TextView) convertView.findViewById(R.id.tv_sdsj_key);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        // For a position at or past the list end, the returned row keeps the text and click
        // listener from its previous binding.
        if (mDataList.size() > position) {
            LqwsListBean.LqwsWsxx lqwsWsxx = mDataList.get(position);

            holder.tvLqwsItemWsmc.setText(lqwsWsxx.getWsmc());
            holder.tvLqwsItemAh.setText(lqwsWsxx.getAh());
            // Type 2 labels the row 送达时间 and shows getFsrq; every other type labels it 签收时间 and
            // shows getQsrq.
            if (type == 2) {
                holder.tvLqwsItemSdrKey.setText("送达时间");
                holder.tvLqwsItemSdsj.setText(lqwsWsxx.getFsrq());
            } else {
                holder.tvLqwsItemSdrKey.setText("签收时间");
                holder.tvLqwsItemSdsj.setText(lqwsWsxx.getQsrq());
            }
            holder.tvLqwsItemSdr.setText(lqwsWsxx.getFsrxm());

            // A new listener is set on every bind so that a recycled row opens the entry now at
            // this position, not the one it showed before.
            holder.rlListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 2 opens the detail screen only after the user presses 确定 in the dialog;
                    // other types open it at once. Both paths send the same four extras: type,
                    // lsh, wsxh and wsmc.
                    if (type == 2) {
                        mDialog = new DialogTip(mContext, "提示", "确定签收文书？");
                        mDialog.setBtOkConfig("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, LqwsDetailActivity.class);
                                intent.putExtra("type", type);
                                intent.putExtra("lsh", lqwsWsxx.getLsh());
                                intent.putExtra("wsxh", lqwsWsxx.getWsxh());
                                intent.putExtra("wsmc", lqwsWsxx.getWsmc());
                                mContext.startActivity(intent);
                                mDialog.dismiss();
                            }
                        });
                        mDialog.setBtCancelConfig("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                            }
                        });
                        mDialog.show();
                    } else {
                        Intent intent = new Intent(mContext, LqwsDetailActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("lsh", lqwsWsxx.getLsh());
                        intent.putExtra("wsxh", lqwsWsxx.getWsxh());
                        intent.putExtra("wsmc", lqwsWsxx.getWsmc());
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        return convertView;
    }

    class ViewHolder {

        RelativeLayout rlListItem;
        TextView tvLqwsItemWsmc;
        TextView tvLqwsItemAh;
        TextView tvLqwsItemSdsj;
        TextView tvLqwsItemSdr;
        TextView tvLqwsItemSdrKey;
    }
}
