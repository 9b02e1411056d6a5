/*
 * Base screen for paged lists with pull-to-refresh and load-more. A reload starts in autoRefresh,
 * or when the user pulls or scrolls the list. It then calls onRefresh or onLoadMore, which call
 * the subclass's requestData. The subclass hands its reply back through loadData, which fills
 * items, advances pageNo and switches between the list, the no-data panel and the error panel.
 * Subclasses supply the title, the item views and the binding of items, and may add header and
 * footer views and choose the lifecycle step that triggers loading.
 */
package app.refresh;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanbenex.ssfw.root.activity.business.SdDzSelectActivity;
import com.lanbenex.susong.sz.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.binding2.ActivityBinding;
import app.binding2.TopBarBinding;
import app.util.UiUtils;
import app.signature.BaseActivity;
import app.viewmodel.BaseViewModel;
import androidx.viewbinding.ViewBinding;

/**
 * T is the view model type, D the item type and CV the per-item view binding. Every method casts
 * binding to ActivityBinding, so createBinding must keep returning that type.
 */
public abstract class BaseRefreshActivity<T extends BaseViewModel, D, CV extends ViewBinding> extends BaseActivity<T, ViewBinding> {

    /**
     * 当前页码
     */
    public int pageNo;

    /**
     * 列表数据集合
     */
    public final List<D> items = new ArrayList<>();

    /**
     * 列表适配器
     */
    public final ItemAdapter adapter = new ItemAdapter();

    /**
     * Points at the top bar's funText. It is assigned in initViews and stays null before that.
     */
    public TextView tipView;

    /**
     * 处理请求结果，isLoadMore 为 true 时表示加载更多
     */
    public void loadData(boolean isLoadMore, List<? extends D> list, String result, String msg) {

        // The result string chooses one of three paths: "success", "nodata", or any other value,
        // which is treated as an error.
        if ("success".equals(result)) {
            // A "success" reply with a null or empty list is handled like no data, but without a
            // message.
            if (list != null && !list.isEmpty()) {
                SmartRefreshLayout refreshLayout = ((ActivityBinding)binding).refreshView;
                // Load-more only closes the footer. A refresh re-enables load-more from
                // isRefreshEnabled, since an earlier empty or error result may have turned it off.
                if (isLoadMore) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(isRefreshEnabled());
                    ((ActivityBinding)binding).refreshView.finishRefresh(true);
                }

                // A refresh replaces the list, while load-more appends to it.
                if (!isLoadMore) {
                    items.clear();
                }

                items.addAll(list);
                // pageNo grows by one per non-empty page. For example, onRefresh sets it to 1, a
                // successful first page makes it 2, and a later load-more that succeeds makes it
                // 3. Failed or empty replies leave it unchanged.
                ++pageNo;
                adapter.notifyDataSetChanged();
                // Only a refresh jumps back to the top, so load-more keeps the user's scroll
                // position.
                if (!isLoadMore) {
                    ((ActivityBinding)binding).recyclerView.scrollToPosition(0);
                }

                ((ActivityBinding)binding).llError.setVisibility(View.GONE);
                ((ActivityBinding)binding).llNoData.setVisibility(View.GONE);
                ((ActivityBinding)binding).refreshView.setVisibility(View.VISIBLE);
            } else {
                // Passes null so that no message toast is shown for a list that is empty but
                // otherwise successful.
                handleEmpty(isLoadMore, null);
            }
        } else if ("nodata".equals(result)) {
                // For "nodata", msg is passed on and may be shown as a toast.
                handleEmpty(isLoadMore, msg);
        } else {

            // The error message is shown whenever it is not empty, for both refresh and load-more.
            if (!TextUtils.isEmpty(msg)) {
                UiUtils.showToast(msg);
            }

            // A failed load-more keeps the items already loaded and only marks the footer as
            // failed. A failed refresh disables load-more, clears the list and shows the error
            // panel.
            if (isLoadMore) {
                ((ActivityBinding)binding).refreshView.finishLoadMore(false);
            } else {
                ((ActivityBinding)binding).refreshView.setEnableLoadMore(false);
                items.clear();
                adapter.notifyDataSetChanged();
                ((ActivityBinding)binding).refreshView.finishRefresh(false);
                ((ActivityBinding)binding).llError.setVisibility(View.VISIBLE);
                ((ActivityBinding)binding).llNoData.setVisibility(View.GONE);
                ((ActivityBinding)binding).refreshView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching. The activity sets the returned root as
        // its content.
        View root = layoutInflater.inflate(R.layout.activity_base_refresh, null, false);
        // id is updated before each lookup, so when a lookup fails it still names the view that
        // was not found.
        int id = R.id.iv_err_img;
        ImageView ivErrImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (ivErrImg != null) {
            id = R.id.iv_no_data_img;
            ImageView ivNoDataImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (ivNoDataImg != null) {
                id = R.id.ll_bottom;
                LinearLayout llBottom = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (llBottom != null) {
                    id = R.id.ll_error;
                    LinearLayout llError = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (llError != null) {
                        id = R.id.ll_no_data;

                        LinearLayout llNoData = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if (llNoData != null) {
                            // The root view itself is cast to LinearLayout and passed to
                            // ActivityBinding in two positions.
                            LinearLayout rootLayout = (LinearLayout) root;
                            id = R.id.ll_top;

                            LinearLayout llTop = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                            if (llTop != null) {
                                id = R.id.recyclerView;

                                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                if (recyclerView != null) {
                                    id = R.id.refresh_view;

                                    SmartRefreshLayout refreshView = (SmartRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                    if (refreshView != null) {
                                        id = R.id.tv_err_tip;

                                        TextView tvErrTip = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                        if (tvErrTip != null) {
                                            id = R.id.tv_error_reload;

                                            TextView tvErrorReload = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                            if (tvErrorReload != null) {
                                                id = R.id.tv_no_data_reload;

                                                TextView tvNoDataReload = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                                if (tvNoDataReload != null) {
                                                    id = R.id.tv_no_data_tip;

                                                    TextView tvNoDataTip = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                                    if (tvNoDataTip != null) {
                                                        return new ActivityBinding(rootLayout, ivErrImg, ivNoDataImg, llBottom, llError, llNoData, rootLayout, llTop, recyclerView, refreshView, tvErrTip, tvErrorReload, tvNoDataReload, tvNoDataTip);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This line is reached only when some lookup returned null. The resource name of that id
        // goes into the exception.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void handleEmpty(boolean isLoadMore, String message) {

        // On load-more, a non-empty message is shown first, followed by the tip_no_more_data
        // toast, so two toasts can appear.
        if (isLoadMore && !TextUtils.isEmpty(message)) {
            UiUtils.showToast(message);
        }

        ((ActivityBinding)binding).refreshView.setEnableLoadMore(false);
        if (isLoadMore) {
            ((ActivityBinding)binding).refreshView.finishLoadMoreWithNoMoreData();
            UiUtils.showToast(this.getString(R.string.tip_no_more_data));
        } else {
            items.clear();
            adapter.notifyDataSetChanged();
            ((ActivityBinding)binding).refreshView.finishRefresh(true);
            // On refresh, the message toast comes after finishRefresh(true). The refresh ends in a
            // success state even though there is nothing to show.
            if (!TextUtils.isEmpty(message)) {
                UiUtils.showToast(message);
            }

            ((ActivityBinding)binding).llNoData.setVisibility(View.VISIBLE);
            ((ActivityBinding)binding).llError.setVisibility(View.GONE);
            ((ActivityBinding)binding).refreshView.setVisibility(View.GONE);
        }

    }

    /**
     * 请求数据（子类实现）
     */
    public abstract void requestData(boolean isLoadMore);

    /**
     * 是否启用（默认除 SdDzSelectActivity 外均启用，子类可以重写）
     */
    public boolean isRefreshEnabled() {
        // The value feeds only setEnableLoadMore, both at setup and after each successful refresh.
        // Pull-to-refresh is not switched by it. SdDzSelectActivity is the one subclass that
        // returns false by default.
        return !(this instanceof SdDzSelectActivity);
    }

    /**
     * 创建头布局（默认无头布局）
     */
    public View createHeaderView(ViewGroup parent) {
        // Returning null adds nothing to llTop.
        return null;
    }

    /**
     * 创建尾布局（默认无尾布局）
     */
    public View createFooterView(ViewGroup parent) {
        // Returning null adds nothing to llBottom.
        return null;
    }

    /**
     * 创建列表项的视图绑定（子类实现）
     */
    public abstract CV createItemView(ViewGroup parent);

    /**
     * 绑定数据到列表项（子类实现）
     */
    public abstract void bindItem(BaseViewHolder<CV> holder, D item, int position);

    /**
     * 初始化页面
     */
    @Override
    public void initViews(Bundle savedInstanceState) {

        // Header and footer views go into llTop and llBottom outside the RecyclerView, so adapter
        // positions map directly onto items.
        UiUtils.setStatusBarDark(this.activity, true);
        TopBarBinding topBarBinding = TopBarBinding.bind(((ActivityBinding)binding).topBar);
        TextView titleView = topBarBinding.titleText;
        titleView.setText(getPageTitle());
        // Mode 2 reaches the default branch of BaseRefreshClickListener, which finishes the
        // activity.
        topBarBinding.backButton.setOnClickListener(new BaseRefreshClickListener(this, 2));

        tipView = topBarBinding.funText;

        // 初始化头部布局
        View headerView = createHeaderView(((ActivityBinding)binding).llTop);
        // A header is added only if the subclass returns one.
        if (headerView != null) {
            ((ActivityBinding)binding).llTop.addView(headerView);
        }

        // 初始化尾部布局
        View footerView = createFooterView(((ActivityBinding)binding).llBottom);
        // A footer is added only if the subclass returns one.
        if (footerView != null) {
            ((ActivityBinding)binding).llBottom.addView(footerView);
        }

        ((ActivityBinding)binding).root.setBackgroundResource(R.color.common_bg);
        ((ActivityBinding)binding).refreshView.setBackgroundResource(R.color.common_bg);
        ((ActivityBinding)binding).llTop.setBackgroundResource(R.color.common_bg);
        ((ActivityBinding)binding).llBottom.setBackgroundResource(R.color.common_bg);
        ((ActivityBinding)binding).llNoData.setBackgroundResource(R.color.common_bg);
        ((ActivityBinding)binding).llError.setBackgroundResource(R.color.common_bg);

        ((ActivityBinding)binding).refreshView.setEnableAutoLoadMore(true);
        ((ActivityBinding)binding).refreshView.setEnableLoadMore(isRefreshEnabled());

        // 设置列表属性
        ((ActivityBinding)binding).recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        ((ActivityBinding)binding).recyclerView.setAdapter(adapter);
    }

    /**
     * 绑定事件监听
     */
    @Override
    public void onViewsReady() {

        ((ActivityBinding)binding).refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener(){

            // Load-more leaves pageNo as it is. It was already advanced by the last successful
            // page.
            @Override
            public void onLoadMore(RefreshLayout p0) {
                BaseRefreshActivity.this.requestData(true);
            }

            @Override
            public void onRefresh(RefreshLayout p0) {

                // pageNo is reset before requestData, so the subclass sees page 1 during the
                // request.
                BaseRefreshActivity.this.pageNo = 1;
                BaseRefreshActivity.this.requestData(false);

            }
        });

        ((ActivityBinding)binding).tvErrorReload.setOnClickListener(new BaseRefreshClickListener(this, 0));
        ((ActivityBinding)binding).tvNoDataReload.setOnClickListener(new BaseRefreshClickListener(this, 1));

        // 加载数据
        String loadTrigger = getLoadTrigger();
        // Each of the three hooks compares getLoadTrigger with its own name, so at most one of
        // them starts loading. An unknown value means no automatic load.
        if (Objects.equals("onCreate", loadTrigger)) {
            // With the "onCreate" trigger, the first load happens once, after the listeners are
            // set.
            autoRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 加载数据
        String loadTrigger = getLoadTrigger();
        // This is the default trigger. onStart runs again each time the screen comes back into
        // view, so the list reloads each time.
        if (Objects.equals("onStart", loadTrigger)) {
            autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 加载数据
        String loadTrigger = getLoadTrigger();
        // onResume also runs after dialogs and other windows close, so this trigger reloads most
        // often.
        if (Objects.equals("onResume", loadTrigger)) {
            autoRefresh();
        }
    }

    /**
     * 加载数据的生命周期
     */
    public String getLoadTrigger() {
        // 默认在 onStart 中加载数据
        return "onStart";
    }

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // Runs only when the layout is idle, so a second trigger during a running refresh or
        // load-more is ignored. The panels are reset first so that the refresh layout is visible
        // while it starts its refresh, which leads to onRefresh.
        if (((ActivityBinding)binding).refreshView.getState() == RefreshState.None) {
            ((ActivityBinding)binding).llError.setVisibility(View.GONE);
            ((ActivityBinding)binding).llNoData.setVisibility(View.GONE);
            ((ActivityBinding)binding).refreshView.setVisibility(View.VISIBLE);
            ((ActivityBinding)binding).refreshView.autoRefresh();
        }
    }

    /**
     * 列表适配器
     */
    public class ItemAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is ignored, so every row uses the single item binding from createItemView.
            return new BaseViewHolder<>(createItemView(parent));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // position indexes items directly, because the adapter has no header or footer rows.
            D item = items.get(position);
            // Holders here come only from onCreateViewHolder above, so each one is a
            // BaseViewHolder wrapping a CV.
            bindItem((BaseViewHolder<CV>) holder, item, position);
        }

        @Override
        public int getItemCount() {
            // The row count follows items, so items must not change without a notify call.
            return items.size();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyDataChanged() {
        // For subclasses that edit items themselves. An empty list shows the no-data panel without
        // notifying the adapter. A non-empty list shows the list and rebinds all rows.
        if (items.isEmpty()) {
            ((ActivityBinding)binding).llNoData.setVisibility(View.VISIBLE);
            ((ActivityBinding)binding).llError.setVisibility(View.GONE);
            ((ActivityBinding)binding).refreshView.setVisibility(View.GONE);
        } else {
            ((ActivityBinding)binding).llNoData.setVisibility(View.GONE);
            ((ActivityBinding)binding).llError.setVisibility(View.GONE);
            ((ActivityBinding)binding).refreshView.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取页面标题（子类实现）
     */
    public abstract String getPageTitle();
}
