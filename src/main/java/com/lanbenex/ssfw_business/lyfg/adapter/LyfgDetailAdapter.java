/*
 * Shows reply entries as rows of content and date, reusing row views through a ViewHolder kept in
 * the view tag. Data comes only from setContentData; content is decoded before display, and the
 * date is passed into a string resource template.
 */
package com.lanbenex.ssfw_business.lyfg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbenex.ssfw_business.R;
import base.core.util.common.EncodeUtil;

import java.util.List;

public class LyfgDetailAdapter extends BaseAdapter {

    private Context mContext;
    private List<LyfgDetailData> mDataList;

    public LyfgDetailAdapter(Context context) {
        mContext = context;
    }

    public void setContentData(List<LyfgDetailData> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        return (null != mDataList) ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_lyfg_detail_item, parent, false);

            holder = new ViewHolder();

            holder.hfnr = (TextView) convertView.findViewById(R.id.nr);
            holder.hfrq = (TextView) convertView.findViewById(R.id.rq);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // There is no bounds check here, so position must be below the list size; this holds when
        // positions stay within the count that getCount reports.
        holder.hfnr.setText(EncodeUtil.decode(mDataList.get(position).getHfnr()));
        // R.string.lyfg_hfrq receives the date as its format argument.
        holder.hfrq.setText(mContext.getString(R.string.lyfg_hfrq, mDataList.get(position).getHfrq()));
        return convertView;
    }

    class ViewHolder {

        TextView hfnr;
        TextView hfrq;
    }

    /**
     * Plain value holder. hfnr holds the reply text in the form EncodeUtil.decode expects, because
     * getView decodes it rather than showing it raw.
     */
    public static class LyfgDetailData {

        private String hfnr;
        private String hfrq;

        public String getHfnr() {
            return hfnr;
        }

        public void setHfnr(String hfnr) {
            this.hfnr = hfnr;
        }

        public String getHfrq() {
            return hfrq;
        }

        public void setHfrq(String hfrq) {
            this.hfrq = hfrq;
        }
    }

}
