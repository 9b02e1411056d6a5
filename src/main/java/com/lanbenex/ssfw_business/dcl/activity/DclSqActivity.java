/*
 * Collects and sends an investigation-order application. The user picks a case, a party and a
 * material category, enters the request text and a captcha, attaches materials, and submits. The
 * picked case comes back through onActivityResult, which keeps its number as the view text and its
 * lsh as the view tag, then requests case details so fillParties can turn the parties into
 * selectable items. Material paths live in the shared DclCache under the 材料 key: initData seeds
 * that key with one empty entry, and refreshMaterials draws it. validateForm gates submission,
 * uploadFiles posts each non-empty path, and submitApply serializes the form plus materialItems to
 * JSON; the callback classes receive this activity.
 */
package com.lanbenex.ssfw_business.dcl.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import com.lanbenex.ssfw_business.dcl.data.DclCache;
import lib.core.common.net.HttpClient;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.dcl.bean.DclSqRequest;
import com.lanbenex.ssfw_business.wdaj.bean.WdajDetailsResponse;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.CaptchaHelper;
import com.lanbenex.ssfw_commonlib.ui.MaterialSelectView;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调查令申请
 */
public class DclSqActivity extends BaseActivity {

    static final String TAG = "DclSqActivity";
    int pageIndex = 1;
    SelectDialog waitDialog;
    /**
     * Dictionary items fetched by loadPartyTypes with the kind DSRCLJZLB; the response is handled
     * by PartyTypeCallback.
     */
    List<TsdmResponse.DataBean> partyTypes = new ArrayList<>();
    /**
     * Items built by fillParties from the case-detail party list, using the same DataBean type as
     * partyTypes so one kind of selector can show both.
     */
    List<TsdmResponse.DataBean> parties = new ArrayList<>();
    /**
     * Sent as clxx by submitApply; the list itself is passed, so whatever it holds at that moment
     * is what gets serialized.
     */
    List<DclSqRequest.ClxxBean> materialItems = new ArrayList<>();
    UserInfo userInfo;


    ImageView captchaImage;
    TextView caseNumberView;
    TextView partyView;
    TextView categoryView;
    private TextView submitButton;
    private TextView applicantView;
    private EditText remarkEdit;
    EditText captchaEdit;
    //验证码
    CaptchaHelper captchaHelper;
    private LinearLayout materialContainer;

    /**
     * The case returned from the picker; its lsh is also copied to caseNumberView's tag, which is
     * where submitApply and loadCaseDetail read it.
     */
    private WdajListResponse.DataBean selectedCase;

    /**
     * Reset to zero at the start of each submitApply.
     */
    int uploadCount;

    @Override
    protected void initView() {
        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(new BackClickListener(this));
        ((TextView) findViewById(ViewIds.title)).setText("调查令申请");
        captchaImage = findViewById(ViewIds.img_yzm);
        caseNumberView = findViewById(ViewIds.tv_ah);
        partyView = findViewById(ViewIds.tv_dsr);
        categoryView = findViewById(ViewIds.tv_cllb);
        submitButton = findViewById(ViewIds.btn_tj);
        applicantView = findViewById(ViewIds.et_sqr);
        remarkEdit = findViewById(ViewIds.et_bz);
        captchaEdit = findViewById(ViewIds.et_yzm);
        materialContainer = findViewById(ViewIds.ll_sqcl_root);

        captchaHelper = new CaptchaHelper(this, captchaImage, 4, 4, 20.0F);
    }

    @Override
    protected void bindListeners() {
        caseNumberView.setOnClickListener(new CaseClickListener(this));
        categoryView.setOnClickListener(new CategoryClickListener(this));
        partyView.setOnClickListener(new PartyClickListener(this));
        captchaImage.setOnClickListener(new CaptchaClickListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    protected void initData() {
        userInfo = new UserInfo(this);
        applicantView.setText(userInfo.getUserName());
        loadPartyTypes();

        // A no-argument Handler posts to the current thread's looper, so the task runs on the UI
        // thread half a second after initData.
        new Handler().postDelayed(new DelayedApplicantTask(this), 500L);

        // Seeds the 材料 material group with one empty string, so the list starts at size 1.
        // uploadFiles relies on this and treats size 1 as "nothing attached".
        List<String> list = new ArrayList<>();
        list.add("");
        DclCache.getPicMap().put("材料", list);
        DclCache.getPicTitle().add("材料");
        // Must come after the title is added, because only titles already in DclCache get a view.
        refreshMaterials();

    }

    /**
     * 校验数据
     */
    final boolean validateForm() {

        // Each picker text is rejected when it is empty or still shows the 请选择 placeholder. The
        // checks run in screen order, and only the first failure is shown.
        if (TextUtils.isEmpty(caseNumberView.getText().toString()) || "请选择".equals(caseNumberView.getText().toString())) {
            ToastUtils.show("请选择案号");
            return false;
        }

        if (TextUtils.isEmpty(partyView.getText().toString()) || "请选择".equals(partyView.getText().toString())) {
            ToastUtils.show("请选择被调查人");
            return false;
        }

        if (TextUtils.isEmpty(categoryView.getText().toString()) || "请选择".equals(categoryView.getText().toString())) {
            ToastUtils.show("请选择材料类别");
            return false;
        }

        if (TextUtils.isEmpty(remarkEdit.getText().toString())) {
            ToastUtils.show("申请调查事项不能为空");
            return false;
        }


        if (TextUtils.isEmpty(captchaEdit.getText().toString())) {
            ToastUtils.show("验证码不能为空");
            return false;
        }

        // The comparison ignores case, so "aB3x" matches "AB3X". On a mismatch the input is
        // cleared and a new image is drawn, so the old code cannot be retried.
        if (!captchaHelper.getCode().equalsIgnoreCase(captchaEdit.getText().toString())) {
            ToastUtils.show("验证码不正确！");
            captchaEdit.setText("");
            captchaHelper.refresh();
            return false;
        }

        return true;
    }

    final void submitApply() {
        uploadCount = 0;
        loadingDialog.setMessage("提交中...");
        DclSqRequest bean = new DclSqRequest();

        // The tag holds the lsh stored by onActivityResult, while the text holds the case number
        // shown to the user.
        bean.setLsh(caseNumberView.getTag().toString());
        bean.setAh(caseNumberView.getText().toString());
        // The fixed values SSFWAPP and 01 and the empty strings for the dates, xh and zt are sent
        // as they stand on every request.
        bean.setSjly("SSFWAPP");
        bean.setBsqr(partyView.getText().toString());
        bean.setCzxx("01");
        bean.setDjr(userInfo.getUserId());
        bean.setDjrxm(userInfo.getUserName());
        bean.setSqdcsx(remarkEdit.getText().toString());
        bean.setSqjsrq("");
        bean.setSqksrq("");
        bean.setSqr(userInfo.getUserName() );
        bean.setXh("");
        bean.setZt("");
        bean.setClxx(materialItems);
        String jsonParams = JSON.toJSONString(bean);
        // The JSON body goes to ResearchApply_Ls. SubmitCallback gets the loading dialog so it can
        // close it when the request finishes.
        HttpClient.postJson(AppConfig.serverEndpoint + "/app/ResearchApply_Ls", jsonParams, new SubmitCallback(this, loadingDialog));
    }

    /**
     * 上传资料
     */
    final void uploadFiles() {
        // Size 1 means only the seeded empty entry is there. For example, ["", "/a.jpg"] passes,
        // while [""] shows the toast and uploads nothing.
        if (((List) DclCache.getPicMap().get("材料")).size() <= 1) {
            ToastUtils.show("材料不能为空！");
            return;
        }

        loadingDialog.setMessage("上传中...");
        loadingDialog.show();

        List<String> list = DclCache.getPicMap().get("材料");
        // One upload request is started per non-empty path, with no waiting between them. For
        // example, ["", "/a.jpg", "/b.jpg"] starts two uploads. Each UploadCallback is told its
        // own path.
        for (String path : list) {
            Log.i(TAG, "path = " + path);
            // Skips the seeded empty entry and any other blank path.
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            params.put("cid", AppConfig.cid);
            params.put("fydm", AppConfig.courtCode);
            params.put("wjnr", path);
            HttpClient.uploadFile(AppConfig.serverEndpoint + "/ssfw_app/app/wjsc_new", params, new UploadCallback(this, path));
        }
    }

    /**
     * 填充当事人
     */
    final void fillParties(WdajDetailsResponse res) {
        // Parties are appended to the existing list without clearing it first. A null or empty
        // party list adds nothing and only shows a toast.
        List<WdajDetailsResponse.DataBean.DsrBean> list = res.getData().getDsr();
        if (list != null && list.size() > 0) {
            for (WdajDetailsResponse.DataBean.DsrBean bean : list) {
                TsdmResponse.DataBean item = new TsdmResponse.DataBean();
                // dsrxh becomes the item code and xinm its display name, so party picks are
                // matched by dsrxh.
                item.setCode(bean.getDsrxh());
                item.setMc(bean.getXinm());

                parties.add(item);
            }
        } else {
            ToastUtils.show("当事人数据为空");
        }
    }

    private void refreshMaterials() {
        // Clears the container first so that repeated calls rebuild it instead of stacking
        // duplicate views.
        materialContainer.removeAllViews();
        for (String key : DclCache.getPicTitle()) {
            // Each view gets the whole shared picMap plus its own key, so edits it makes land in
            // the same DclCache lists that uploadFiles reads.
            MaterialSelectView view = new MaterialSelectView(DclSqActivity.this, key, DclCache.getPicMap(), true);
            view.setPicList((List) DclCache.getPicMap().get(key));
            materialContainer.addView(view);
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_dclsq;
    }

    /**
     * 获取数据字典
     */
    final void loadPartyTypes() {
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.courtCode);
        params.put("kind", "DSRCLJZLB");
        loadingDialog.setMessage("加载中...");
        HttpClient.postParams(AppConfig.serverEndpoint + "/ssfw_app/app/tsdm", params, new PartyTypeCallback(this, loadingDialog));
    }


    // 获取案件详情
    private void loadCaseDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.courtCode);
        params.put("type", "3");
        // Reads the tag, so this must run only after onActivityResult has set it.
        params.put("lsh", caseNumberView.getTag().toString());
        HttpClient.postParams(AppConfig.serverEndpoint + "/ssfw_app/app/wajajxx", params, new CaseDetailCallback(this, loadingDialog));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when request code 101 comes back with result code 100. Other results leave the
        // current selection unchanged.
        if (resultCode == 100 && requestCode == 101) {
            selectedCase = (WdajListResponse.DataBean) data.getSerializableExtra("select");
            caseNumberView.setText(selectedCase.getAh());
            // The tag is set before loadCaseDetail is called, because that method reads the lsh
            // from the tag.
            caseNumberView.setTag( selectedCase.getLsh());
            loadCaseDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // DclCache outlives this screen, and initData adds the 材料 entry and title to it each time
        // the screen starts, so it is cleaned here.
        DclCache.clean();
    }

}
