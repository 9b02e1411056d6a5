/*
 * Drives a form that files one request. initData fetches basic data for the current user, picking
 * a case through another screen reloads the applicant choices, and the submit button calls submit
 * only when validate passes. Material entries come from materialItems, each a map with "name" and
 * "isMust" keys, and their files live in materialMap under the same name; refreshMaterials
 * rebuilds one MaterialSelectView per entry from these two. Callback and runnable objects are
 * given this activity, so they can reach its package-private fields and methods. All three
 * requests make the same isLawyer choice between "SSFWAPPLS" and "SSFWAPPDSR", and that choice has
 * to stay the same in each.
 */
package com.lanbenex.ssfw_business.wysq.gxyysq.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.common.res.R;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;
import lib.core.common.net.HttpClient;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_business.wysq.gxyysq.bean.GxyySqRequest;
import com.lanbenex.ssfw_business.wysq.gxyysq.bean.GxyySqrListRequest;
import com.lanbenex.ssfw_business.wysq.sssq.bean.SqBaseSelectDataRequest;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.MaterialSelectView;
import com.lanbenex.ssfw_commonlib.ui.SingleInputView;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GxyySqActivity extends BaseActivity {
    static final String TAG = GxyySqActivity.class.getSimpleName();

    SingleSelectView caseSelectView;
    SingleSelectView applicantSelectView;
    private SingleInputView reasonInput;

    private LinearLayout materialContainer;

    private UserInfo userHelper;

    Handler handler = new Handler();
    private TextView submitButton;
    /**
     * Keyed by the "name" value of a materialItems entry; validate looks up each list by that
     * name, so every required entry needs a list here.
     */
    Map<String, List<String>> materialMap = new HashMap<>();
    /**
     * Each entry is read through its "name" and "isMust" keys; only the exact value "1" under
     * "isMust" marks a material as required.
     */
    List<HashMap<String, String>> materialItems = new ArrayList<>();

    /**
     * No method of this class adds to this list; submit hands the list itself to the request.
     */
    ArrayList<GxyySqRequest.GxyyFjListBean> attachments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gxyysq;
    }

    @Override
    protected void initData() {
        // Must be set before loadBasicInfo runs, because that method reads the lawyer flag and the
        // ident number from it.
        userHelper = new UserInfo(context);

        loadBasicInfo();
    }

    @Override
    protected void initListener() {
        // These listeners use views assigned in initView, so initView has to run first.
        caseSelectView.setOnViewClickListener(new CaseSelectClickListener(this));
        applicantSelectView.setOnViewClickListener(new ApplicantSelectClickListener(this));
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    submit();
                }
            }
        });
    }

    /**
     * 获取申请所需的基础信息
     */
    public void loadBasicInfo() {
        SqBaseSelectDataRequest request = new SqBaseSelectDataRequest();
        request.setOriginating(userHelper.isLawyer() ? "SSFWAPPLS" : "SSFWAPPDSR");
        request.setType("gxyy");
        request.setIdentNo(userHelper.getIdentNo());

        loadingDialog.setMessage("获取数据中...");
        HttpClient.post(AppConfig.baseUrl + "/appealApply/v1/getBasicInformation", JSON.toJSONString(request), new BasicInfoCallback(this, loadingDialog));
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ((TextView) findViewById(R.id.title)).setText("管辖异议申请");

        submitButton = findViewById(R.id.btn_tj);
        caseSelectView = findViewById(R.id.select_ah);
        applicantSelectView = findViewById(R.id.select_sqr);
        reasonInput = findViewById(R.id.input_sqly);
        materialContainer = findViewById(R.id.ll_cl_root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact pair of result and request codes is handled; any other result, such as a
        // cancelled pick, leaves the form unchanged.
        if (resultCode == 100 && requestCode == 101) {
            WdajListResponse.DataBean bean = (WdajListResponse.DataBean) data.getSerializableExtra("select");
            caseSelectView.setSelectValue(bean.getAh(), bean.getLsh());
            // Applicant choices depend on the case, so the old pick is cleared before the list for
            // the new case is fetched.
            applicantSelectView.clearSelect();
            loadApplicants();
        }
    }

    /**
     * 根据所选案件获取申请人列表
     */
    private void loadApplicants() {
        GxyySqrListRequest request = new GxyySqrListRequest();
        // Uses the case code that onActivityResult has just stored, so this has to run after
        // setSelectValue.
        request.setAhdm(caseSelectView.getSelectCode());
        request.setIdentNo(userHelper.getIdentNo());
        request.setFqly(userHelper.isLawyer() ? "SSFWAPPLS" : "SSFWAPPDSR");

        loadingDialog.setMessage("获取数据中...");
        HttpClient.post(AppConfig.baseUrl + "/gxyy/getDsrInfo", JSON.toJSONString(request), new ApplicantListCallback(this, loadingDialog));
    }

    /**
     * Checks run in a fixed order and stop at the first failure: case, reason, reason length,
     * applicant, then required materials. A reason of 50 UTF-16 units passes, and one of 51 fails.
     */
    final boolean validate() {
        if (!caseSelectView.isValid()) {
            return false;
        }

        if (!reasonInput.isValid()) {
            return false;
        }

        if (reasonInput.getInputText().length() > 50) {
            ToastUtils.show("请求文字过长");
            return false;
        }

        if (!applicantSelectView.isValid()) {
            return false;
        }

        // 必传材料的列表除占位项外至少要有一项
        for (HashMap<String, String> item : materialItems) {
            // For example, a required entry whose list holds only the placeholder has size 1 and
            // blocks submit, while one uploaded file makes the size 2 and passes. Entries whose
            // "isMust" is not "1" are not checked.
            if ("1".equals(item.get("isMust")) && materialMap.get(item.get("name")).size() <= 1) {
                ToastUtils.show("请上传" + item.get("name"));
                return false;
            }
        }

        return true;
    }

    /**
     * Builds the request only from the current views, the user and the attachments list, and
     * assumes validate has just passed.
     */
    final void submit() {
        final GxyySqRequest request = new GxyySqRequest();
        // The list itself is passed, so the request holds whatever the list contains at the moment
        // it is turned into JSON.
        request.setGxyyFjList(attachments);
        request.setYhdm(userHelper.getUserCode());
        request.setAhdm(caseSelectView.getSelectCode());
        request.setFqly(userHelper.isLawyer() ? "SSFWAPPLS" : "SSFWAPPDSR");
        request.setGxyysqrxh(applicantSelectView.getSelectCode());
        request.setGxyysqrxm(applicantSelectView.getSelectText());
        request.setAhdm(caseSelectView.getSelectCode());
        request.setGxyysqqq(reasonInput.getInputText());

        loadingDialog.setMessage("申请中...");
        HttpClient.post(AppConfig.baseUrl + "/gxyy/saveGxyyInfo", JSON.toJSONString(request), new SubmitCallback(this, loadingDialog));
    }

    final void refreshMaterials() {
        // All views are removed first, so calling this again after materialItems or materialMap
        // change adds no duplicates; the views follow the order of materialItems.
        materialContainer.removeAllViews();
        for (HashMap<String, String> item : materialItems) {
            // Every view gets the same materialMap and finds its own list by the entry's name.
            MaterialSelectView materialSelectView = new MaterialSelectView(this, item.get("name"), materialMap, true);
            materialSelectView.setIsCanDuoxuan(false);
            if ("1".equals(item.get("isMust"))) {
                materialSelectView.setRequired();
            }
            // Each select callback gets the view and the entry it belongs to, so a picked file can
            // be tied back to the right material.
            materialSelectView.setOnSelectItemCallBack(new MaterialSelectCallback(this, materialSelectView, item));
            materialSelectView.setOnDelItemCallBack(new MaterialDelCallback(this));
            materialSelectView.setPicList(materialMap.get(item.get("name")));
            materialContainer.addView(materialSelectView);
        }
    }

    /**
     * 在后台线程上传文件
     */
    final void uploadFile(final MaterialSelectView selectView, final String filePath, final String name, final String url) {
        // The dialog is shown on the calling thread before the worker starts; UploadRunnable runs
        // off the main thread, so any view change it makes has to be sent back to the main thread.
        loadingDialog.show();
        loadingDialog.setMessage("上传中...");
        new Thread(new UploadRunnable(this, url, name, selectView, filePath)).start();
    }
}
