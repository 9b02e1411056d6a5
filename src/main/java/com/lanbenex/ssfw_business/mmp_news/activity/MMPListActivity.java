/*
 * List screen built on BaseListActivity for ListItemBean rows. Intent extras are read when the
 * base class asks for the title. Loading runs FetchNewsTask on a new thread, and each row shows a
 * title, an optional time and an optional Glide image. Tapping a row opens CommonWebViewActivity
 * with that row's URL.
 */
package com.lanbenex.ssfw_business.mmp_news.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import core.app.news.list.data.remote.model.ListItemBean;
import base.core.res.ColorIds;
import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;

import com.bumptech.glide.Glide;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;
import com.lanbenex.ssfw_commonlib.activity.CommonWebViewActivity;

public class MMPListActivity extends BaseListActivity<ListItemBean> {

    Handler handler = new Handler();

    String dm;

    /**
     * Set only in getTitleText, so getView depends on that method having run before rows are
     * drawn.
     */
    private boolean showSj;

    private String title;

    @Override
    protected int getRootBackgroundColor() {
        // The extra defaults to true, so when it is absent the root is white; only an explicit
        // false falls back to the base colour.
        if (getIntent().getBooleanExtra("isRootWhite", true))
            return ColorIds.white;
        else
            return super.getRootBackgroundColor();
    }

    @Override
    protected String getTitleText() {
        // Besides giving the title, this call fills showSj, dm and title from the intent;
        // onItemClick later reuses title.
        showSj = getIntent().getBooleanExtra("isMMPShowSj", true);
        dm = getIntent().getStringExtra("dm");
        title = getIntent().getStringExtra("title");
        return title == null ? "" : title;
    }

    @Override
    protected String getPageMode() {
        return "type_position_add_num";
    }

    /**
     * Each call starts a fresh thread with this activity and the refresh flag and returns at once,
     * so loading never blocks the caller's thread.
     */
    @Override
    protected void loadData(boolean isRefresh) {
        // 新闻列表
        new Thread(new FetchNewsTask(this, isRefresh)).start();

    }

    @Override
    protected View getView(int position, View view, ViewGroup arg2) {
        // Uses the view-holder pattern: views are looked up once per inflated row, and later calls
        // reuse them through the tag.
        ViewHolder vh;
        if (view == null) {
            vh = new ViewHolder();
            // Inflated with a null parent, so the root's layout params from the XML are not
            // applied.
            view = LayoutInflater.from(context).inflate(LayoutIds.item_tpxw, null);

            vh.title = (TextView) view.findViewById(ViewIds.tv_item_tpxw_title);
            vh.time = (TextView) view.findViewById(ViewIds.tv_item_tpxw_sj);
            vh.image = (ImageView) view.findViewById(ViewIds.iv_item_tpxw);
            vh.divider = view.findViewById(ViewIds.top);

            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        vh.image.setVisibility(View.GONE);

        // Only the first row shows the top divider; later rows hide it, because recycled views may
        // carry either state.
        if (position == 0) {
            vh.divider.setVisibility(View.VISIBLE);
        } else {
            vh.divider.setVisibility(View.GONE);
        }

        vh.title.setText(dataList.get(position).getTitle());
        // showSj defaults to true, so times show unless the intent passes false.
        if (showSj) {
            vh.time.setVisibility(View.VISIBLE);
            vh.time.setText(dataList.get(position).getTime());
        } else {
            vh.time.setVisibility(View.GONE);
        }

        // Null or empty image URLs hide the image, so a recycled row never keeps a picture from an
        // earlier position.
        if (TextUtils.isEmpty(dataList.get(position).getImageUrl())) {
            vh.image.setVisibility(View.GONE);
        } else {
            vh.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(dataList.get(position).getImageUrl()).into(vh.image);
        }

        return view;
    }

    /**
     * Static so holders keep no reference to the activity.
     */
    static class ViewHolder {
        TextView title;
        TextView time;
        ImageView image;
        View divider;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id, ListItemBean data) {
        super.onItemClick(parent, view, position, id, data);
        // The web page gets the row's URL but the list's title, not the item title.
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", dataList.get(position).getUrl());
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    protected String getLoadTiming() {
        return "onCreate";
    }

}
