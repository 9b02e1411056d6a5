/*
 * Runs a five-step online case filing wizard and submits the result. stepNames holds the step
 * order, which puts the evidence step second when WslaCache.isCanOCR is set and fourth otherwise.
 * getStepFragment creates each step's fragment lazily and caches it by name, and stepIndex points
 * at the current step. validateAndNext lets the current fragment check and save its input before
 * moving on; in OCR mode the evidence step starts a server analysis instead and returns without
 * advancing. submit builds a WslasqRequest from the static WslaCache that the fragments fill in,
 * and sends it either as a new filing or as an edit of a loaded case. WslaCache is cleared on type
 * selection, on reload by lsh and in onDestroy.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import com.lanbenex.ssfw_business.wsla.data.WslaCache;
import com.lanbenex.ssfw_business.wsla.fragment.WslaMainFragment;
import com.lanbenex.ssfw_business.wsla.fragment.WslaQrxxFragment;
import com.lanbenex.ssfw_business.wsla.fragment.WslaDsrDlrFragment;
import com.lanbenex.ssfw_business.wsla.fragment.WslaSsclFragment;
import com.lanbenex.ssfw_business.wsla.fragment.WslaSqrxxFragment;
import lib.core.common.net.HttpClient;
import app.common.lib.util.CryptoUtil;
import com.lanbenex.ssfw_commonlib.util.StringUtil;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wsla.bean.DsrDlrBean;
import com.lanbenex.ssfw_business.wsla.bean.SqrxxBean;
import com.lanbenex.ssfw_business.wsla.bean.WslaXqResponse;
import com.lanbenex.ssfw_business.wsla.bean.WslasqRequest;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WslaActivity extends BaseActivity implements WslaMainFragment.OnSelectAjTypeListener {

    /**
     * Called when a case type is chosen. It drops the cached fragments and any loaded case,
     * rebuilds the steps, clears the cache and moves forward. stepIndex is not reset here, so from
     * step 0 the call to validateAndNext finds ok true and goes to step 1.
     */
    @Override
    public void onSelectAjType() {
        fragments = null;
        stepNames = null;
        xqResponse = null;
        // Rebuilding here makes the step order follow whatever WslaCache.isCanOCR holds at
        // selection time. initData assigns that flag only after its own first call to initSteps.
        initSteps();
        WslaCache.clean();
        validateAndNext();
    }

    static final String TAG = "WslaActivity";
    private ImageView backView;
    TextView forwardView;
    int stepIndex = 0;
    private FragmentManager fragmentManager;
    Map<String, Fragment> fragments;
    List<String> stepNames;
    List<WslasqRequest.ClxxBean> clxxList = new ArrayList<>();
    WslaXqResponse xqResponse;
    UserInfo cxmmHelper;
    private int startStep = 1;

    /**
     * Gives a four-character sequence number: 7 with "0" becomes "0007", 12 with "4" becomes
     * "4012", and 123 with "0" becomes "0123". Numbers of four or more digits come back unchanged,
     * so 1234 stays "1234" and the pad character is lost.
     */
    private String padNumber(int num, String padChar) {
        String str = String.valueOf(num);
        if (str.length() == 1) {
            str = padChar + "00" + str;
        } else if (str.length() == 2) {
            str = padChar + "0" + str;
        } else if (str.length() == 3) {
            str = padChar + str;
        }
        return str;
    }

    private void loadCaseByLsh(final String lsh) {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        params.put("lsh", lsh);
        loadingDialog.show("加载中...");
        // The reply goes to WslaLshCallback, which also receives the requested lsh.
        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/app/wslalshhq",
                params,
                new WslaLshCallback(this, loadingDialog, lsh));
    }

    /**
     * Matches a name to a fragment by its position in stepNames, so both branches must follow the
     * same order as initSteps for the same isCanOCR value. Each fragment takes xqResponse as it is
     * when the fragment is first created and is reused afterwards, which is why the reload paths
     * set fragments to null.
     */
    private Fragment getStepFragment(String stepName) {
        Fragment f = fragments.get(stepName);
        if (f == null) {
            if (WslaCache.isCanOCR) {
                if (stepName.equals(stepNames.get(0))) {
                    f = new WslaMainFragment(this,
                            getIntent().getStringExtra("title"),
                            getIntent().getIntExtra("type", 3),
                            getIntent().getBooleanExtra("hasPreFirst", false),
                            getIntent().getBooleanExtra("isCanOCR", false));
                } else if (stepName.equals(stepNames.get(1))) {
                    f = new WslaSsclFragment();
                } else if (stepName.equals(stepNames.get(2))) {
                    f = new WslaSqrxxFragment(xqResponse);
                } else if (stepName.equals(stepNames.get(3))) {
                    f = new WslaDsrDlrFragment(xqResponse);
                } else if (stepName.equals(stepNames.get(4))) {
                    f = new WslaQrxxFragment();
                }
            } else {
                if (stepName.equals(stepNames.get(0))) {
                    f = new WslaMainFragment(this,
                            getIntent().getStringExtra("title"),
                            getIntent().getIntExtra("type", 3),
                            getIntent().getBooleanExtra("hasPreFirst", false),
                            getIntent().getBooleanExtra("isCanOCR", false));
                } else if (stepName.equals(stepNames.get(1))) {
                    f = new WslaSqrxxFragment(xqResponse);
                } else if (stepName.equals(stepNames.get(2))) {
                    f = new WslaDsrDlrFragment(xqResponse);
                } else if (stepName.equals(stepNames.get(3))) {
                    f = new WslaSsclFragment(xqResponse);
                } else if (stepName.equals(stepNames.get(4))) {
                    f = new WslaQrxxFragment();
                }
            }

            fragments.put(stepName, f);
        }
        return f;
    }

    private void showStep(String stepName) {
        Fragment fragment = getStepFragment(stepName);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The fragment is tagged with its step name and replaces whatever is in the container.
        ft.replace(ViewIds.fl_wsla, fragment, stepName);
        ft.commit();
        // The forward button depends on stepIndex, not on stepName, so callers must set stepIndex
        // before calling. Step 0 hides it, the last step labels it "提交", and every step in between
        // labels it "下一步".
        if (stepIndex == 0) {
            forwardView.setVisibility(View.GONE);
        } else {
            if (stepIndex == stepNames.size() - 1) {
                forwardView.setVisibility(View.VISIBLE);
                forwardView.setText("提交");
            } else {
                forwardView.setVisibility(View.VISIBLE);
                forwardView.setText("下一步");
            }
        }
    }

    final void nextStep() {
        stepIndex++;
        // Moving past the last step is clamped: with five steps, going from index 4 to 5 sets it
        // back to 4 and shows nothing new.
        if (stepIndex <= stepNames.size() - 1) {
            showStep(stepNames.get(stepIndex));
        } else {
            stepIndex = stepNames.size() - 1;
        }
    }

    final void submit() {
        submitCount = 0;
        loadingDialog.show("提交中...");
        WslasqRequest wslasqRequest = new WslasqRequest();

        // Clears the path of each entry in the returned material list before that list is attached
        // to the request.
        List<WslasqRequest.ClxxBean> clxxList = WslaCache.getFileIdList();
        for (WslasqRequest.ClxxBean clxx : clxxList) {
            clxx.setPath(null);
        }
        wslasqRequest.setClxx(WslaCache.getFileIdList());
        wslasqRequest.setCid(AppConfig.cid);
        wslasqRequest.setFydm(AppConfig.fydm);

        WslasqRequest.SqxxBean sqxxBean = new WslasqRequest.SqxxBean();
        SqrxxBean sqrxx = WslaCache.getSqrxxBean();
        sqxxBean.setSjly("SSFWAPP");
        sqxxBean.setAjlx(String.valueOf(WslaCache.wslaType));
        sqxxBean.setSlfy(sqrxx.getLafy());
        // Only type 24 sets the case origin, and only type 51 adds the zxyj fields below.
        if (WslaCache.wslaType == 24) {
            sqxxBean.setAjly("09_03537-1");
        }
        if (sqrxx.getSftj() != null) {
            sqxxBean.setSftytj(sqrxx.getSftj());
        }
        sqxxBean.setSdfs(sqrxx.getSdfs());
        sqxxBean.setLasf(sqrxx.getLasf());
        sqxxBean.setAy(sqrxx.getAy());
        sqxxBean.setXm(sqrxx.getXm());

        sqxxBean.setSfz(sqrxx.getZjhm());
        sqxxBean.setSjhm(sqrxx.getSjhm());
        // The password is sent trimmed as plain text for court code "320500" and passed through
        // CryptoUtil.encrypt for every other court. cxmmHelper must already exist, which initData
        // ensures.
        sqxxBean.setCxmm("320500".equals(AppConfig.fydm) ? StringUtil.trim(cxmmHelper.getCxmm()) : CryptoUtil.encrypt(StringUtil.trim(cxmmHelper.getCxmm())));

        sqxxBean.setSsbd(sqrxx.getBdje());
        sqxxBean.setSsqq(StringUtil.trim(sqrxx.getSsqq()));
        sqxxBean.setSsyly(StringUtil.trim(sqrxx.getSsyly()));
        if (WslaCache.wslaType == 51) {
            sqxxBean.setZxyj(sqrxx.getZxyj());
            sqxxBean.setZxyjwh(sqrxx.getZxyjwh());
            sqxxBean.setZxyjdw(sqrxx.getZxyjdw());
        }
        wslasqRequest.setSqxx(sqxxBean);

        List<WslasqRequest.DsrBean> dsrBeanList = new ArrayList<>();
        // A single counter numbers plaintiffs and defendants in turn. With two plaintiffs and one
        // defendant, the numbers are "0001", "0002" and then "0003".
        int xh = 1;
        for (DsrDlrBean dlrBean : WslaCache.getYgList()) {
            WslasqRequest.DsrBean dsrBean = new WslasqRequest.DsrBean();
            dsrBean.setXh(padNumber(xh++, "0"));
            dsrBean.setLx(dlrBean.getLx());
            // Types 21, 24 and 51 each have their own party-role code, and any other type uses the
            // type 21 code. The suffix is -1 for the plaintiff list and -2 for the defendant list.
            if (WslaCache.wslaType == 21)
                dsrBean.setSsdw("09_03207-1");
            else if (WslaCache.wslaType == 24)
                dsrBean.setSsdw("09_03503-1");
            else if (WslaCache.wslaType == 51)
                dsrBean.setSsdw("09_05036-1");
            else
                dsrBean.setSsdw("09_03207-1");
            dsrBean.setDsrxm(dlrBean.getXm());
            dsrBean.setLxdh(dlrBean.getLxdh());
            dsrBean.setDz(dlrBean.getDz());
            dsrBean.setZjhm(dlrBean.getZjhm());
            dsrBean.setCsrq(dlrBean.getCsrq());
            dsrBean.setMz(dlrBean.getMz());
            dsrBean.setXb(dlrBean.getXb());
            dsrBean.setZjlx(dlrBean.getZjlx());
            dsrBean.setYzbm(dlrBean.getYzbm());
            dsrBean.setGj(dlrBean.getGj());
            dsrBean.setZzmm(dlrBean.getZzmm());
            dsrBean.setFddbr(dlrBean.getFddbr());
            dsrBean.setDbrzjzl(dlrBean.getDbrzjzl());
            dsrBean.setDbrzjhm(dlrBean.getDbrzjhm());
            dsrBean.setZzjgdm(dlrBean.getZzjgdm());
            dsrBeanList.add(dsrBean);
        }

        for (DsrDlrBean dlrBean : WslaCache.getBgList()) {
            WslasqRequest.DsrBean dsrBean = new WslasqRequest.DsrBean();
            dsrBean.setXh(padNumber(xh++, "0"));
            dsrBean.setLx(dlrBean.getLx());
            if (WslaCache.wslaType == 21)
                dsrBean.setSsdw("09_03207-2");
            else if (WslaCache.wslaType == 24)
                dsrBean.setSsdw("09_03503-2");
            else if (WslaCache.wslaType == 51)
                dsrBean.setSsdw("09_05036-2");
            else
                dsrBean.setSsdw("09_03207-2");
            dsrBean.setDsrxm(dlrBean.getXm());
            dsrBean.setLxdh(dlrBean.getLxdh());
            dsrBean.setDz(dlrBean.getDz());
            dsrBean.setZjhm(dlrBean.getZjhm());
            dsrBean.setCsrq(dlrBean.getCsrq());
            dsrBean.setMz(dlrBean.getMz());
            dsrBean.setXb(dlrBean.getXb());
            dsrBean.setZjlx(dlrBean.getZjlx());
            dsrBean.setYzbm(dlrBean.getYzbm());
            dsrBean.setGj(dlrBean.getGj());
            dsrBean.setZzmm(dlrBean.getZzmm());
            dsrBean.setFddbr(dlrBean.getFddbr());
            dsrBean.setDbrzjzl(dlrBean.getDbrzjzl());
            dsrBean.setDbrzjhm(dlrBean.getDbrzjhm());
            dsrBean.setZzjgdm(dlrBean.getZzjgdm());
            dsrBeanList.add(dsrBean);
        }

        List<WslasqRequest.DlrBean> dlrBeanList = new ArrayList<>();
        // Agents are numbered separately with a "4" prefix: "4001", "4002" and so on.
        int stdlrxhrode = 1;
        for (DsrDlrBean dlrBean : WslaCache.getDlrList()) {
            WslasqRequest.DlrBean dlrDlrBean = new WslasqRequest.DlrBean();
            dlrDlrBean.setSsdlrxh(padNumber(stdlrxhrode++, "4"));
            dlrDlrBean.setBhlx(dlrBean.getLx());
            dlrDlrBean.setDlrmc(dlrBean.getXm());
            dlrDlrBean.setDlrszdw(dlrBean.getDwmc());
            dlrDlrBean.setDlrzjzl(dlrBean.getZjlx());
            dlrDlrBean.setDlrzjhm(dlrBean.getZjhm());
            dlrDlrBean.setDlrlxdh(dlrBean.getLxdh());
            dlrDlrBean.setDlrdz(dlrBean.getDz());
            // getDldsr links the agent to a party, and the loop below compares it with the party's
            // xh number.
            dlrDlrBean.setDldsrxh(dlrBean.getDldsr());
            dlrBeanList.add(dlrDlrBean);
        }

        // Gives each party its agents' names and numbers as comma-terminated lists. If party
        // "0001" has agents A ("4001") and B ("4002"), ssdlr becomes "A," then "A,B," and ssdlrxh
        // becomes "4001,4002,". A party with no agent gets empty strings.
        for (WslasqRequest.DsrBean dsrBean : dsrBeanList) {
            StringBuilder yhdlrxhstrs = new StringBuilder();
            StringBuilder ssdlrstrs = new StringBuilder();
            for (WslasqRequest.DlrBean dlrBean : dlrBeanList) {
                if (dlrBean.getDldsrxh().equals(dsrBean.getXh())) {
                    ssdlrstrs.append(dlrBean.getDlrmc() + ",");
                    yhdlrxhstrs.append(dlrBean.getSsdlrxh() + ",");
                }
            }
            dsrBean.setSsdlr(ssdlrstrs.toString());
            dsrBean.setSsdlrxh(yhdlrxhstrs.toString());
        }
        wslasqRequest.setDsr(dsrBeanList);
        wslasqRequest.setDlr(dlrBeanList);

        String url = "/ssfw_app/app/wslasq";
        // When a case was loaded by lsh, its lsh is attached and the edit endpoint is used instead
        // of the new-filing endpoint.
        if (null != xqResponse) {
            wslasqRequest.setLsh(xqResponse.getLsh());
            url = "/ssfw_app/app/wslabj";
        }
        loadingDialog.show("加载中...");
        HttpClient.request(AppConfig.baseUrl + url,
                JSON.toJSONString(wslasqRequest),
                new WslaSubmitCallback(this, loadingDialog));
    }

    private int submitCount;

    void analyzeEvidence() {
        List<String> clids = new ArrayList<>();
        for (WslasqRequest.ClxxBean clxxBean : WslaCache.getFileIdList()) {
            // Selects which materials to analyze by type: type 21 sends only "31", type 24 only
            // "01", and type 51 sends "09", "31" and "01". All other types send "31" and "01". If
            // nothing matches, an empty array is still sent.
            if (((WslaCache.wslaType == 51 && "09".equals(clxxBean.getCllx()))) || (WslaCache.wslaType != 24 && "31".equals(clxxBean.getCllx())) || (WslaCache.wslaType != 21 && "01".equals(clxxBean.getCllx()))) {
                clids.add(clxxBean.getClid());
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        params.put("clids", clids.toArray(new String[clids.size()]));
        params.put("ajlx", String.valueOf(WslaCache.wslaType));
        loadingDialog.show("智能分析中，请稍候...");
        // The reply goes to OcrCallback, since validateAndNext returns without calling nextStep on
        // this path.
        HttpClient.request(AppConfig.baseUrl + "/ocr/uploadAndInvokeOCR",
                params,
                new OcrCallback(this, loadingDialog));
    }

    final void validateAndNext() {
        boolean ok = true;
        // Steps 0 and 4 have no check, so ok stays true and the wizard advances; at the last step
        // nextStep clamps.
        if (WslaCache.isCanOCR) {
            if (stepIndex == 1) {
                WslaSsclFragment psFragment = (WslaSsclFragment) fragments.get(stepNames.get(1));
                if (WslaCache.isDoOCRING) {
                    if (fragments.get(stepNames.get(2)) != null) {
                        // Looked up by its literal name, which equals stepNames.get(2) in the OCR
                        // order. The applicant fragment gets the OCR data only if it has already
                        // been created.
                        WslaSqrxxFragment sqrxxFragment = (WslaSqrxxFragment) fragments.get("申请人信息");
                        sqrxxFragment.setOCRData();
                    }
                }
                // If the evidence check fails, the method returns and the user stays on the
                // evidence step.
                if (psFragment.checkAndSave()) {
                    analyzeEvidence();
                } else {
                    return;
                }
                // 分析结果返回后再进入下一步
                return;
            } else if (stepIndex == 2) {
                WslaSqrxxFragment sqrxxFragment = (WslaSqrxxFragment) fragments.get(stepNames.get(2));
                ok = sqrxxFragment.checkAndSave();
            } else if (stepIndex == 3) {
                WslaDsrDlrFragment dsrdlrFragment = (WslaDsrDlrFragment) fragments.get(stepNames.get(3));
                ok = dsrdlrFragment.checkAndSave();
            }
        } else {
            if (stepIndex == 1) {
                WslaSqrxxFragment sqrxxFragment = (WslaSqrxxFragment) fragments.get(stepNames.get(1));
                ok = sqrxxFragment.checkAndSave();
            } else if (stepIndex == 2) {
                WslaDsrDlrFragment dsrdlrFragment = (WslaDsrDlrFragment) fragments.get(stepNames.get(2));
                ok = dsrdlrFragment.checkAndSave();
            } else if (stepIndex == 3) {
                WslaSsclFragment psFragment = (WslaSsclFragment) fragments.get(stepNames.get(3));
                ok = psFragment.checkAndSave();
            }
        }

        if (ok) {
            nextStep();
        }
    }

    private void initSteps() {
        // stepIndex is left unchanged here, so the forward button state set by showStep reflects
        // the index held before the rebuild.
        fragmentManager = getSupportFragmentManager();
        fragments = new HashMap<>();
        stepNames = new ArrayList<>();
        stepNames.add("案件类型选择");
        if (WslaCache.isCanOCR) {
            stepNames.add("证据材料");
            stepNames.add("申请人信息");
            stepNames.add("当事人代理人信息");
        } else {
            stepNames.add("申请人信息");
            stepNames.add("当事人代理人信息");
            stepNames.add("证据材料");
        }
        stepNames.add("确认信息");

        showStep("案件类型选择");
    }

    // 前一步
    final void prevStep() {
        stepIndex--;
        // Going back from step 0 is clamped at 0.
        if (stepIndex >= 0) {
            showStep(stepNames.get(stepIndex));
        } else {
            stepIndex = 0;
        }
    }

    /*-------- 系统回调 -----------*/
    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_wsla;
    }

    @Override
    protected void initData() {
        initSteps();

        // 案件类型参数
        WslaCache.showType = getIntent().getIntExtra("type", 3);
        WslaCache.isCanOCR = getIntent().getBooleanExtra("isCanOCR", false);

        cxmmHelper = new UserInfo(this);
        if (getIntent().getBooleanExtra("hasPreEnd", false)) {
            // wslaType defaults to 21 when the extra is missing.
            WslaCache.wslaType = getIntent().getIntExtra("wslaType", 21);
            onSelectAjType(); // 直接进入第二阶段
        }
    }

    @Override
    protected void initListener() {

        // Both listeners get this activity so they can drive the step methods above.
        forwardView.setOnClickListener(new WslaForwardListener(this));

        backView.setOnClickListener(new WslaBackListener(this));
    }

    @Override
    protected void initView() {
        ToastUtils.init(this, false);
        backView = findViewById(ViewIds.back);
        TextView title = findViewById(ViewIds.title);
        String bundleTitle = getIntent().getStringExtra("title");
        title.setText(TextUtils.isEmpty(bundleTitle) ? "网上立案" : bundleTitle);

        forwardView = findViewById(ViewIds.tv_wsla_forward);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A case was chosen by lsh: the wizard is rebuilt, the cache cleared and the step advanced
        // as in onSelectAjType, and then the case details are requested.
        if (requestCode == 100 && resultCode == 100) {
            String lsh = data.getStringExtra("lsh");
            if (!TextUtils.isEmpty(lsh)) {
                fragments = null;
                stepNames = null;
                initSteps();
                WslaCache.clean();
                validateAndNext();
                loadCaseByLsh(lsh);
            }
        } else if (requestCode == 201 && resultCode == 202) {
            Fragment fragment = null;
            if (WslaCache.isCanOCR) {
                fragment = fragments.get(stepNames.get(2));
            } else {
                fragment = fragments.get(stepNames.get(1));
            }
            WslaSqrxxFragment sqrxxFragment = (WslaSqrxxFragment) fragment;
            sqrxxFragment.setAyData(data.getStringExtra("aymc"), data.getStringExtra("aydm"));
        }
    }

    @Override
    public void onBackPressed() {
        // Sends system back through the same listener as the toolbar back button, so both behave
        // alike.
        backView.performClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static cache so the next wizard starts without leftover data.
        WslaCache.clean();
    }
}
