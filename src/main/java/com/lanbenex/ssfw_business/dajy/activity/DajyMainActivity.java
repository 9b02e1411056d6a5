/*
 * Hosts the archive-borrowing home screen with two tabs, application records and borrowing list,
 * in a RadioGroup whose changes go to TabCheckedChangeListener; hideFragments hides whichever tab
 * fragments exist. On start it selects the application-records tab and requests the user's
 * feedback messages, and countUnreadFkxx turns a reply into the number for the badge view.
 * initData uses tabGroup, so initView must have run before it.
 */
package com.lanbenex.ssfw_business.dajy.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;
import lib.core.common.net.HttpClient;
import lib.core.common.util.UserInfo;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.dajy.bean.DajyXxListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description ：  档案借阅
 */
public class DajyMainActivity extends BaseActivity {

    FragmentManager fragmentManager;
    BaseFragment sqFragment;
    BaseFragment listFragment;

    private RadioGroup tabGroup;

    // 信息反馈数量
    TextView xxNumView;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_adajy_main;
    }

    @Override
    protected void initData() {
        fragmentManager = getSupportFragmentManager();
        tabGroup.check(ViewIds.sqjl);
        // 加载信息反馈列表
        loadXxfkList();
    }

    @Override
    protected void initListener() {
        // 选择 申请记录 和 借阅列表
        tabGroup.setOnCheckedChangeListener(new TabCheckedChangeListener(this));
    }

    @Override
    protected void initView() {

        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(new MainBackClickListener(this));

        TextView title = (TextView) findViewById(ViewIds.title);
        String titleStr = getIntent().getStringExtra("title");
        // Falls back to "档案借阅" when the caller passes no title or an empty one.
        title.setText(TextUtils.isEmpty(titleStr) ? "档案借阅" : titleStr);

        tabGroup = (RadioGroup) findViewById(ViewIds.rg);

        xxNumView = (TextView) findViewById(ViewIds.tv_xx_num);
    }

    /**
     * 隐藏Fragment
     */
    void hideFragments(FragmentTransaction ft) {
        // Each fragment is skipped while it is still null, so this can run before either tab has
        // been shown.
        if (sqFragment != null) {
            ft.hide(sqFragment);
        }
        if (listFragment != null) {
            ft.hide(listFragment);
        }
    }

    /**
     * 加载信息反馈列表
     */
    private void loadXxfkList() {
        UserInfo userInfo = new UserInfo(context);
        Map<String, String> params = new HashMap<>();
        params.put("fydm", AppConfig.FYDM);
        // Feedback is requested for the configured court code and the logged-in user's ID number.
        params.put("zjhm", userInfo.getIdNumber());
        HttpClient.request(AppConfig.DAJY_URL + "/dajy/GetXxfk", params, new XxfkCallback(this));
    }

    /**
     * 统计未读的信息反馈数量
     */
    int countUnreadFkxx(List<DajyXxListResponse.FkxxInfoBean> fkxxList) {
        // Counts entries whose SFLL is exactly "0"; a null or empty list gives 0, and SFLL values
        // "0", "1" and null give 1.
        int num = 0;
        if (fkxxList != null && fkxxList.size() > 0)
            for (DajyXxListResponse.FkxxInfoBean fkxx : fkxxList) {
                if ("0".equals(fkxx.getSFLL())) {
                    num++;
                }
            }
        return num;
    }

}
