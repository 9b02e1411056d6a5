/*
 * Shows one case's details. The header is filled at once from the "data" bean in the Intent, and
 * then the full details are fetched from wajajxx. showDetails fills the header again from the
 * fetched data and builds the tabs: case info, parties, a node-light tab for two court codes only,
 * and online file reading. The case key lsh comes from the bean, or from the "lsh" extra when
 * there is no bean.
 */
package com.lanbenex.ssfw_business.wdaj.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import base.core.res.ColorIds;
import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import com.lanbenex.ssfw_business.wdaj.fragment.WdajAjxxFragment;
import com.lanbenex.ssfw_business.wdaj.fragment.WdajBajdFragment;
import com.lanbenex.ssfw_business.wdaj.fragment.WdajJzFragment;
import com.lanbenex.ssfw_business.wdaj.fragment.WdajDsrFragment;
import lib.common.core.util.DensityUtil;
import com.lanbenex.ssfw_commonlib.util.UiUtils;
import lib.core.common.net.HttpClient;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wdaj.bean.WdajDetailsResponse;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.welvavia.widget.CustomFragmentPagerAdapter;
import com.welvavia.widget.ModifyTabLayout;

import java.util.HashMap;
import java.util.Map;

public class WdajDetailsActivity extends BaseActivity {

    private WdajListResponse.DataBean caseData;
    private String caseSerial;

    private TextView statusText;
    private TextView titleText;
    private TextView nameText;

    private ModifyTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Called with the fetched response. It overwrites the header set from the Intent and builds a
     * new pager adapter.
     */
    final void showDetails(WdajDetailsResponse details) {

        statusText.setText(details.getData().getAjxx().getZt());
        titleText.setText(details.getData().getAjxx().getAh());
        nameText.setText(details.getData().getAjxx().getAyms());

        FragmentManager fm = getSupportFragmentManager();

        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(fm);

        adapter.addFrag(
                new WdajAjxxFragment(
                        details.getData().getAjxx(), details.getData().getKtxx()), "案件信息"
        );

        adapter.addFrag(
                new WdajDsrFragment(
                        details.getData().getDsr()), "当事人信息"
        );

        // A case is treated as an execution case when ah contains "执"; for example "苏05执123号"
        // gives true, and an empty or null ah gives false.
        boolean isExecution = !TextUtils.isEmpty(details.getData().getAjxx().getAh()) &&
                details.getData().getAjxx().getAh().contains("执");
        // Only these two court codes get the node-light tab. Every other code gets three tabs.
        if ("320500".equals(AppConfig.courtCode) || "320200".equals(AppConfig.courtCode)) {
            adapter.addFrag(
                    new WdajBajdFragment(
                            details.getData().getLcjd(), isExecution
                    ), "节点灯"
            );
        }

        // mayView is true only when the list status parses to 800 or more; "800" gives true and
        // "799" gives false. A non-numeric or null status, or a null caseData when the screen was
        // opened by "lsh" alone, throws inside the try and leaves the value false.
        boolean mayView = false;

        try {
            mayView = Integer.parseInt(caseData.getZt()) >= 800;
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter.addFrag(
                new WdajJzFragment(details.getData().getAjxx().getLsh(), mayView)
                , "网上阅卷"
        );

        // Setting the limit to the tab count keeps all three or four pages alive, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);

        // Sizes are given in dp and converted to pixels for this screen.
        tabLayout.setViewHeight(DensityUtil.dp2px(context, 40f));
        tabLayout.setBottomLineWidth(DensityUtil.dp2px(context, 20));
        tabLayout.setBottomLineHeight(DensityUtil.dp2px(context, 4));
        tabLayout.setBottomLineHeightBgResId(ColorIds.colorMain);
        tabLayout.setmTextColorSelect(ContextCompat.getColor(context, ColorIds.black));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(context, ColorIds.input_hint));
        tabLayout.setTextSize(16);
        // The full screen width is shared equally among the tabs.
        int width = getResources().getDisplayMetrics().widthPixels;
        tabLayout.setNeedEqual(true, width);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void loadCaseDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.courtCode);
        params.put("type", "3");
        // Uses the bean's lsh when the bean exists, and otherwise the "lsh" extra.
        params.put("lsh", null == caseData ? caseSerial : caseData.getLsh());
        HttpClient.request(AppConfig.serverUrl + "/ssfw_app/app/wajajxx", params, new CaseDetailsCallback(this, loadingDialog));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_wdaj_details;
    }

    @Override
    protected void initData() {
        // Only non-empty values replace the header text, so the layout's defaults stay for missing
        // fields.
        caseData = (WdajListResponse.DataBean) getIntent().getSerializableExtra("data");
        if (null != caseData) {
            if (!TextUtils.isEmpty(caseData.getZt())) {
                statusText.setText(caseData.getZt());
            }
            if (!TextUtils.isEmpty(caseData.getAh())) {
                titleText.setText(caseData.getAh());
            }
            if (!TextUtils.isEmpty(caseData.getAyms())) {
                nameText.setText(caseData.getAyms());
            }
        }
        // Read before loadCaseDetails, which needs it when caseData is null.
        caseSerial = getIntent().getStringExtra("lsh");
        loadCaseDetails();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        UiUtils.statusBarLightMode(context, false);
        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(new DetailsBackListener(this));
        statusText = findViewById(ViewIds.tv_top_zt);
        titleText = findViewById(ViewIds.tv_top_title);
        nameText = findViewById(ViewIds.tv_top_name);
        tabLayout = findViewById(ViewIds.tl_index_ajxq);
        viewPager = findViewById(ViewIds.vp_slaj);
    }
}
