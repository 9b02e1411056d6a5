/*
 * Form for filing a fee relief application whose kind comes from the "type" extra. initView binds
 * the views. initData sets the heading and which amount and date fields show, and builds two
 * material sections that each begin with one empty entry. initListener wires the submit button and
 * four selectors to listener classes. validateForm checks fields in screen order and stops at the
 * first failure. submitApplication posts the form, uploadMaterials sends the picked files under
 * applicationId, and every network call first passes its JSON body to FkUtil.setHeaderData.
 */
package com.lanbenex.ssfw_business.fk.sfjz.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import com.lanbenex.ssfw_business.fk.FkUtil;
import lib.core.common.net.HttpClient;
import base.core.util.common.DateUtil;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.fk.sfjz.bean.SfjzAjListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.MaterialSelectView;
import com.lanbenex.ssfw_commonlib.ui.SingleInputView;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SfjzSqActivity extends BaseActivity {

    SingleSelectView caseSelect;
    private SingleInputView sjzrInput;
    SingleSelectView reasonSelect;
    SingleSelectView caseTypeSelect;
    SingleSelectView targetSelect;
    private SingleSelectView hjrqSelect;
    private SingleInputView amountInput;
    private SingleInputView sourceInput;
    private LinearLayout materialsContainer;

    String caseType;
    List<SfjzAjListResponse.AjxxlistBean> caseList;
    /**
     * submitApplication reads fydm, ahdm and dsrxh from this field, so it must be non-null by the
     * time a submit happens.
     */
    SfjzAjListResponse.AjxxlistBean selectedCase;

    /**
     * Sent as sqid on submit, or as an empty string when it is null or empty, and sent as sqid
     * again by uploadMaterials.
     */
    String applicationId;

    private TextView submitButton;

    private UserInfo userInfo;

    private TextView topNameView;

    private Map<String, List<String>> picMap = new HashMap<>();
    private List<String> picNames = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_sfjz_sq;
    }

    @Override
    protected void initData() {

        userInfo = new UserInfo(context);

        Intent intent = getIntent();
        caseType = intent.getStringExtra("type");

        // "09_01082-2" keeps amountInput with the 减交 label and hides the date, and "09_01082-1"
        // hides both amountInput and hjrqSelect. Any other value, including a missing extra, takes
        // the else branch with the 缓交 layout.
        if ("09_01082-2".equals(caseType)) {
            topNameView.setText("诉讼费减交");
            amountInput.setKeyAndHint("减交金额（元）", "请输入减交金额");
            hjrqSelect.setVisibility(View.GONE);
        } else if ("09_01082-1".equals(caseType)) {
            topNameView.setText("诉讼费免交");
            amountInput.setVisibility(View.GONE);
            hjrqSelect.setVisibility(View.GONE);
        } else {
            topNameView.setText("诉讼费缓交");
            amountInput.setKeyAndHint("缓交金额（元）", "请输入缓交金额");
        }


        // Each section list begins with one "" entry, and validateForm counts that entry when it
        // requires at least two items.
        List<String> sq = new ArrayList<>();
        sq.add("");
        picMap.put("申请书", sq);
        picNames.add("申请书");

        List<String> zmcl = new ArrayList<>();
        zmcl.add("");
        picMap.put("证明材料", zmcl);
        picNames.add("证明材料");

        showPicViews();
    }

    @Override
    protected void initListener() {
        submitButton.setOnClickListener(new SubmitClickListener(this));
        caseSelect.setOnViewClickListener(new CaseSelectClickListener(this));
        caseSelect.setOnItemSelectFinishListener(new CaseSelectFinishListener(this));
        reasonSelect.setOnViewClickListener(new ReasonSelectClickListener(this));
        caseTypeSelect.setOnViewClickListener(new CaseTypeSelectClickListener(this));
        targetSelect.setOnViewClickListener(new TargetSelectClickListener(this));

    }

    @Override
    protected void initView() {
        ImageView backView = (ImageView) findViewById(ViewIds.back);
        backView.setOnClickListener(new BackClickListener(SfjzSqActivity.this));

        TextView titleTv = (TextView) findViewById(ViewIds.title);
        titleTv.setText("司法救助申请");

        topNameView = (TextView) findViewById(ViewIds.tv_top_name);

        submitButton = (TextView) findViewById(ViewIds.btn_tj);
        caseSelect = (SingleSelectView) findViewById(ViewIds.select_aj);

        hjrqSelect = (SingleSelectView) findViewById(ViewIds.select_hjrq);

        reasonSelect = (SingleSelectView) findViewById(ViewIds.select_jzyy);
        caseTypeSelect = (SingleSelectView) findViewById(ViewIds.select_jzajlx);
        targetSelect = (SingleSelectView) findViewById(ViewIds.select_jzdx);
        sjzrInput = (SingleInputView) findViewById(ViewIds.input_sjzr);


        amountInput = (SingleInputView) findViewById(ViewIds.input_je);
        sourceInput = (SingleInputView) findViewById(ViewIds.input_ssyly);
        materialsContainer = (LinearLayout) findViewById(ViewIds.ll_cl_root);
    }

    /**
     * Sends an empty params map; the selectView that asked for options is handed to
     * CaseOptionsCallback together with loadingDialog.
     */
    final void loadCaseOptions(final SingleSelectView selectView) {

        Map<String, Object> params = new HashMap<>();
        String jsonString = new JSONObject(params).toJSONString();
        FkUtil.setHeaderData(jsonString);

        HttpClient.post(AppConfig.baseUrl + "/api/v1/dsrsq/sfjz/getsfjz.do",
                params, new CaseOptionsCallback(SfjzSqActivity.this,
                        loadingDialog, selectView));
    }

    final boolean validateForm() {

        if (!caseSelect.isValid()) {
            return false;
        }

        if (!sjzrInput.isValid()) {
            return false;
        }

        // The amount is required only for "09_01082-3" and "09_01082-2". "09_01082-1" hides the
        // amount field, so it skips this check.
        if ("09_01082-3".equals(caseType)) {
            if (!amountInput.isValidWithTip("缓交金额不能为空")) {
                return false;
            }
        }

        if ("09_01082-2".equals(caseType)) {
            if (!amountInput.isValidWithTip("减交金额不能为空")) {
                return false;
            }
        }

        if ("09_01082-3".equals(caseType)) {
            if (!hjrqSelect.isValid()) {
                return false;
            }
        }

        if (!reasonSelect.isValid()) {
            return false;
        }

        if (!caseTypeSelect.isValid()) {
            return false;
        }

        if (!targetSelect.isValid()) {
            return false;
        }

        // These keys must match the ones put in initData exactly; otherwise get returns null and
        // the size() calls below throw.
        List<String> sqsPicList = picMap.get("申请书");
        List<String> clhzPicList = picMap.get("证明材料");

        // 列表自带一个空占位项，少于 2 项即未选择
        if (sqsPicList.size() < 2) {
            ToastUtils.show("申请书未选择");
            return false;
        }

        if (clhzPicList.size() < 2) {
            ToastUtils.show("证明材料未选择");
            return false;
        }

        return true;
    }

    final void submitApplication() {

        // hjje and jjje both take the text of the single amountInput, since at most one amount
        // field is shown for any type.
        Map<String, Object> params = new HashMap<>();
        params.put("sfzhm", userInfo.getIdCardNumber());
        params.put("fydm", selectedCase.getFydm());
        params.put("ahdm", selectedCase.getAhdm());
        params.put("dsrxh", selectedCase.getDsrxh());
        params.put("dsr", sjzrInput.getInputText());
        params.put("jzlx", caseType);
        // The submit time is formatted as yyyyMMddHHmmss, a fourteen-digit string.
        params.put("sqsj", DateUtil.getCurrentTime("yyyyMMddHHmmss"));
        params.put("hjje", amountInput.getInputText());
        params.put("jjje", amountInput.getInputText());
        params.put("hjrq", hjrqSelect.getSelectText());
        params.put("ssly", sourceInput.getInputText());
        // The three selectors send their codes, while hjrq above sends the selected text.
        params.put("jzyy", reasonSelect.getSelectCode());
        params.put("jzajlx", caseTypeSelect.getSelectCode());
        params.put("jjdx", targetSelect.getSelectCode());
        params.put("sqid", TextUtils.isEmpty(applicationId) ? "" : applicationId);

        // The loading dialog is shown before the post, but SubmitCallback is given only the
        // activity.
        loadingDialog.show();
        String jsonString = new JSONObject(params).toJSONString();
        FkUtil.setHeaderData(jsonString);

        HttpClient.post(AppConfig.baseUrl + "/api/v1/dsrsq/sfjz/pushsfjzsq.do",
                params, new SubmitCallback(SfjzSqActivity.this));
    }

    private void showPicViews() {
        materialsContainer.removeAllViews();
        for (String name : picNames) {
            // The max size is 10 * 1024 * 1024 = 10485760, set on every section before its list is
            // attached.
            MaterialSelectView picView = new MaterialSelectView(this, name, picMap, true);
            picView.setMaxSize(10 * 1024 * 1024);
            List<String> pics = picMap.get(name);
            picView.setPicList(pics);
            materialsContainer.addView(picView);
        }
    }

    final void loadCaseList() {
        Map<String, Object> params = new HashMap<>();
        params.put("sfzhm", userInfo.getIdCardNumber());
        // pagenum is Integer.MAX_VALUE with curpage "1", asking for every case in a single page;
        // pagenum goes out as a number while curpage is a string.
        params.put("pagenum", Integer.MAX_VALUE);
        params.put("curpage", "1");
        String jsonString = new JSONObject(params).toJSONString();
        FkUtil.setHeaderData(jsonString);
        HttpClient.post(AppConfig.baseUrl + "/api/v1/dsrsq/ajxxlist.do",
                params, new CaseListCallback(SfjzSqActivity.this, loadingDialog));
    }

    final void uploadMaterials() {
        Map<String, Object> params = new HashMap<>();
        params.put("sqid", applicationId);

        // The picMap lists themselves are passed, not copies, under the keys "sqs" and "zmcl".
        Map<String, List<String>> picFilePathMap = new HashMap<>();
        List<String> sqsFiles = picMap.get("申请书");
        picFilePathMap.put("sqs", sqsFiles);
        List<String> clhzFiles = picMap.get("证明材料");
        picFilePathMap.put("zmcl", clhzFiles);


        // params and params1 both hold only sqid. The header is built from params1, while the
        // upload sends params as its form fields.
        Map<String, Object> params1 = new HashMap<>();
        params1.put("sqid", applicationId);

        String jsonString = new JSONObject(params1).toJSONString();
        FkUtil.setHeaderData(jsonString);

        HttpClient.upload(AppConfig.baseUrl + "/api/v1/dsrsq/sfjz/sfjzupload.do",
                picFilePathMap, params, new UploadCallback(this));
    }


}
