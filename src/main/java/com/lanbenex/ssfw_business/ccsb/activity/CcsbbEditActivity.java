/*
 * Edits the content of a property declaration form: eleven text fields plus a signature. A
 * signature result arrives through onActivityResult and is passed to uploadPdf, which uploads that
 * file through FileUploadManager with UploadCallback. Saving runs validateInput and then
 * savePdfRequest. That request posts all field values, the signature select's code as clid, and
 * the court name and declarant taken from the launching intent, and SaveCallback receives the
 * dialog. Fields start blank, because initData fills nothing.
 */
package com.lanbenex.ssfw_business.ccsb.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;

import com.alibaba.fastjson.JSON;
import com.lanbenex.app.api.ssfw.request.WjscNewRequest;
import com.lanbenex.ssfw_business.ccsb.bean.CcsbbSaveRequest;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.SingleInputView;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;
import base.common.api.file.upload.FileUploadManager;
import lib.core.common.net.HttpClient;

public class CcsbbEditActivity extends BaseActivity {

    SingleSelectView signatureSelect;           // 签名
    private SingleInputView basicInfoInput;     // 基本情况
    private SingleInputView idCardInput;        // 证件号
    private SingleInputView addressInput;       // 住所
    private SingleInputView phoneInput;         // 联系电话
    private SingleInputView currentPropertyInput;// 目前所有财产情况
    private SingleInputView cashInput;          // 现金,存款,年收入
    private SingleInputView realPropertyInput;  // 不动产
    private SingleInputView movablePropertyInput;//动产
    private SingleInputView propertyRightsInput; // 财产性权益
    private SingleInputView othersInput;        // 其他财产情况
    private SingleInputView propertyChangesInput;// 财产变动情况
    private TextView saveButton;                // 保存按钮


    /**
     * The request carries only AppConfig.cid and AppConfig.courtCode, and the file path is passed
     * to uploadFile separately. Unlike savePdfRequest, this method shows the dialog itself.
     */
    private void uploadPdf(String idPath) {
        WjscNewRequest request = new WjscNewRequest();
        request.setCid(AppConfig.cid);
        request.setFydm(AppConfig.courtCode);

        loadingDialog.setMessage("上传中...");
        loadingDialog.show();

        FileUploadManager.getInstance().uploadFile(request, idPath, new UploadCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_ccsbb_edit;
    }

    @Override
    protected void initView() {
        ImageView backView = findViewById(ViewIds.back);
        backView.setOnClickListener(new CcsbbBackListener(this));

        TextView titleView = findViewById(ViewIds.title);
        titleView.setText("财产申报表编辑");

        this.signatureSelect = findViewById(ViewIds.select_qm);
        this.basicInfoInput = (SingleInputView) findViewById(ViewIds.input_jbqk);
        this.idCardInput = (SingleInputView) findViewById(ViewIds.input_zjh);
        this.addressInput = (SingleInputView) findViewById(ViewIds.input_zs);
        this.phoneInput = (SingleInputView) findViewById(ViewIds.input_lxdh);
        this.currentPropertyInput = (SingleInputView) findViewById(ViewIds.input_ccqk);
        this.cashInput = (SingleInputView) findViewById(ViewIds.input_xjcksr);
        this.realPropertyInput = (SingleInputView) findViewById(ViewIds.input_bdc);
        this.movablePropertyInput = (SingleInputView) findViewById(ViewIds.input_dc);
        this.propertyRightsInput = (SingleInputView) findViewById(ViewIds.input_ccxqy);
        this.othersInput = (SingleInputView) findViewById(ViewIds.input_qtcc);
        this.propertyChangesInput = (SingleInputView) findViewById(ViewIds.input_ccbd);

        this.saveButton = (TextView) findViewById(ViewIds.btn_save);
    }

    @Override
    protected void initListener() {
        this.signatureSelect.setOnViewClickListener(new SignatureSelectListener(this));
        this.saveButton.setOnClickListener(new SaveClickListener(this));
    }

    @Override
    protected void initData() {

    }

    /**
     * Each of the eleven text fields is checked in layout order with the same incomplete-data tip,
     * and the signature comes last with its own tip. The first failure stops the check.
     */
    final boolean validateInput() {
        if (!this.basicInfoInput.isValidWithTip("数据没有填写完整")) return false;
        if (!this.idCardInput.isValidWithTip("数据没有填写完整")) return false;
        if (!this.addressInput.isValidWithTip("数据没有填写完整")) return false;
        if (!this.phoneInput.isValidWithTip("数据没有填写完整")) return false;
        if (!this.currentPropertyInput.isValidWithTip("数据没有填写完整")) return false;
        if (!this.cashInput.isValidWithTip("数据没有填写完整")) return false;
        if (!this.realPropertyInput.isValidWithTip("数据没有填写完整")) return false;
        if (!this.movablePropertyInput.isValidWithTip("数据没有填写完整")) return false;
        if (!this.propertyRightsInput.isValidWithTip("数据没有填写完整")) return false;
        if (!this.othersInput.isValidWithTip("数据没有填写完整")) return false;
        if (!this.propertyChangesInput.isValidWithTip("数据没有填写完整")) return false;
        if (!this.signatureSelect.isValidWithTip("您还未签名")) return false;

        return true;
    }

    /**
     * The court name and declarant come from the intent extras "fymc" and "sbr", so the caller
     * must supply them. A missing extra is sent as null.
     */
    final void savePdfRequest() {
        CcsbbSaveRequest request = new CcsbbSaveRequest();
        request.setCourtName(getIntent().getStringExtra("fymc"));
        request.setDeclarantName(getIntent().getStringExtra("sbr"));
        request.setBasicInfo(this.basicInfoInput.getInputText());
        request.setIdCardNo(this.idCardInput.getInputText());
        request.setAddress(this.addressInput.getInputText());
        request.setPhoneNo(this.phoneInput.getInputText());
        request.setCurPropertyInfo(this.currentPropertyInput.getInputText());
        request.setCashOrSavingsOrIncome(this.cashInput.getInputText());
        request.setRealProperty(this.realPropertyInput.getInputText());
        request.setMovableProperty(this.movablePropertyInput.getInputText());
        request.setPropertyRights(this.propertyRightsInput.getInputText());
        request.setOthers(this.othersInput.getInputText());
        request.setPropertyChangesInAYear(this.propertyChangesInput.getInputText());
        // clid is whatever code signatureSelect holds. Nothing in this class sets it; it is only
        // read here and checked in validateInput.
        request.setClid(this.signatureSelect.getSelectCode());

        loadingDialog.setMessage("保存中...");

        HttpClient.post(AppConfig.baseUrl +"/propertyDeclaration/gennPdf", JSON.toJSONString(request),
                new SaveCallback(this, loadingDialog));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check here is request 100 with result 101, the reverse of CcSbSqActivity, which
        // checks result 100 with request 101 or 102.
        if (requestCode == 100 && resultCode == 101) {
            uploadPdf(data.getStringExtra("signpath"));
        }
    }
}
