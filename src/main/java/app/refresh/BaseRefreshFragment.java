/*
 * Drives a paged list screen: a SmartRefreshLayout wrapping a RecyclerView, with separate error
 * and no-data panels. Pull-to-refresh sets page to 1 and calls the subclass's loadData(false);
 * load-more calls loadData(true). The subclass reports back through handleResult, which updates
 * the shared items list and page, finishes the refresh or load-more state and switches which panel
 * is visible. An automatic refresh runs on each occurrence of the lifecycle event named by
 * getLoadTrigger, and only while the layout is idle. Every binding cast assumes binding holds the
 * BaseRefreshBinding that createBinding returns.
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
import androidx.savedstate.d_2;

import app.binding2.BaseRefreshBinding;
import app.home.NewsTabFragment;
import app.signature.BaseFragment;
import app.util.UiUtils;
import app.viewmodel.BaseViewModel;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanbenex.susong.sz.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshFragment<T extends BaseViewModel, D, CV extends ViewBinding>
        extends BaseFragment<T, ViewBinding> {
    public static final int FIRST_PAGE = 0;
    /**
     * Backing list for the adapter: refresh results replace it, load-more results are appended,
     * and an error or no-data refresh clears it.
     */
    public final List<D> items = new ArrayList<>();
    /**
     * Starts at 0. onRefresh sets it to 1 and each non-empty success adds 1, so after a refresh
     * and one load-more it is 3.
     */
    public int page;
    public final Adapter adapter = new Adapter();

    /**
     * Returning null adds no header; a non-null view is appended to the binding's container during
     * setupViews.
     */
    public View createHeaderView(ViewGroup parent) {
        return null;
    }

    public abstract void bindItem(BaseViewHolder<CV> holder, D item, int position);

    public abstract CV createItemBinding(ViewGroup parent);

    /**
     * Results are expected back through handleResult with the same loadMore flag; in this class,
     * that call is what finishes the refresh or load-more state.
     */
    public abstract void loadData(boolean loadMore);

    /**
     * Return "onStart", "onCreate" or "onResume" to pick when autoRefreshIfIdle runs; any other
     * string turns off the automatic refresh.
     */
    public String getLoadTrigger() {
        return "onStart";
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        View headerView = createHeaderView(((BaseRefreshBinding) binding).container);
        if (headerView != null) {
            ((BaseRefreshBinding) binding).container.addView(headerView);
        }
        ((BaseRefreshBinding) binding).llTop.setBackgroundResource(R.color.common_bg);
        ((BaseRefreshBinding) binding).refreshLayout.setBackgroundResource(R.color.common_bg);
        ((BaseRefreshBinding) binding).container.setBackgroundResource(R.color.common_bg);
        ((BaseRefreshBinding) binding).llBottom.setBackgroundResource(R.color.common_bg);
        ((BaseRefreshBinding) binding).llNoData.setBackgroundResource(R.color.common_bg);
        ((BaseRefreshBinding) binding).llError.setBackgroundResource(R.color.common_bg);
        SmartRefreshLayout refreshLayout = ((BaseRefreshBinding) binding).refreshLayout;
        refreshLayout.setEnableAutoLoadMore(true);
        // NewsTabFragment screens never get load-more; handleResult repeats this check because the
        // no-data and error paths turn load-more off.
        refreshLayout.setEnableLoadMore(!(this instanceof NewsTabFragment));
        ((BaseRefreshBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
        ((BaseRefreshBinding) binding).recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewInflated() {
        ((BaseRefreshBinding) binding).refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout result) {
                loadData(true);
            }

            @Override
            public void onRefresh(RefreshLayout result) {
                // Reset before loadData so every refresh restarts paging; a successful
                // handleResult then raises it to 2.
                BaseRefreshFragment.this.page = 1;
                loadData(false);
            }
        });
        ((BaseRefreshBinding) binding).tvErrorReload.setOnClickListener(new ToggleClickListener(this, 0));
        ((BaseRefreshBinding) binding).tvNoDataReload.setOnClickListener(new ToggleClickListener(this, 1));
        // With "onCreate" the automatic refresh runs once the view is inflated, instead of on each
        // start or resume.
        if ("onCreate".equals(getLoadTrigger())) {
            autoRefreshIfIdle();
        }
    }

    public void autoRefreshIfIdle() {
        // Only an idle layout is refreshed, so repeated lifecycle calls do not restart a refresh
        // or load-more already running. The panels are reset first so the list is visible while
        // autoRefresh drives the listener's onRefresh.
        if (((BaseRefreshBinding) binding).refreshLayout.getState() == RefreshState.None) {
            ((BaseRefreshBinding) binding).llError.setVisibility(View.GONE);
            ((BaseRefreshBinding) binding).llNoData.setVisibility(View.GONE);
            ((BaseRefreshBinding) binding).refreshLayout.setVisibility(View.VISIBLE);
            ((BaseRefreshBinding) binding).refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if ("onResume".equals(getLoadTrigger())) {
            autoRefreshIfIdle();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if ("onStart".equals(getLoadTrigger())) {
            autoRefreshIfIdle();
        }
    }

    public void handleResult(boolean isLoadMore, List<D> dataList, String status, String msg) {
        // Four outcomes: success with rows; success with null or empty rows, which is no-data
        // without a message; "nodata", which is no-data with msg; and any other status, which is a
        // failure.
        if ("success".equals(status)) {
            if (dataList != null && !dataList.isEmpty()) {
                final SmartRefreshLayout refreshLayout = ((BaseRefreshBinding) binding).refreshLayout;
                if (isLoadMore) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    // A successful refresh re-enables load-more, which earlier no-data or error
                    // results switched off.
                    refreshLayout.setEnableLoadMore(!(this instanceof NewsTabFragment));
                    ((BaseRefreshBinding) binding).refreshLayout.finishRefresh(true);
                }
                if (!isLoadMore) {
                    items.clear();
                }
                items.addAll(dataList);
                // page rises only when rows arrive; empty or failed loads leave it unchanged.
                page++;
                adapter.notifyDataSetChanged();
                // After a refresh the list jumps back to the first row; appended pages keep the
                // scroll position.
                if (!isLoadMore) {
                    ((BaseRefreshBinding) binding).recyclerView.scrollToPosition(0);
                }
                ((BaseRefreshBinding) binding).llError.setVisibility(View.GONE);
                ((BaseRefreshBinding) binding).llNoData.setVisibility(View.GONE);
                ((BaseRefreshBinding) binding).refreshLayout.setVisibility(View.VISIBLE);
            } else {
                showNoData(isLoadMore, null);
            }
        } else {
            if ("nodata".equals(status)) {
                showNoData(isLoadMore, msg);
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    UiUtils.showToast(msg);
                }
                // A failed load-more keeps the existing rows and leaves load-more enabled; a
                // failed refresh clears the list and shows only the error panel.
                if (isLoadMore) {
                    ((BaseRefreshBinding) binding).refreshLayout.finishLoadMore(false);
                } else {
                    ((BaseRefreshBinding) binding).refreshLayout.setEnableLoadMore(false);
                    items.clear();
                    adapter.notifyDataSetChanged();
                    ((BaseRefreshBinding) binding).refreshLayout.finishRefresh(false);
                    ((BaseRefreshBinding) binding).llError.setVisibility(View.VISIBLE);
                    ((BaseRefreshBinding) binding).llNoData.setVisibility(View.GONE);
                    ((BaseRefreshBinding) binding).refreshLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        // Each required view is looked up in turn and id tracks the current one, so a null lookup
        // falls through to the exception that names the first missing view. For example, a layout
        // without tv_err_tip reports that ID.
        View root = inflater.inflate(R.layout.fragment_base_refresh, null, false);
        int id = R.id.iv_err_img;
        ImageView ivErrImg = (ImageView) d_2.d(root, id);
        if (ivErrImg != null) {
            id = R.id.iv_no_data_img;
            ImageView ivNoDataImg = (ImageView) d_2.d(root, id);
            if (ivNoDataImg != null) {
                id = R.id.ll_bottom;
                LinearLayout llBottom = (LinearLayout) d_2.d(root, id);
                if (llBottom != null) {
                    id = R.id.ll_error;
                    LinearLayout llError = (LinearLayout) d_2.d(root, id);
                    if (llError != null) {
                        id = R.id.ll_no_data;
                        LinearLayout llNoData = (LinearLayout) d_2.d(root, id);
                        if (llNoData != null) {
                            // The root is passed twice to BaseRefreshBinding, as the root and as
                            // one of its LinearLayout slots, so the layout's root must be a
                            // LinearLayout.
                            LinearLayout llRoot = (LinearLayout) root;
                            id = R.id.ll_top;
                            LinearLayout llTop = (LinearLayout) d_2.d(root, id);
                            if (llTop != null) {
                                id = R.id.recyclerView;
                                RecyclerView recyclerView = (RecyclerView) d_2.d(root, id);
                                if (recyclerView != null) {
                                    id = R.id.refresh_view;
                                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) d_2.d(root, id);
                                    if (refreshLayout != null) {
                                        id = R.id.tv_err_tip;
                                        TextView tvErrTip = (TextView) d_2.d(root, id);
                                        if (tvErrTip != null) {
                                            id = R.id.tv_error_reload;
                                            TextView tvErrorReload = (TextView) d_2.d(root, id);
                                            if (tvErrorReload != null) {
                                                id = R.id.tv_no_data_reload;
                                                TextView tvNoDataReload = (TextView) d_2.d(root, id);
                                                if (tvNoDataReload != null) {
                                                    id = R.id.tv_no_data_tip;
                                                    TextView tvNoDataTip = (TextView) d_2.d(root, id);
                                                    if (tvNoDataTip != null) {
                                                        return new BaseRefreshBinding(llRoot, ivErrImg, ivNoDataImg, llBottom, llError, llNoData, llRoot, llTop, recyclerView, refreshLayout, tvErrTip, tvErrorReload, tvNoDataReload, tvNoDataTip);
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
        // id still holds the ID whose lookup returned null, because it is set just before each
        // lookup.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Reads the fragment's items list directly, so each change to items must be followed by a
     * notify call, as handleResult and showNoData do.
     */
    public class Adapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BaseViewHolder<CV> cv = (BaseViewHolder<CV>) holder;
            D item = items.get(position);
            bindItem(cv, item, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row gets a holder wrapping a new binding from createItemBinding.
            return new BaseViewHolder<>(createItemBinding(parent));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void showNoData(boolean isLoadMore, String msg) {
        // For load-more with a message, two toasts follow: msg and then the no-more-data tip.
        if (isLoadMore && !TextUtils.isEmpty(msg)) {
            UiUtils.showToast(msg);
        }
        ((BaseRefreshBinding) binding).refreshLayout.setEnableLoadMore(false);
        if (isLoadMore) {
            ((BaseRefreshBinding) binding).refreshLayout.finishLoadMoreWithNoMoreData();
            UiUtils.showToast(getString(R.string.tip_no_more_data));
        } else {
            items.clear();
            adapter.notifyDataSetChanged();
            ((BaseRefreshBinding) binding).refreshLayout.finishRefresh(true);
            if (!TextUtils.isEmpty(msg)) {
                UiUtils.showToast(msg);
            }
            ((BaseRefreshBinding) binding).llNoData.setVisibility(View.VISIBLE);
            ((BaseRefreshBinding) binding).llError.setVisibility(View.GONE);
            ((BaseRefreshBinding) binding).refreshLayout.setVisibility(View.GONE);
        }
    }
}
