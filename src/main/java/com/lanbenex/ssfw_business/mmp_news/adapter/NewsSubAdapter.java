/*
 * Shows a list of news items in a RecyclerView, each row with a title and a query date, and opens
 * NewDetailActivity for a tapped item, passing that item under the "data" extra. The list comes in
 * through setData, and the context used to start the activity is taken from the first parent seen
 * in onCreateViewHolder.
 */
package com.lanbenex.ssfw_business.mmp_news.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.mmp_news.activity.NewDetailActivity;
import com.lanbenex.ssfw_business.mmp_news.bean.NewsResponse;

import java.util.List;

public class NewsSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference only, and setData does not notify, so the caller must call
     * notifyDataSetChanged after replacing it.
     */
    private List<NewsResponse.Item> mDataList;
    private Context mContext;

    public void setData(List<NewsResponse.Item> data) {
        mDataList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent's context is kept; it is what the click listener uses to start the
        // detail activity.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_sub,
                parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewsResponse.Item item = mDataList.get(position);
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        contentViewHolder.titleTv.setText(item.getContent_title());
        contentViewHolder.dateTv.setText(item.getQueryDate());
        // The listener is replaced on every bind, so a recycled row always opens the item it
        // currently shows rather than the one it was first bound to.
        contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewDetailActivity.class);
                intent.putExtra("data", item);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setData is called.
        return mDataList != null ? mDataList.size() : 0;
    }

    private static class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv;

        TextView dateTv;

        public ContentViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.newsTitleTv);
            dateTv = itemView.findViewById(R.id.newsDateTv);
        }
    }
}
