/*
 * Shows a news list with three tabs keyed "1", "2" and "3", built on a refreshable list base
 * class. The header from createHeaderView wires each tab to a TabClickListener, which calls
 * updateTabs. updateTabs restyles the header, records selectedTab, and either shows that tab's
 * cached list or hands off to autoRefreshIfIdle. loadData fetches news for selectedTab starting
 * one year back, copies the data into that tab's cache and reports the outcome through
 * handleResult. The requesting flag is shared by these steps: loadData sets it, certain network
 * status codes clear it, and updateTabs ignores clicks while it is set.
 */
package app.home;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.ssfw.root.net.response.NewsResponse;
import com.lanbenex.susong.sz.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.viewbinding.ViewBinding;
import app.binding2.BaseRefreshBinding;
import app.presenter.HasHistoryEvalPresenter;
import app.refresh.BaseRefreshFragment;
import app.refresh.BaseViewHolder;
import app.net.ApiClient;
import app.status.NetStatus;
import app.util.UiUtils;
import callback.ChainedCallback;
import databinding.ItemNewsBinding;
import databinding.ItemTopTabNewsBinding;
import app.callback.RequestCallback;
import app.ui.FunctionClickListener;

public class NewsTabFragment extends BaseRefreshFragment<HasHistoryEvalPresenter, NewsResponse.Item, ViewBinding> {
    public static final int INITIAL_PAGE = 0;
    /**
     * Key of the tab whose data is shown and requested. It starts at "1", which matches the tab
     * that createHeaderView selects with a simulated click. It is also sent as the first argument
     * of getNews.
     */
    public String selectedTab = "1";
    /**
     * These three per-tab caches are filled only in loadData's success path, for the tab selected
     * at that moment. Each stays null until its tab first returns non-empty data, and a null cache
     * tells updateTabs to load instead of showing cached items.
     */
    public List<NewsResponse.Item> firstTabItems;
    public List<NewsResponse.Item> secondTabItems;
    public List<NewsResponse.Item> thirdTabItems;
    /**
     * True from the moment loadData issues a request until onEvent sees status code -3, 2 or -2.
     * While it is true, updateTabs returns at once, so tab clicks cannot change selectedTab under
     * a request in flight.
     */
    public boolean requesting;

    @Override
    public ViewBinding createItemBinding(ViewGroup parent) {
        // 提供 Item 的视图绑定
        View view = LayoutInflater.from(context).inflate(R.layout.item_news, parent, false);
        // id always names the view looked up last, so a failed lookup's exception names that view.
        // For example, if tv_date is found but tv_title is not, id is tv_title when the throw is
        // reached.
        int id = R.id.tv_date;
        TextView tvDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_date);
        if (tvDate != null) {
            id = R.id.tv_title;
            TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
            if (tvTitle != null) {
                return new ItemNewsBinding((LinearLayout) view, tvDate, tvTitle);
            }
        }
        // Reached only when one of the two lookups returns null; on success the item layout's root
        // is cast to LinearLayout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindItem(BaseViewHolder holder, NewsResponse.Item o, int position) {
        NewsResponse.Item item = o;
        // 绑定数据到视图
        ((ItemNewsBinding) holder.binding).tvTitle.setText(item.getContent_title());
        ((ItemNewsBinding) holder.binding).tvDate.setText(item.getQueryDate());
        ((ItemNewsBinding) holder.binding).root.setOnClickListener(new FunctionClickListener(this, item));
    }

    @Override
    public String getLoadTrigger() {
        return "not";
    }

    @Override
    public void loadData(boolean refresh) {
        // The callback is bound to this fragment before the request is sent. Its handle method
        // picks one of three outcomes for handleResult: "success" with the response data, "nodata"
        // when the data is null or empty, and "error" when the response is null or not successful.
        // The refresh flag is passed through unchanged in every case.
        RequestCallback callback = new RequestCallback<>();
        callback.bind(NewsTabFragment.this, new ChainedCallback() {
            @Override
            public void handle(Object o) {
                NewsResponse respData = (NewsResponse) o;
                if (respData != null && respData.isSuccessful()) {
                    if (respData.getData() != null && !respData.getData().isEmpty()) {
                        // The cache is chosen by selectedTab as it is when the response arrives.
                        // Any other key skips all three caches but is still reported as success.
                        if("1".equals(selectedTab)){
                            // Each cache is created once, then cleared and refilled, so it holds
                            // only the latest response for its tab. It is a separate list from the
                            // one passed to handleResult.
                            if(firstTabItems == null){
                                firstTabItems = new ArrayList<>();
                            }else{
                                firstTabItems.clear();
                            }
                            firstTabItems.addAll(respData.getData());
                        }else if("2".equals(selectedTab)){
                            if(secondTabItems == null){
                                secondTabItems = new ArrayList<>();
                            }else{
                                secondTabItems.clear();
                            }
                            secondTabItems.addAll(respData.getData());
                        }else if("3".equals(selectedTab)){
                            if(thirdTabItems == null){
                                thirdTabItems = new ArrayList<>();
                            }else{
                                thirdTabItems.clear();
                            }
                            thirdTabItems.addAll(respData.getData());
                        }
                        handleResult(refresh, respData.getData(), "success", null);
                    } else {
                        handleResult(refresh, null, "nodata", null);
                    }
                } else {
                    handleResult(refresh, null, "error", null);
                }
            }

            @Override
            public void onEvent(NetStatus status) {
                int code = status.code;
                // These are the only codes that clear requesting; other codes leave it set, and
                // handle never clears it.
                if (code == -3 || code == 2 || code == -2) {
                    requesting = false;
                }
            }

        });
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        // startDate is today moved back one calendar year and formatted as yyyy-MM-dd. Calendar
        // keeps the day of month where it exists, and a leap day becomes the last day of February
        // in the previous year.
        calendar.add(Calendar.YEAR, -1);
        String startDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(calendar.getTime());

        // Set before the request goes out, so a tab click that arrives before onEvent clears it is
        // ignored.
        requesting = true;
        HasHistoryEvalPresenter basePresenter = viewModel;
        ApiClient presenterModel = basePresenter.repository;
        // With no repository on the presenter, no request is made and handle is never called.
        if (presenterModel != null) {
            ApiClient baseModel = presenterModel;
            // getNews takes the tab key and the start date, and execute delivers the outcome to
            // callback.
            baseModel.execute(baseModel.service.getNews(selectedTab, startDate), callback);
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    public final void updateTabs(ItemTopTabNewsBinding holder, String selectedTab,List<NewsResponse.Item> items) {
        // A click during a request is dropped entirely: neither the header styling nor selectedTab
        // changes.
        if (requesting) {
            return;
        }
        // 更新颜色
        holder.thirdText.setTextColor(context.getResources().getColor(
                "1".equals(selectedTab) ? R.color.text_bold : R.color.color_hint));
        holder.fourthText.setTextColor(context.getResources().getColor(
                "2".equals(selectedTab) ? R.color.text_bold : R.color.color_hint));
        holder.fifthText.setTextColor(context.getResources().getColor(
                "3".equals(selectedTab) ? R.color.text_bold : R.color.color_hint));

        // 更新文本大小
        holder.thirdText.setTextSize("1".equals(selectedTab) ? 16 : 14);
        holder.fourthText.setTextSize("2".equals(selectedTab) ? 16 : 14);
        holder.fifthText.setTextSize("3".equals(selectedTab) ? 16 : 14);

        // 更新下划线显示
        holder.thirdLine.setVisibility("1".equals(selectedTab) ? View.VISIBLE : View.INVISIBLE);
        holder.fourthLine.setVisibility("2".equals(selectedTab) ? View.VISIBLE : View.INVISIBLE);
        holder.fifthLine.setVisibility("3".equals(selectedTab) ? View.VISIBLE : View.INVISIBLE);
        // selectedTab is written only after the header is restyled and only when no request is
        // running. loadData later reads it to pick both the request key and the cache to fill.
        this.selectedTab = selectedTab;
        // Cached items are copied into the adapter's own list, so later clearing of the cache does
        // not empty what is displayed. The list then scrolls to the top because the new tab's
        // contents replace the old.
        if(items != null){
            this.items.clear();
            this.items.addAll(items);
            adapter.notifyDataSetChanged();
            ((BaseRefreshBinding) binding).recyclerView.scrollToPosition(0);
        }else{
            // With no cache for this tab, as on its first selection, the decision to load is
            // handed to autoRefreshIfIdle from the base class.
            autoRefreshIfIdle();
        }
    }
    @Override
    public void onViewModelReady(HasHistoryEvalPresenter presenter) {
    }

    @Override
    public View createHeaderView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_news_top_tab, parent, false);
        // Same pattern as createItemBinding: id tracks the view looked up last, so the exception
        // names the first missing view.
        int id = R.id.bottom_mt_cz;
        View bottomMtCz = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottom_mt_cz);
        if (bottomMtCz != null) {
            id = R.id.bottom_tp_xw;
            View bottomTpXw = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottom_tp_xw);
            if (bottomTpXw != null) {
                id = R.id.bottom_xw_dt;
                View bottomXwDt = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottom_xw_dt);
                if (bottomXwDt != null) {
                    id = R.id.ll_mt_cz;
                    LinearLayout llMtCz = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_mt_cz);
                    if (llMtCz != null) {
                        id = R.id.ll_tp_xw;
                        LinearLayout llTpXw = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_tp_xw);
                        if (llTpXw != null) {
                            id = R.id.ll_xw_dt;
                            LinearLayout llXwDt = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_xw_dt);
                            if (llXwDt != null) {
                                id = R.id.tv_mt_cz;
                                TextView tvMtCz = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_mt_cz);
                                if (tvMtCz != null) {
                                    id = R.id.tv_tp_xw;
                                    TextView tvTpXw = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_tp_xw);
                                    if (tvTpXw != null) {
                                        id = R.id.tv_xw_dt;
                                        TextView tvXwDt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_xw_dt);
                                        if (tvXwDt != null) {
                                            LinearLayout root = (LinearLayout) view;
                                            ItemTopTabNewsBinding topTabBinding = new ItemTopTabNewsBinding(root,
                                                    bottomMtCz, bottomTpXw, bottomXwDt, llMtCz, llTpXw, llXwDt,
                                                    tvMtCz, tvTpXw, tvXwDt);
                                            // TabClickListener maps index 0 to tab "1", 1 to "2"
                                            // and 2 to "3". So ll_xw_dt selects tab "1", ll_mt_cz
                                            // selects "2" and ll_tp_xw selects "3". All three
                                            // share one binding so that updateTabs can restyle
                                            // every tab.
                                            llXwDt.setOnClickListener(new TabClickListener(NewsTabFragment.this, topTabBinding, 0));
                                            llMtCz.setOnClickListener(new TabClickListener(NewsTabFragment.this, topTabBinding, 1));
                                            llTpXw.setOnClickListener(new TabClickListener(NewsTabFragment.this, topTabBinding, 2));
                                            // 假装点击了一次按钮，以默认选中第一个按钮
                                            llXwDt.performClick();
                                            // The simulated click above has already run updateTabs
                                            // for tab "1" before the header is returned, so the
                                            // header starts styled with the first tab selected.
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart and onHiddenChanged both set a dark status bar whenever the fragment is visible.
        // onStart covers the fragment starting, and onHiddenChanged covers show/hide transactions,
        // which do not run onStart.
        if(!isHidden()){
            UiUtils.setStatusBarDark(getActivity(),true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            UiUtils.setStatusBarDark(getActivity(),true);
        }
    }
}
