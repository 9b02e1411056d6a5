/*
 * Shows a pull-to-refresh list of ListItemBean entries whose look depends on the "dm" code passed
 * in the launching Intent. initView reads the "dm" and "dmName" extras and binds the views.
 * initData attaches the adapter and the pull-down and pull-up listeners, then starts an automatic
 * refresh. initListener wires item clicks unless the code is SSFW_123. The adapter draws whatever
 * is in items, and its row layout, second line and fallback image are all chosen by comparing
 * dmCode against fixed codes.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.commonview.pulltorefresh.listview.PullRefreshListener;
import com.lanbenex.commonview.pulltorefresh.listview.PullableListView;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.susong.root.view.CircleTransform;
import com.lanbenex.susong.sz.R;
import core.app.news.list.data.remote.model.ListItemBean;
import core.app.ui.load.LoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 广场服务列表，按传入的 dm 显示对应类型
 */
public class GuangchangGyfwListActivity extends BaseActivity {
    PullToRefreshLayout refreshLayout;
    private PullableListView listView;
    GuangchangGyfwItemAdapter adapter;
    /**
     * Backing list shared with the adapter; it starts empty, so getCount returns 0 until entries
     * are added.
     */
    List<ListItemBean> items = new ArrayList<>();
    int pageIndex = 0;
    String dmName = "";
    /**
     * Both start empty but are overwritten by getStringExtra in initView, so they become null when
     * the Intent lacks the extra; the checks are written as constant.equals(dmCode), so a null
     * code simply matches nothing.
     */
    String dmCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gc_gyfw;
    }

    @Override
    protected void initData() {

        // Uses listView, which is only assigned in initView, so initView must run before this
        // method.
        adapter = new GuangchangGyfwItemAdapter();
        listView.setAdapter(adapter);

        refreshListener = new GyfwPullDownListener(this,context);
        loadMoreListener = new GyfwPullUpListener(this,context);
        refreshLayout.setOnRefreshListener(new PullRefreshListener(refreshListener, loadMoreListener));

        // Runs after both listeners are registered; refresh does nothing while refreshLayout is
        // still null.
        refresh();

    }

    /**
     * dmCode is set in initView, so this check depends on initView having already run.
     */
    @Override
    protected void initListener() {
        // 公众号列表不设置点击
        if ("SSFW_123".equals(dmCode))
            return;
        listView.setOnItemClickListener(new GyfwItemClickListener(this));
    }

    public void refresh() {
        if (refreshLayout != null)
            refreshLayout.autoRefresh();
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new GyfwHandler(this);

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(new GyfwBackListener(this));
        TextView tv = findViewById(R.id.title);
        dmCode = getIntent().getStringExtra("dm");
        dmName = getIntent().getStringExtra("dmName");

        // A missing "dmName" shows up in the title as the text "null", since Java string
        // concatenation converts a null reference that way.
        tv.setText("法院" + dmName + "列表");

        listView = findViewById(R.id.lv_gc_gyfw);
        refreshLayout = findViewById(R.id.refresh_view);
    }

    private LoadListener refreshListener;
    private LoadListener loadMoreListener;

    class GuangchangGyfwItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items == null ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GuangchangGyfwItemAdapter.GuangchangGyfwViewHolder holder;
            if (convertView == null) {
                holder = new GuangchangGyfwItemAdapter.GuangchangGyfwViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_guangchang_gyfw, null);
                holder.nameView = convertView.findViewById(R.id.tv_gyfw_name);
                holder.codeView = convertView.findViewById(R.id.tv_gyfw_code);
                holder.imageView = convertView.findViewById(R.id.iv_gyfw_pic);
                holder.bottomView = convertView.findViewById(R.id.bottom);
                convertView.setTag(holder);
            } else {
                holder = (GuangchangGyfwItemAdapter.GuangchangGyfwViewHolder) convertView.getTag();
            }
            // Hides the divider on the last row only; the else branch restores it because a
            // recycled row may have had it hidden.
            if (position == items.size() - 1) {
                holder.bottomView.setVisibility(View.GONE);
            } else {
                holder.bottomView.setVisibility(View.VISIBLE);
            }
            holder.nameView.setText(items.get(position).getTitle());
            // For codes other than SSFW_123 the second line is hidden and the name is centred
            // vertically; both changes stay on recycled rows, which matches because dmCode is the
            // same for the whole list.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.nameView.getLayoutParams();
            if ("SSFW_123".equals(dmCode)) {
                holder.codeView.setText("公众号：" + items.get(position).getAccountName());
            } else {
                holder.codeView.setVisibility(View.GONE);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }
            holder.nameView.setLayoutParams(layoutParams);

            if (TextUtils.isEmpty(items.get(position).getImageUrl())){
                // Cancelling any Glide load still pending on a recycled row keeps a previous
                // item's remote image from replacing the local placeholder set below.
                Glide.with(context).clear(holder.imageView);
                if ("SSFW_116".equals(dmCode)) {
                    holder.imageView.setImageResource(R.mipmap.bg_faixan_wb);
                }else if ("SSFW_117".equals(dmCode)){
                    holder.imageView.setImageResource(R.mipmap.bg_faixan_wz);
                }else if ("SSFW_123".equals(dmCode)) {
                    holder.imageView.setImageResource(R.mipmap.bg_faixan_wx);
                }else {
                    // Other codes with no image URL get an empty image and return at once, giving
                    // the same row as the final return.
                    holder.imageView.setImageDrawable(null);
                    return convertView;
                }
            } else {
                RequestOptions options = new RequestOptions().transform(new CircleTransform(context, 2));
                Glide.with(context).load(items.get(position).getImageUrl()).apply(options).into(holder.imageView);
            }

            return convertView;
        }

        class GuangchangGyfwViewHolder {
            TextView nameView;
            TextView codeView;
            ImageView imageView;

            View bottomView;
        }
    }

}
