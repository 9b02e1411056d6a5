/*
 * Collects and posts an enforcement property declaration. initView finds the widgets, and
 * initListener attaches their listeners. initData prefills the registrant and today's date, and
 * for non-lawyers it also prefills the declarant from the session. Picking a case comes back
 * through onActivityResult with request code 101. That stores the court code and name and, for
 * lawyers, clears the declarant and queries the Dsr list for that case. The declaration form comes
 * back with request code 102 as a file path. validateInput and submitRegister are package-visible,
 * as are several fields, so other classes in this package can use them.
 */
package com.lanbenex.ssfw_business.ccsb.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import base.core.util.common.DateUtil;
import app.common.lib.util.PhoneUtils;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.ccsb.bean.CcSbSqRequest;
import com.lanbenex.ssfw_business.ccsb.bean.CcsbGetDsrListRequest;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.SingleInputView;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;
import lib.core.common.net.HttpClient;

public class CcSbSqActivity extends BaseActivity {

    SingleSelectView caseSelect;            // 案件
    SingleSelectView declarantSelect;       // 申报人
    private SingleSelectView dateSelect;    // 申报日期
    private SingleSelectView fileSelect;    // 财产申报表
    private SingleInputView registrantNameInput;    // 登记人
    private SingleInputView registrantIdInput;      // 登记人身份证号
    SingleInputView declarantIdInput;      // 申报人身份证号
    SingleInputView declarantPhoneInput;   // 申报人手机号
    private SingleInputView notesInput;             // 备注
    private TextView submitButton;          // 提交


    /**
     * Set only when a case is picked in onActivityResult. Until then courtCode is null and
     * submitRegister sends it as null.
     */
    private String courtCode;
    String courtName;

    /**
     * Assigned in initData. queryDsrList, submitRegister and onActivityResult all dereference it,
     * so they rely on initData having run first.
     */
    UserInfo userSession;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_ccsb_sq;
    }

    @Override
    protected void initView() {
        // 标题栏
        ImageView backView = (ImageView) findViewById(ViewIds.back);
        backView.setOnClickListener(new CcSbSqBackListener(this));

        TextView titleView = (TextView) findViewById(ViewIds.title);
        titleView.setText("执行财产申报");

        // 编辑项
        this.caseSelect = (SingleSelectView) findViewById(ViewIds.select_ah);
        this.declarantSelect = (SingleSelectView) findViewById(ViewIds.select_sbr);
        this.dateSelect = (SingleSelectView) findViewById(ViewIds.select_sbrq);
        this.fileSelect = (SingleSelectView) findViewById(ViewIds.select_ccsbb);
        this.registrantNameInput = (SingleInputView) findViewById(ViewIds.input_djr);
        this.registrantIdInput = (SingleInputView) findViewById(ViewIds.input_djrsfz);
        this.declarantIdInput = (SingleInputView) findViewById(ViewIds.input_sbrsfz);
        this.declarantPhoneInput = (SingleInputView) findViewById(ViewIds.input_sbrsjh);
        this.notesInput = (SingleInputView) findViewById(ViewIds.input_bz);

        this.submitButton = (TextView) findViewById(ViewIds.btn_tj);
    }

    @Override
    protected void initListener() {
        this.caseSelect.setOnViewClickListener(new CaseSelectClickListener(this));
        this.declarantSelect.setOnViewClickListener(new DeclarantSelectClickListener(this));
        this.declarantSelect.setOnItemSelectFinishListener(new DeclarantSelectFinishListener(this));
        this.fileSelect.setOnViewClickListener(new FileSelectClickListener(this));
        this.submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    protected void initData() {
        this.userSession = new UserInfo(context);

        this.registrantNameInput.setInputText(userSession.getName());
        this.registrantIdInput.setInputText(userSession.getIdCardNo());
        // The date shows in the dashed yyyy-MM-dd form, but the select code is the compact
        // yyyyMMdd form, and that code is what submitRegister sends as the declaration date.
        this.dateSelect.setSelectValue(DateUtil.format("yyyy-MM-dd"), DateUtil.format("yyyyMMdd"));

        // 非律师
        if (!userSession.isLawyer()) {
            this.declarantSelect.setSelectValue(userSession.getName(), userSession.getName());
            this.declarantIdInput.setInputText(userSession.getIdCardNo());
            this.declarantPhoneInput.setInputText(userSession.getPhone());
        }
    }

    /**
     * ah is the case code taken from the case select (the lsh). The origin flag follows the same
     * isLawyer rule as originFrom in submitRegister. The dialog gets its message here and is
     * handed to DsrListCallback.
     */
    private void queryDsrList(String ah) {
        CcsbGetDsrListRequest request = new CcsbGetDsrListRequest();
        request.setAhdm(ah);
        request.setSfzhm(userSession.getIdCardNo());
        request.setFqly(userSession.isLawyer() ? "SSFWAPPLS" : "SSFWAPPDSR");

        loadingDialog.setMessage("加载中...");

        HttpClient.post(AppConfig.baseUrl +"/propertyDeclaration/getDsrInfoByCaseAndLawyer", JSON.toJSONString(request),
                new DsrListCallback(this, loadingDialog));
    }

    /**
     * Checks run top to bottom and stop at the first failure, so at most one problem is reported
     * per attempt. The form file is checked last, with its own tip.
     */
    final boolean validateInput() {
        // 案件
        if (!caseSelect.isValid()) {
            return false;
        }

        if (!this.declarantSelect.isValid()) {
            return false;
        }

        if (!this.declarantIdInput.isValid()) {
            return false;
        }

        // validateIdCard returns a message, and only a non-empty message means the ID is rejected.
        // Its text is not shown; a fixed toast is shown instead.
        String msg = PhoneUtils.validateIdCard(this.declarantIdInput.getInputText());
        if (msg.length() != 0) {
            ToastUtils.show("申报人身份证号格式不对");
            return false;
        }

        if (!this.declarantPhoneInput.isValid()) {
            return false;
        }

        if (!PhoneUtils.isPhoneValid(this.declarantPhoneInput.getInputText())) {
            ToastUtils.show("申报人手机号码格式不对");
            return false;
        }

        if (!this.dateSelect.isValid()) {
            return false;
        }

        if (!this.notesInput.isValid()) {
            return false;
        }

        // The limit is inclusive: 50 characters pass and 51 are rejected.
        if (this.notesInput.getInputText().length() > 50) {
            ToastUtils.show("备注文字过长");
            return false;
        }

        if (!fileSelect.isValidWithTip("请编辑财产申报表")) return false;

        return true;
    }

    /**
     * Expects validateInput to have passed. The case number is the select's display text and the
     * case code is its code. filePath is the path that came back through request code 102.
     */
    final void submitRegister() {
        CcSbSqRequest request = new CcSbSqRequest();
        request.setDeclarationDate(this.dateSelect.getSelectCode());
        request.setCourtCode(courtCode);
        // The committer fields come from the registrant inputs, which initData fills from the
        // session.
        request.setCommitterIdCardNo(this.registrantIdInput.getInputText());
        request.setDeclarantIdCardNo(this.declarantIdInput.getInputText());
        request.setOriginFrom(userSession.isLawyer() ? "SSFWAPPLS" : "SSFWAPPDSR");
        request.setCommitterName(this.registrantNameInput.getInputText());
        request.setDeclarantName(this.declarantSelect.getSelectText());
        request.setDeclarantPhoneNumber(this.declarantPhoneInput.getInputText());
        request.setCaseNo(this.caseSelect.getSelectText());
        request.setCaseCode(this.caseSelect.getSelectCode());
        request.setNotes(this.notesInput.getInputText());
        request.setFilePath(this.fileSelect.getSelectCode());

        loadingDialog.setMessage("申请中...");

        HttpClient.post(AppConfig.baseUrl +"/propertyDeclaration/register", JSON.toJSONString(request),
                new RegisterCallback(this, loadingDialog));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both results use result code 100, so the request code alone tells the case picker (101)
        // from the form editor (102).
        if (resultCode == 100 && requestCode == 101) {
            WdajListResponse.DataBean dataBean = (WdajListResponse.DataBean) data.getSerializableExtra("select");
            this.courtCode = dataBean.getFydm();
            this.courtName = dataBean.getFymc();
            // ah is shown as the text and lsh is kept as the code. That lsh is what queryDsrList
            // and caseCode later carry.
            this.caseSelect.setSelectValue(dataBean.getAh(), dataBean.getLsh());
            // The declarant picked for a previous case no longer applies, so lawyers have it
            // cleared and reloaded for the new case.
            if (this.userSession.isLawyer()) {  // 将申报人重置
                this.declarantSelect.clearSelect();
                queryDsrList(dataBean.getLsh());
            }
        } else if (resultCode == 100 && requestCode == 102) {
            String path = data.getStringExtra("id");
            // An empty path leaves any earlier selection in place. If none was made, fileSelect
            // stays invalid and validateInput blocks submission.
            if (!TextUtils.isEmpty(path)) {    // 填写了
                this.fileSelect.setSelectValue("已填写", path);
            }
        }
    }
}
