/*
 * Runs the appeal application form, which either creates a new appeal or edits the one named by
 * the "id" intent extra. initData builds UserInfo and posts for basic select data; separate
 * callback classes, given this activity, handle each network result. Attachments are tracked in
 * two parallel structures: appendices holds the beans that are submitted, while categoryList and
 * filesByCategory drive one MaterialSelectView per category. Choosing a case resets the appellant
 * and reloads party info. validateForm gates submission, and then submitEdit or submitNew posts
 * the form as JSON. Lawyers are sent as "SSFWAPPLS" and other users as "SSFWAPPDSR" in every
 * request that carries an originator.
 */
package com.lanbenex.ssfw_business.wysq.sssq.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import base.core.util.common.DateUtil;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;
import lib.core.common.net.HttpClient;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_business.wysq.sssq.bean.SqBaseSelectDataRequest;
import com.lanbenex.ssfw_business.wysq.sssq.bean.SsHtDataRequest;
import com.lanbenex.ssfw_business.wysq.sssq.bean.SsHtDataResponse;
import com.lanbenex.ssfw_business.wysq.sssq.bean.SsSqRequest;
import com.lanbenex.ssfw_business.wysq.sssq.bean.SsrListRequest;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.MaterialSelectView;
import com.lanbenex.ssfw_commonlib.ui.SingleInputView;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上诉申请
 */

public class SsSqActivity extends BaseActivity {
    final static String TAG = SsSqActivity.class.getSimpleName();
    SingleSelectView caseSelectView;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_wyss_sq;
    }

    @Override
    protected void initData() {
        // appealId stays null when no "id" extra is passed; loadAppealInfo and submitEdit both
        // read it.
        appealId = getIntent().getStringExtra("id");
        userInfo = new UserInfo(context);
        // userInfo must exist before this call, because loadBasicInfo reads the lawyer flag and
        // the ID number from it.
        loadBasicInfo();
    }

    @Override
    protected void initListener() {
        // The views used here are assigned in initView, so this method must run after initView or
        // the listeners would be set on null.
        caseSelectView.setOnViewClickListener(new SsSqCaseClickListener(this));
        appellantView.setOnViewClickListener(new SsSqAppellantClickListener(this));
        submitButton.setOnClickListener(new SsSqSubmitClickListener(this));
    }

    @Override
    protected void initView() {
        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(new SsSqBackClickListener(this));
        ((TextView) findViewById(ViewIds.title)).setText("上诉申请");
        submitButton = (TextView) findViewById(ViewIds.btn_tj);
        caseSelectView = (SingleSelectView) findViewById(ViewIds.select_ah);
        appealTypeView = (SingleSelectView) findViewById(ViewIds.select_sslx);
        scopeView = (SingleSelectView) findViewById(ViewIds.select_ssfw);
        refereeDateView = (SingleSelectView) findViewById(ViewIds.select_sdcpwssj);
        appellantView = (SingleSelectView) findViewById(ViewIds.select_ssr);
        amountInput = (SingleInputView) findViewById(ViewIds.input_ssbd);
        requestInput = (SingleInputView) findViewById(ViewIds.input_ssqq);
        attachmentContainer = (LinearLayout) findViewById(ViewIds.ll_cl_root);
    }

    private LinearLayout attachmentContainer;
    SingleSelectView appealTypeView;
    SingleSelectView scopeView;
    private SingleSelectView refereeDateView;
    SingleSelectView appellantView;
    private TextView submitButton;

    private SingleInputView amountInput;
    private SingleInputView requestInput;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the pair result 100 / request 101, which is the case-selection return. Any
        // other result, including a cancelled pick, leaves the form unchanged.
        if (resultCode == 100 && requestCode == 101){
            WdajListResponse.DataBean result = (WdajListResponse.DataBean) data.getSerializableExtra("select");
            // The case number is shown as text, while lsh is kept as the select code; loadDsrInfo
            // later sends that code as caseCode.
            caseSelectView.setSelectValue(result.getAh(),result.getLsh());
            // The appellant is cleared before the party list is reloaded, so a choice made for the
            // previous case is not submitted with the new one.
            appellantView.clearSelect();
            loadDsrInfo();
        }
    }

    //获取UI界面数据填充编辑
    void fillAppealInfo(SsHtDataResponse.DataBean.AppealedApplyDTOBean bean) {
        caseSelectView.setSelectValue(bean.getCaseNo(), bean.getCaseCode());
        appealTypeView.setSelectValue(bean.getAppealTypeName(), bean.getAppealType());
        scopeView.setSelectValue(bean.getApealScopeName(), bean.getApealScope());
        amountInput.setInputText(bean.getAppealAmount());
        requestInput.setInputText(bean.getAppealRequest());
        // The stored date is read as yyyyMMdd and shown as yyyy-MM-dd. For example "20200315"
        // displays as "2020-03-15", while the raw "20200315" is kept as the code that submit sends
        // back.
        refereeDateView.setSelectValue(DateUtil.format(DateUtil.parse(bean.getRefereeReceiptDate(), "yyyyMMdd"), "yyyy-MM-dd"), bean.getRefereeReceiptDate());
        appellantView.setSelectValue(bean.getAppellantName(), bean.getAppellant());
        // Only lawyers reload the party list when an existing appeal is filled in.
        if (userInfo.isLawyer()) {
            loadDsrInfo();
        }
    }

    /**
     * Each map describes one attachment category through the keys "name", "value" and "isMust",
     * where "1" marks the category as required.
     */
    List<HashMap<String, String>> categoryList = new ArrayList<>();
    /**
     * Maps each category name to the file paths shown for it. The same map instance is passed to
     * every MaterialSelectView.
     */
    Map<String, List<String>> filesByCategory = new HashMap<>();

    //上传 文件
    final void uploadAttachment(final MaterialSelectView materialSelectView, final String type, final String clid, final String localPath) {
        loadingDialog.show();
        loadingDialog.setLoadingText("上传中...");
        // The upload runs on a new thread so the UI thread is not blocked. The loading dialog is
        // shown first and stays up until something else dismisses it.
        new Thread(new SsSqUploadRunnable(this, localPath, clid, materialSelectView, type)).start();
    }

    String appealId;

    /**
     * 获取基本信息
     */
    private void loadBasicInfo() {
        SqBaseSelectDataRequest request = new SqBaseSelectDataRequest();
        request.setOriginating(userInfo.isLawyer() ? "SSFWAPPLS" : "SSFWAPPDSR");
        request.setType("sssq");
        request.setIdentNo(userInfo.getIdNumber());
        loadingDialog.setLoadingText("获取数据中...");
        HttpClient.post(AppConfig.URL_TONGYONG + "/appealApply/v1/getBasicInformation", JSON.toJSONString(request), new SsSqBasicInfoCallback(this, loadingDialog));
    }

    /**
     * 刷新附件
     */
    final void refreshAttachmentViews() {
        // The container is cleared and every category row is rebuilt, so this method can be called
        // again after files are added without creating duplicate rows.
        attachmentContainer.removeAllViews();
        for (HashMap<String, String> map : categoryList) {
            MaterialSelectView materialSelectView = new MaterialSelectView(this, map.get("name"), filesByCategory, true);
            materialSelectView.setIsCanDuoxuan(false);
            if ("1".equals(map.get("isMust"))) {
                materialSelectView.setRequired();
            }
            final HashMap<String, String> finalMap = map;
            materialSelectView.setOnSelectItemCallBack(new SsSqSelectItemCallback(this, materialSelectView, finalMap));
            materialSelectView.setOnDelItemCallBack(new SsSqDelItemCallback(this));
            // Passes the list for this category, which is null if the name has no entry in
            // filesByCategory.
            List<String> pics = filesByCategory.get(map.get("name"));
            materialSelectView.setPicList(pics);
            attachmentContainer.addView(materialSelectView);
        }
    }

    final void loadAppealInfo() {
        SsHtDataRequest request = new SsHtDataRequest();
        request.setId(appealId);
        loadingDialog.setLoadingText("获取数据中...");
        HttpClient.post(AppConfig.URL_TONGYONG + "/appealApply/v1/getAppealApplyInfo", JSON.toJSONString(request), new SsSqInfoCallback(this, loadingDialog));
    }

    Handler handler = new Handler();

    /**
     * 获取当事人信息
     */
    private void loadDsrInfo() {
        SsrListRequest request = new SsrListRequest();
        request.setCaseCode(caseSelectView.getSelectCode());
        request.setIdentNo(userInfo.getIdNumber());
        request.setOriginating(userInfo.isLawyer() ? "SSFWAPPLS" : "SSFWAPPDSR");
        loadingDialog.setLoadingText("获取数据中...");
        HttpClient.post(AppConfig.URL_TONGYONG + "/appealApply/v1/getDsrInfo", JSON.toJSONString(request), new SsSqDsrInfoCallback(this, loadingDialog));
    }

    UserInfo userInfo;
    ArrayList<SsSqRequest.AppealAppendicesBean> appendices = new ArrayList<>();

    /**
     * 将已有附件加入提交列表并按分类归档
     */
    void addAttachments(List<SsHtDataResponse.DataBean.AppealAppendiceDTOListBean> attachmentList) {
        for (SsHtDataResponse.DataBean.AppealAppendiceDTOListBean attachment : attachmentList) {
            // The same remote URL serves as both the submitted path and the displayed entry, so
            // existing files appear alongside newly picked local ones.
            String localPath = AppConfig.URL_TONGYONG + "/" + attachment.getRemotePath();
            SsSqRequest.AppealAppendicesBean appealAppendicesBean = new SsSqRequest.AppealAppendicesBean();
            appealAppendicesBean.setClid(attachment.getClid());
            appealAppendicesBean.setFileName(attachment.getFileName());
            appealAppendicesBean.setAttachmentFormat(attachment.getAttachmentFormat());
            appealAppendicesBean.setAttachmeCategory(attachment.getAttachmeCategory());
            appealAppendicesBean.setPath(localPath);
            // Each existing attachment is added to appendices, so an edit resubmits the earlier
            // files together with any new ones.
            appendices.add(appealAppendicesBean);
            for (HashMap<String, String> map : categoryList) {
                if (attachment.getAttachmeCategory().equals(map.get("value"))) {
                    // This requires filesByCategory to already hold a list under every category
                    // name. An attachment is filed under each category whose "value" equals its
                    // category code, and one whose code matches no category is still submitted but
                    // not shown.
                    filesByCategory.get(map.get("name")).add(localPath);
                }
            }
        }
        // The views are rebuilt once, after every attachment has been filed, rather than once per
        // attachment.
        refreshAttachmentViews();
    }

    //判断字段是否完整
    final boolean validateForm() {
        if (!caseSelectView.isValid()) {
            return false;
        }
        if (!appealTypeView.isValid()) {
            return false;
        }
        if (!scopeView.isValid()) {
            return false;
        }
        if (!requestInput.isValid()) {
            return false;
        }
        // The request text may be at most 50 characters: 50 passes and 51 is rejected.
        if (requestInput.getInputText().length() > 50) {
            ToastUtils.show("请求文字过长");
            return false;
        }
        if (!appellantView.isValid()) {
            return false;
        }
        for (HashMap<String, String> category : categoryList) {
            if ("1".equals(category.get("isMust"))) {
                List<String> files = filesByCategory.get(category.get("name"));
                // A required category passes only when its list holds at least two entries. A list
                // with exactly one entry still triggers the upload toast.
                if (files.size() <= 1) {
                    ToastUtils.show("请上传" + category.get("name"));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 编辑上诉信息
     */
    final void submitEdit() {
        SsSqRequest submitRequest = new SsSqRequest();
        submitRequest.setApealScope(scopeView.getSelectCode());
        submitRequest.setAppealAmount(amountInput.getInputText());
        submitRequest.setAppealRequest(requestInput.getInputText());
        submitRequest.setAppealType(appealTypeView.getSelectCode());
        submitRequest.setAppellant(appellantView.getSelectCode());
        submitRequest.setAppellantName(appellantView.getSelectText());
        // An edit identifies the appeal by appealId and sends no caseCode or zjhm, unlike
        // submitNew.
        submitRequest.setId(appealId);
        submitRequest.setOriginating(userInfo.isLawyer() ? "SSFWAPPLS" : "SSFWAPPDSR");
        submitRequest.setRefereeReceiptDate(refereeDateView.getSelectCode());
        submitRequest.setXyyhdm(userInfo.getUserCode());
        // Sends the shared appendices list, which holds existing attachments plus any added since
        // the form loaded.
        submitRequest.setAppealAppendices(appendices);
        loadingDialog.setLoadingText("加载中...");
        HttpClient.post(AppConfig.URL_TONGYONG + "/appealApply/v1/editAppealApplyInfo", JSON.toJSONString(submitRequest), new SsSqEditCallback(this, loadingDialog));
    }

    /**
     * 新建上诉申请
     */
    final void submitNew() {
        SsSqRequest submitRequest = new SsSqRequest();
        submitRequest.setAppealAppendices(appendices);
        submitRequest.setAppealRequest(requestInput.getInputText());
        submitRequest.setAppealType(appealTypeView.getSelectCode());
        submitRequest.setAppellant(appellantView.getSelectCode());
        submitRequest.setAppellantName(appellantView.getSelectText());
        // A new application carries the chosen case code and the user's ID number in place of an
        // appeal id.
        submitRequest.setCaseCode(caseSelectView.getSelectCode());
        submitRequest.setOriginating(userInfo.isLawyer() ? "SSFWAPPLS" : "SSFWAPPDSR");
        submitRequest.setRefereeReceiptDate(refereeDateView.getSelectCode());
        submitRequest.setXyyhdm(userInfo.getUserCode());
        submitRequest.setZjhm(userInfo.getIdNumber());
        submitRequest.setApealScope(scopeView.getSelectCode());
        submitRequest.setAppealAmount(amountInput.getInputText());
        loadingDialog.setLoadingText("申请中...");
        HttpClient.post(AppConfig.URL_TONGYONG + "/appealApply/v1/saveAppealApplyInfo", JSON.toJSONString(submitRequest), new SsSqSaveCallback(this, loadingDialog));
    }

}
