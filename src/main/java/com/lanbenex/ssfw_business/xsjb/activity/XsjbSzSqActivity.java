/*
 * Form screen that gathers case, provider, source, date and content for a clue and posts them as
 * an XsjbSqSzRequest. initData and initListener use views that initView assigns, so initView must
 * run before them. initData fills the submitter and today's date from UserInfo, and for a
 * non-lawyer also fills the provider fields. Picking a case comes back through onActivityResult,
 * which stores the case and its court code and, for a lawyer, reloads the party list. Each network
 * method shows the shared progressDialog and passes it to its callback.
 */
package com.lanbenex.ssfw_business.xsjb.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import base.core.util.common.DateUtil;
import app.common.lib.util.PhoneUtils;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.ccsb.bean.CcsbGetDsrListRequest;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_business.xsjb.bean.XsjbSqSzRequest;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.SingleInputView;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

import java.util.HashMap;
import java.util.Map;

public class XsjbSzSqActivity extends BaseActivity {
    SingleSelectView selectCaseView;
    SingleSelectView selectProviderView;
    SingleSelectView selectSourceView;
    private SingleSelectView selectDateView;
    private SingleInputView submitterNameInput;
    private SingleInputView submitterIdInput;
    private SingleInputView otherProviderInput;
    SingleInputView providerIdInput;
    SingleInputView providerPhoneInput;
    private SingleInputView clueContentInput;
    private TextView submitButton;

    /**
     * Assigned in initData; loadDsrList, onActivityResult and submitClue read it, so they need
     * initData to have run first.
     */
    UserInfo userInfo;
    /**
     * Court code of the case last picked in onActivityResult; it stays null until a case is chosen
     * and is sent as-is by submitClue.
     */
    private String courtCode;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_xsjb_sq_sz;
    }

    @Override
    protected void initData() {
        userInfo=new UserInfo(context);
        submitterNameInput.setInputText(userInfo.getName());
        submitterIdInput.setInputText(userInfo.getIdNumber());
        // The date selector keeps a dashed display text (yyyy-MM-dd) and an undashed code
        // (yyyyMMdd); submitClue sends the code form.
        selectDateView.setSelectValue(DateUtil.format("yyyy-MM-dd"), DateUtil.format("yyyyMMdd"));
        // For a non-lawyer, the provider fields are filled from the user's own name, ID and phone,
        // with the name used as both text and code. A lawyer's provider stays empty until one is
        // chosen.
        if(!userInfo.isLawyer()){
            selectProviderView.setSelectValue(userInfo.getName(),userInfo.getName());
            providerIdInput.setInputText(userInfo.getIdNumber());
            providerPhoneInput.setInputText(userInfo.getPhone());
        }
    }

    @Override
    protected void initListener() {
        selectCaseView.setOnViewClickListener(new CaseClickListener(this));
        selectProviderView.setOnViewClickListener(new ProviderClickListener(this));
        selectProviderView.setOnItemSelectFinishListener(new ProviderSelectListener(this));
        selectSourceView.setOnViewClickListener(new SourceClickListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    protected void initView() {
        ImageView back= (ImageView) findViewById(ViewIds.back);
        back.setOnClickListener(new BackClickListener(this));
        TextView title= (TextView) findViewById(ViewIds.title);
        title.setText("线索举报登记");
        selectCaseView= (SingleSelectView) findViewById(ViewIds.select_ah);
        selectProviderView= (SingleSelectView) findViewById(ViewIds.select_tgr);
        selectSourceView= (SingleSelectView) findViewById(ViewIds.select_xsly);
        selectDateView= (SingleSelectView) findViewById(ViewIds.select_tgrq);
        submitterNameInput= (SingleInputView) findViewById(ViewIds.input_djr);
        submitterIdInput= (SingleInputView) findViewById(ViewIds.input_djrsfz);
        otherProviderInput= (SingleInputView) findViewById(ViewIds.input_qtry);
        providerIdInput= (SingleInputView) findViewById(ViewIds.input_tgrsfz);
        providerPhoneInput= (SingleInputView) findViewById(ViewIds.input_tgrsjh);
        clueContentInput= (SingleInputView) findViewById(ViewIds.input_xsnr);
        submitButton= (TextView) findViewById(ViewIds.btn_tj);

    }
    /**
     * Requests the parties for case ah on behalf of the current user. fqly is one of two fixed
     * source codes, chosen by whether the user is a lawyer, and DsrListCallback receives the
     * progress dialog shown here.
     */
    private void loadDsrList(String ah){
        CcsbGetDsrListRequest request=new CcsbGetDsrListRequest();
        request.setAhdm(ah);
        request.setSfzhm(userInfo.getIdNumber());
        request.setFqly(userInfo.isLawyer()?"SSFWAPPLS":"SSFWAPPDSR");
        progressDialog.show("加载中...");
        HttpClient.post(AppConfig.apiBaseUrl + "/propertyDeclaration/getDsrInfoByCaseAndLawyer", JSON.toJSONString(request), new DsrListCallback(this,progressDialog));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 100 together with requestCode 101 is handled, and the select extra is
        // cast to WdajListResponse.DataBean.
        if(resultCode==100){
            if(requestCode==101){
                WdajListResponse.DataBean selectData= (WdajListResponse.DataBean) data.getSerializableExtra("select");
                // ah becomes the selector's display text and lsh its code; loadDsrList sends that
                // lsh, and submitClue sends both.
                selectCaseView.setSelectValue(selectData.getAh(),selectData.getLsh());
                courtCode=selectData.getFydm();
                // For a lawyer, the provider choice is cleared so that one picked for a previous
                // case is not kept, and then the party list for the new case is loaded.
                if(userInfo.isLawyer()) {
                    selectProviderView.clearSelect();
                    loadDsrList(selectData.getLsh());
                }
            }
        }
    }
    /**
     * Posts a form-style map rather than JSON to the bzdm endpoint, with the fixed kind 05042 and
     * the app-wide AppConfig.courtCode instead of the courtCode of the picked case.
     */
    final void loadDictionary(){
        Map data = new HashMap<>();
        data.put("cid", AppConfig.clientId);
        data.put("fydm", AppConfig.courtCode);
        data.put("kind", "05042");
        progressDialog.show("加载中...");
        HttpClient.post(AppConfig.bzdmBaseUrl + "/ssfw_app/app/bzdm", data, new DictionaryCallback(this,progressDialog));
    }
    /**
     * Copies each view's current value into the request without validating anything itself;
     * validation lives in validateForm. Each selector contributes its text as the name field and
     * its code as the code field.
     */
    final void submitClue() {
        XsjbSqSzRequest request=new XsjbSqSzRequest();
        request.setCaseNo(selectCaseView.getSelectText());
        request.setCaseCode(selectCaseView.getSelectCode());
        request.setClueSource(selectSourceView.getSelectCode());
        request.setProvideDate(selectDateView.getSelectCode());
        request.setClueProviderName(selectProviderView.getSelectText());
        request.setClueProviderCode(selectProviderView.getSelectCode());
        request.setClueProviderOther(otherProviderInput.getInputText());
        request.setClueProviderPhone(providerPhoneInput.getInputText());
        request.setClueProviderIdNumber(providerIdInput.getInputText());
        request.setClueContent(clueContentInput.getInputText());
        request.setSubmitterCode(userInfo.getUserCode());
        request.setSubmitterName(submitterNameInput.getInputText());
        request.setSubmitterIdNumber(submitterIdInput.getInputText());
        request.setCourtCode(courtCode);
        request.setSubmitSource(userInfo.isLawyer()?"SSFWAPPLS":"SSFWAPPDSR");
        progressDialog.show("申请中...");
        HttpClient.post(AppConfig.apiBaseUrl + "/executiveClue/addExecutiveClue", JSON.toJSONString(request), new SubmitResponseCallback(this,progressDialog));
    }

    /**
     * Checks run in on-screen order and stop at the first failure. Failed isValid calls return
     * without a toast here, while format failures show a message.
     */
    final boolean validateForm(){
        if(!selectCaseView.isValid()) return false;
        if(!selectProviderView.isValid()) return false;
        if(!providerIdInput.isValid()) return false;
        // checkIdCard signals a valid number with an empty string; any non-empty result counts as
        // a format error.
        if(PhoneUtils.checkIdCard(providerIdInput.getInputText()).length()!=0){ToastUtils.showToast("提供人身份证号格式不对"); return false;}
        if(!providerPhoneInput.isValid()) return false;
        if(!PhoneUtils.isPhoneValid(providerPhoneInput.getInputText())){ToastUtils.showToast("提供人手机号码格式不对"); return false;}
        if(!selectSourceView.isValid()) return false;
        if(!selectDateView.isValid()) return false;
        if(!clueContentInput.isValid()) return false;
        // Content of 50 characters passes and 51 fails.
        if(clueContentInput.getInputText().length()>50){ToastUtils.showToast("备注文字过长"); return false;}
        return true;
    }

}
