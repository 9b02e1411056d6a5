/*
 * Shows one day's items in a RecyclerView, colouring and labelling each row by its fwlx code and
 * sending a tap to a detail screen chosen by the same code. setData only stores the date and list
 * and does not call notifyDataSetChanged, so the caller must refresh the adapter afterwards. The
 * stored date is passed on only when a type "1" row is opened, and that screen is started for a
 * result on the host Activity with request code 20.
 */
package com.lanbenex.ssfw_business.wdsx.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.wdsx.bean.WdsxListBean;

import java.util.List;

public class WdsxCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as an Activity rather than a plain Context because startActivityForResult is called on
     * it.
     */
    private Activity mContext;
    private String mDate;
    private List<WdsxListBean.Item> mDataList;

    public WdsxCalendarAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list reference as given, not a copy; a null list makes getItemCount
     * return 0 and nothing is bound.
     */
    public void setData(String date, List<WdsxListBean.Item> datas){
        mDate = date;
        mDataList = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ContentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_wdsx_calendar, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ContentViewHolder.
        ContentViewHolder holder1 = (ContentViewHolder) holder;
        final WdsxListBean.Item item = mDataList.get(position);
        // Any fwlx other than "1" to "3" keeps color 0, which is fully transparent, and clears
        // the label, arrow and click listener left by a recycled row.
        int color = 0;
        if ("1".equals(item.getFwlx())) {
            color = mContext.getResources().getColor(R.color.sx_increment_color);
            holder1.nameTv.setText(R.string.increment_sx);
            holder1.rightImg.setVisibility(View.VISIBLE);
        } else if ("2".equals(item.getFwlx())) {
            color = mContext.getResources().getColor(R.color.sx_service_color);
            holder1.nameTv.setText(R.string.service_sx);
            holder1.rightImg.setVisibility(View.VISIBLE);
        } else if ("3".equals(item.getFwlx())) {
            color = mContext.getResources().getColor(R.color.sx_kt_ct_color);
            holder1.nameTv.setText(R.string.kt_sx);
            holder1.rightImg.setVisibility(View.VISIBLE);
        } else {
            holder1.nameTv.setText("");
            holder1.rightImg.setVisibility(View.GONE);
        }
        ((GradientDrawable) holder1.flagView.getBackground().mutate()).setColor(color);

        // Time and label take the flag's colour, so for an unknown fwlx the time text is drawn
        // transparent as well.
        holder1.timeTv.setTextColor(color);
        holder1.nameTv.setTextColor(color);

        // A null or empty start time shows the all-day string instead.
        if (!TextUtils.isEmpty(item.getKssj())) {
            holder1.timeTv.setText(item.getKssj());
        } else {
            holder1.timeTv.setText(R.string.calendar_all_day);
        }
        holder1.nrTv.setText(item.getSqnr());

        // A listener is set or cleared on every bind because a recycled row keeps the listener of
        // the item it showed before.
        if ("1".equals(item.getFwlx())){
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WdsxGrsxAddXqActivity.class);
                    // type 2, the whole item and the list's date go to the detail screen; the item
                    // must be a type putExtra accepts.
                    intent.putExtra("type", 2);
                    intent.putExtra("data", item);
                    intent.putExtra("date", mDate);
                    // Request code 20 lets the host Activity pick out this screen's result in
                    // onActivityResult.
                    mContext.startActivityForResult(intent, 20);
                }
            });
        } else if ("2".equals(item.getFwlx())){
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WdsxFwsxXqActivity.class);
                    // Service items are looked up by fwbh alone.
                    intent.putExtra("fwbh", item.getFwbh());
                    mContext.startActivity(intent);
                }
            });
        } else if ("3".equals(item.getFwlx())){
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WdsxKtsxXqActivity.class);
                    // This type is identified by the pair lsh and xh.
                    intent.putExtra("lsh", item.getLsh());
                    intent.putExtra("xh", item.getXh());
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder1.itemView.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        if (null != mDataList){
            return mDataList.size();
        }
        return 0;
    }

    /**
     * Looks up the row's views once at creation so binding does not search the view tree again.
     */
    private static class ContentViewHolder extends RecyclerView.ViewHolder {
        View flagView;
        TextView timeTv;
        TextView nameTv;
        TextView nrTv;
        ImageView rightImg;

        public ContentViewHolder(View view) {
            super(view);
            flagView = view.findViewById(R.id.flag);
            timeTv = (TextView) view.findViewById(R.id.timeTv);
            nameTv = (TextView) view.findViewById(R.id.sxNameTv);
            nrTv = (TextView) view.findViewById(R.id.sxNrTv);
            rightImg = (ImageView) view.findViewById(R.id.rightImg);
        }
    }
}
