/*
 * Builds the home tab, which shows either a login prompt or a welcome line from the stored
 * session, plus a function grid built from a menu JSON kept in preferences. refreshView parses
 * that JSON into groups held in the shared FunNavigator.funGroups list. It then inflates one
 * FunctionLayout per group, filled with rows of icon cells. Other screens set
 * FunNavigator.loginExpired after a session change; onStart and onHiddenChanged run refreshView
 * again only while it is set, and refreshView clears it when done. When both login checks pass,
 * the presenter is also asked for the ls evaluation state, and PjTipCallback handles the answer.
 */
package app.home;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lanbenex.ssfw.root.data.bean.GroupFunItemBean;
import com.lanbenex.ssfw.root.data.bean.ServiceFunctionBean;
import com.lanbenex.ssfw.root.net.response.GetAppMenuResponse;
import com.lanbenex.ssfw.root.view.FunctionLayout;
import com.lanbenex.ssfw.root.view.LsPjTipDialog;
import com.lanbenex.susong.sz.R;

import java.util.ArrayList;
import java.util.List;

import app.signature.BaseFragment;
import config.ServerConfig;
import app.ui.holder2.HomeFragmentBinding;
import app.cytaza.FunNavigator;
import app.handler.ActionHandler;
import app.presenter.HasHistoryEvalPresenter;
import app.ui.FunctionClickListener;
import app.util.UiUtils;
import app.viewmodel.BaseViewModel;

public class HomeFragment extends BaseFragment<HasHistoryEvalPresenter, HomeFragmentBinding> {
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_FLAG = 0;

    public LsPjTipDialog tipDialog;

    @Override
    public void onViewModelReady(HasHistoryEvalPresenter viewModel) {
        // The result of queryHasLsPj arrives through hasLsPjResult. The query is issued only when
        // both the general login flag and the ls login flag are set.
        viewModel.hasLsPjResult.observe(this, new PjTipCallback(this));
        if(prefs.isLogin() && prefs.isLsLogin()) {
            this.viewModel.queryHasLsPj();
        }
    }

    @Override
    public HomeFragmentBinding createBinding(LayoutInflater inflater) {
        return HomeFragmentBinding.inflate(inflater);
    }

    @Override
    public void onViewInflated() {
        // Each NavClickListener learns which button it serves from its index: 0 for tvLogin, 1 for
        // tvZc and 2 for tvSsGz.
        binding.tvLogin.setOnClickListener(new NavClickListener(this, 0));
        binding.tvZc.setOnClickListener(new NavClickListener(this, 1));
        // Scroll events of csv go to an ActionHandler bound to this fragment. LogoutCallback
        // resets this same view to the top.
        binding.csv.setOnScrollListener(new ActionHandler(this));
        binding.tvSsGz.setOnClickListener(new NavClickListener(this, 2));
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        UiUtils.setStatusBarDark(getActivity(), false);
        // The first build always refreshes, whatever the state of loginExpired.
        refreshView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            UiUtils.setStatusBarDark(getActivity(), false);
            // Returning to the tab rebuilds only if a session change set loginExpired since the
            // last refresh; otherwise the current grid stays.
            if(FunNavigator.loginExpired) {
                refreshView();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(!isHidden()) {
            UiUtils.setStatusBarDark(getActivity(), false);
        }
        // The flag is checked even while the fragment is hidden, so a pending rebuild can also
        // happen then.
        if(FunNavigator.loginExpired) {
            refreshView();
        }
    }

    public final void refreshView() {
        // refreshView can run before onViewModelReady has supplied the presenter. In that case the
        // query is skipped here, and onViewModelReady issues the same query itself.
        if(viewModel != null && prefs.isLogin() && prefs.isLsLogin()) {
            viewModel.queryHasLsPj();
        }
        if (prefs.isLogin()) {
            binding.llUser.setVisibility(View.VISIBLE);
            binding.llLogin.setVisibility(View.GONE);
            // Users with the ls login flag get the pre_welcome_ls format and the rest get
            // pre_welcome; both insert the stored user name.
            binding.tvWelcomeName.setText(prefs.isLsLogin() ? getString(R.string.pre_welcome_ls, prefs.getUserName())
                    : getString(R.string.pre_welcome, prefs.getUserName()));
        } else {
            binding.llUser.setVisibility(View.GONE);
            binding.llLogin.setVisibility(View.VISIBLE);
        }

        //操作功能按钮
        if(!TextUtils.isEmpty(prefs.getAppMenu())) {
            // This runs only when a menu string is stored. Otherwise the whole grid step is
            // skipped and llFunGroup keeps the views it already has.
            GetAppMenuResponse response = new Gson().fromJson(prefs.getAppMenu(), GetAppMenuResponse.class);
            List<GetAppMenuResponse.MenuBean> menus = response.getData();
            if(menus != null && !menus.isEmpty()) {
                // The shared list is cleared only when the parsed menu has entries. A menu with a
                // null or empty data list leaves both the list and the shown grid as they were.
                FunNavigator.funGroups.clear();
                for(GetAppMenuResponse.MenuBean group : menus) {
                    // Top-level entries without children are dropped. Each kept entry becomes a
                    // group laid out three cells per row.
                    if(group.getChilds() != null && !group.getChilds().isEmpty()) {
                        GroupFunItemBean groupFunItem = new GroupFunItemBean();
                        groupFunItem.setGroupTitle(group.getName());
                        groupFunItem.setGroupRowNum(3);
                        List<ServiceFunctionBean> childList = new ArrayList<>();
                        for(GetAppMenuResponse.MenuBean item : group.getChilds()) {
                            ServiceFunctionBean funItem = new ServiceFunctionBean();
                            funItem.setFunName(item.getName());
                            funItem.setFunCode(item.getFunctionCode());
                            funItem.setFunIconUrl(item.getIcon());
                            funItem.setWebUrl(item.getUrl());
                            // The flags arrive as strings, and only the exact value "1" sets
                            // notUse or needLogin; null or any other value gives false.
                            funItem.setNotUse("1".equals(item.getForbidFlag()));
                            funItem.setNotUseTip(item.getForbidTips());
                            funItem.setNeedLogin("1".equals(item.getLoginFlag()));
                            funItem.setRouterType(item.getRouterType());
                            funItem.setWxXcxId(item.getAppId());
                            // A second level of children becomes the item's secondFunList with the
                            // same field mapping. Levels below that are not read.
                            if(item.getChilds() != null && !item.getChilds().isEmpty()) {
                                List<ServiceFunctionBean> secChildList = new ArrayList<>();
                                for(GetAppMenuResponse.MenuBean secItem : item.getChilds()) {
                                    ServiceFunctionBean secFunItem = new ServiceFunctionBean();
                                    secFunItem.setFunName(secItem.getName());
                                    secFunItem.setFunCode(secItem.getFunctionCode());
                                    secFunItem.setFunIconUrl(secItem.getIcon());
                                    secFunItem.setWebUrl(secItem.getUrl());
                                    secFunItem.setNotUse("1".equals(secItem.getForbidFlag()));
                                    secFunItem.setNotUseTip(secItem.getForbidTips());
                                    secFunItem.setNeedLogin("1".equals(secItem.getLoginFlag()));
                                    secFunItem.setRouterType(secItem.getRouterType());
                                    secFunItem.setWxXcxId(secItem.getAppId());
                                    secChildList.add(secFunItem);
                                }
                                funItem.setSecondFunList(secChildList);
                            }
                            childList.add(funItem);
                        }
                        groupFunItem.setChildList(childList);
                        FunNavigator.funGroups.add(groupFunItem);
                    }
                }

                //显示功能
                binding.llFunGroup.removeAllViews();
                // Every group in the shared list becomes one FunctionLayout, even a group without
                // children, which then shows only its title.
                for(GroupFunItemBean group : FunNavigator.funGroups) {
                    FunctionLayout funLayout = new FunctionLayout(context);
                    // Zero means no top image. The groups built above never set one.
                    if(group.getTopImg() != 0) {
                        funLayout.setTopPic(group.getTopImg());
                    }
                    funLayout.setTitle(group.getGroupTitle());

                    List<ServiceFunctionBean> funGroup = group.getChildList();
                    int itemRowNum = group.getGroupRowNum();
                    if(funGroup != null && !funGroup.isEmpty()) {
                        int size = funGroup.size();
                        // Worked example: 7 items with 3 per row give moreIndex 1, so 2 nulls are
                        // appended, making 9 cells in three full rows. 6 items give 0 and nothing
                        // is added. The nulls go into the group's own child list.
                        int moreIndex = size % itemRowNum;
                        // pad the last row with empty cells
                        if(moreIndex != 0) {
                            for(int i = 0; i < itemRowNum - moreIndex; i++) {
                                funGroup.add(null);
                            }
                        }

                        LinearLayout rowLayout = null;
                        for(int i = 0; i < funGroup.size(); i++) {
                            // A new horizontal row starts at every multiple of itemRowNum. Index 0
                            // always starts one, so rowLayout is set before the first cell is
                            // added to it.
                            if(i % itemRowNum == 0) {
                                rowLayout = new LinearLayout(funLayout.context);
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                rowLayout.setLayoutParams(lp);
                                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                                funLayout.addView(rowLayout);
                            }
                            // Inflating with rowLayout as parent and attachToRoot false gives the
                            // view LinearLayout.LayoutParams, which the cast below relies on. The
                            // view is attached explicitly at the end of the loop.
                            View funItemView = LayoutInflater.from(funLayout.context).inflate(R.layout.layout_icon_function, rowLayout,false);

                            //d.关于View宽度的定义
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) funItemView.getLayoutParams();
                            WindowManager wm = ((Activity)funLayout.context).getWindowManager();
                            Display display = wm.getDefaultDisplay();
                            Point point = new Point();
                            display.getSize(point);
                            // Every cell gets the same weight: screen width divided by cells per
                            // row, in integer division (1080 / 3 = 360). Each cell therefore
                            // receives an equal share of the row's spare width. Reading the
                            // display requires the layout's context to be an Activity.
                            params.weight = point.x / itemRowNum;
                            funItemView.setLayoutParams(params);

                            final ServiceFunctionBean item = funGroup.get(i);
                            // Padded null cells are still inflated but made INVISIBLE rather than
                            // GONE. They keep their share of the row, so the last row lines up
                            // with the others.
                            if(item != null) {
                                ImageView iconFunView = funItemView.findViewById(R.id.iv_icon_fun);
                                TextView funNameTv = funItemView.findViewById(R.id.tv_name_fun);
                                funNameTv.setText(item.getFunName());
                                //查看服务器上的图标
                                if(item.getFunIco() == 0 ) {
                                    // A zero local icon id means the icon is loaded from the
                                    // server, at the server base URL plus the function-out path
                                    // plus the stored icon path. An empty icon path falls back to
                                    // the default icon without any request.
                                    String path = ServerConfig.getServerUrl() + "lawsuit/api/function/out" + item.getFunIconUrl();
                                    if(!TextUtils.isEmpty(item.getFunIconUrl())) {
                                        // Glide shows the default icon while loading and again if
                                        // the load fails.
                                        RequestOptions options = RequestOptions
                                                .placeholderOf(R.mipmap.ic_fun_default)
                                                .error(R.mipmap.ic_fun_default);
                                        Glide.with(funLayout.context).load(path)
                                                .apply(options)
                                                .into(iconFunView);
                                    }else {
                                        iconFunView.setImageResource(R.mipmap.ic_fun_default);
                                    }
                                }else {
                                    iconFunView.setImageResource(item.getFunIco());
                                }

                                //d.关于ClickListener的处理
                                if(item.getItemClickListener() == null) {
                                    funItemView.setOnClickListener(new FunctionClickListener(funLayout, item));
                                }else {
                                    funItemView.setOnClickListener(item.getItemClickListener());
                                }

                            }else {
                                funItemView.setVisibility(View.INVISIBLE);
                            }

                            rowLayout.addView(funItemView);
                        }

                        // The bottom view goes only into groups with at least one child, after all
                        // their rows.
                        if(funLayout.showBottom) {
                            View bottomView = LayoutInflater.from(funLayout.context).inflate(R.layout.layout_function_bottom, funLayout,false);
                            funLayout.addView(bottomView);
                        }
                    }

                    binding.llFunGroup.addView(funLayout);
                }
            }
        }
        // Clearing the flag after the rebuild stops onStart and onHiddenChanged from rebuilding
        // again until another session change sets it. It is cleared even when no menu string was
        // stored.
        FunNavigator.loginExpired = false;
    }
}
