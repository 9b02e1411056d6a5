/*
 * Runs a two-page refund application inside one activity: infoScroll holds the case page and
 * accountScroll the account page, and secondPageShown records which page is visible. Each request
 * method builds a param map from selectedAj, userSession, applyId and the input views. It stores
 * that map's JSON through FkUtil, then posts or uploads with a callback that receives this
 * activity. The callbacks are separate classes in this package and reach the package-private
 * fields and final methods directly. selectedAj must be set before any method that reads it, or
 * that method throws a NullPointerException.
 */
package com.lanbenex.ssfw_business.fk.tfsq.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import com.lanbenex.ssfw_business.fk.FkUtil;
import lib.core.common.net.HttpClient;
import lib.common.base.util.FileDownloader;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.fk.tfsq.bean.TfAjListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.SingleChooseImageView;
import com.lanbenex.ssfw_commonlib.ui.SingleInputView;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 第一步：选案件、上传发票复印件
 * 第二步：填写账户信息和证明
 */
public class TfSqSqActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_tfsq_sq;
    }


    @Override
    protected void initView() {
        ImageView back = (ImageView) findViewById(ViewIds.back);
        back.setOnClickListener(new SqBackListener(this));

        TextView title = (TextView) findViewById(ViewIds.title);
        title.setText("退费申请");

        // The two scroll views are the two pages. Showing one and hiding the other is the only
        // page switch, and secondPageShown must change with it.
        accountScroll = (ScrollView) findViewById(ViewIds.sl_zhhd);

        infoScroll = (ScrollView) findViewById(ViewIds.sl_xxhd);

        submitButton = (TextView) findViewById(ViewIds.btn_tj);
        nextButton = (TextView) findViewById(ViewIds.btn_next);

        caseSelect = (SingleSelectView) findViewById(ViewIds.select_aj);
        bankSelect = (SingleSelectView) findViewById(ViewIds.select_khyh);

        jnjeInput = (SingleInputView) findViewById(ViewIds.input_jnje);
        cpfdjeInput = (SingleInputView) findViewById(ViewIds.input_cpfdje);
        tfjeInput = (SingleInputView) findViewById(ViewIds.input_tfje);
        lkdsrInput = (SingleInputView) findViewById(ViewIds.input_lkdsr);
        contactPhoneInput = (SingleInputView) findViewById(ViewIds.input_lxdh);

        bankAccountInput = (SingleInputView) findViewById(ViewIds.input_khzh);
        accountNameInput = (SingleInputView) findViewById(ViewIds.input_khmc);
        bankBranchInput = (SingleInputView) findViewById(ViewIds.input_lhh);

        pjImageChooser = (SingleChooseImageView) findViewById(ViewIds.choose_pj);
        idFrontChooser = (SingleChooseImageView) findViewById(ViewIds.choose_sfzzm);
        idBackChooser = (SingleChooseImageView) findViewById(ViewIds.choose_sfzfm);
    }

    @Override
    protected void initData() {
        // userSession is created here, so every request method that reads the id card depends on
        // initData having run first.
        userSession = new UserInfo(context);
    }

    @Override
    protected void initListeners() {
        // These views are bound in initView, so that method must run before this one or the calls
        // throw a NullPointerException.
        submitButton.setOnClickListener(new SubmitClickListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));

        caseSelect.setOnViewClickListener(new CaseSelectClickListener(this));
        caseSelect.setOnItemSelectFinishListener(new BankSelectItemListener(this));
    }

    @Override
    public void onBackPressed() {
        // When the account page is visible, back returns to the case page and clears the flag.
        // Only from the case page does back leave the activity.
        if (secondPageShown) {
            accountScroll.setVisibility(View.GONE);
            infoScroll.setVisibility(View.VISIBLE);
            secondPageShown = false;
        }else{
            super.onBackPressed();
        }
    }

    /**
     * 是否正在显示第二步（账户信息）页面
     */
    boolean secondPageShown;
    ScrollView accountScroll;
    ScrollView infoScroll;
    private TextView submitButton;
    private TextView nextButton;

    SingleSelectView caseSelect;
    SingleSelectView bankSelect;

    SingleInputView jnjeInput;
    SingleInputView cpfdjeInput;
    SingleInputView tfjeInput;
    SingleInputView lkdsrInput;
    private SingleInputView contactPhoneInput;
    SingleInputView bankAccountInput;
    SingleInputView accountNameInput;
    SingleInputView bankBranchInput;

    private SingleChooseImageView pjImageChooser;
    SingleChooseImageView idFrontChooser;
    SingleChooseImageView idBackChooser;

    private UserInfo userSession;

    /**
     * 案件信息
     */
    List<TfAjListResponse.AjxxlistBean> ajList;
    /**
     * This is null until a case is chosen. submitRefundApplication, submitAccountInfo,
     * loadAccountInfo and downloadIdImage all dereference it.
     */
    TfAjListResponse.AjxxlistBean selectedAj;

    /**
     * 申请ID
     */
    String applyId;

    /**
     * 上传退费附件
     */
    final void uploadRefundAttachment() {
        // The code builds two maps with the same single sqid entry: params goes with the upload as
        // form fields, and param1 is only serialized for the header. The file itself goes under
        // the part name "fspj", taken from the path pjImageChooser holds.
        Map<String, Object> params = new HashMap<>();
        params.put("sqid", applyId);
        Map<String, Object> param1 = new HashMap<>();
        param1.put("sqid", applyId);
        FkUtil.setHeaderData(new JSONObject(param1).toJSONString());

        HttpClient.uploadFile(AppConfig.BASE_URL + "/api/v1/dsrsq/dsrtf/dsrtfsqupload.do", "fspj",
                pjImageChooser.getImgPath(), params,
                new TfSqUploadCallback(this));
    }

    /**
     * 提交退费申请
     */
    final void submitRefundApplication() {
        Map<String, Object> params = new HashMap<>();
        params.put("sfzhm", userSession.getIdCard());
        params.put("fydm", selectedAj.getFydm());
        params.put("ahdm", selectedAj.getAhdm());
        params.put("dsrxh", selectedAj.getDsrxh());
        params.put("lkr", selectedAj.getDsr());
        // The amount fields are copied from the selected case record, not read from the input
        // views.
        params.put("jnje", selectedAj.getJnje());
        params.put("cpfdje", selectedAj.getCpfdje());
        params.put("tfje", selectedAj.getTfje());
        params.put("lxdh", contactPhoneInput.getInputText());
        // When there is no application id yet, an empty string is sent, and otherwise applyId.
        // This way a null applyId never reaches the map.
        params.put("sqid", !TextUtils.isEmpty(applyId) ? applyId : "");

        FkUtil.setHeaderData(new JSONObject(params).toJSONString());

        HttpClient.post(AppConfig.BASE_URL + "/api/v1/dsrsq/dsrtf/pushtfsq.do", params, new PushTfSqCallback(this));

    }

    /**
     * 加载案件列表
     */
    final void loadCaseList() {
        Map<String, Object> params = new HashMap<>();
        params.put("sfzhm", userSession.getIdCard());
        // pagenum is an Integer here, while curpage is the text "1", so a single request asks for
        // up to 2147483647 rows on the first page.
        params.put("pagenum", Integer.MAX_VALUE);
        params.put("curpage", "1");
        FkUtil.setHeaderData(new JSONObject(params).toJSONString());

        HttpClient.post(AppConfig.BASE_URL + "/api/v1/dsrsq/ajxxlist.do", params, new CaseListCallback(this, loadingDialog));
    }

    /**
     * 提交基本信息
     */
    final void submitAccountInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("sfzhm", userSession.getIdCard());
        params.put("fydm", selectedAj.getFydm());
        params.put("ahdm", selectedAj.getAhdm());
        params.put("dsrxh", selectedAj.getDsrxh());

        params.put("khyh", bankSelect.getSelectCode());
        params.put("khzh", bankAccountInput.getInputText());
        params.put("khmc", accountNameInput.getInputText());
        params.put("lhh", bankBranchInput.getInputText());
        params.put("lxdh", contactPhoneInput.getInputText());

        // The dialog is shown before the request is built. Unlike loadCaseList and
        // loadAccountInfo, which hand loadingDialog to their callbacks, this method gives
        // PushAccountCallback only the activity.
        loadingDialog.show();
        FkUtil.setHeaderData(new JSONObject(params).toJSONString());

        HttpClient.post(AppConfig.BASE_URL + "/api/v1/dsrsq/dsrzh/pushdsrzhxx.do", params, new PushAccountCallback(this));

    }

    /**
     * 加载账户基本信息
     */
    final void loadAccountInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("sfzhm", userSession.getIdCard());
        params.put("fydm", selectedAj.getFydm());
        params.put("ahdm", selectedAj.getAhdm());
        params.put("dsrxh", selectedAj.getDsrxh());

        FkUtil.setHeaderData(new JSONObject(params).toJSONString());

        HttpClient.post(AppConfig.BASE_URL + "/api/v1/dsrsq/dsrzh/getdsrzhxx.do", params, new AccountInfoCallback(this, loadingDialog));
    }

    /**
     * 提交证件照
     */
    final void uploadIdImages(String dsrzhId) {
        Map<String, Object> params = new HashMap<>();
        params.put("dsrzhid", dsrzhId);

        // Each key is a part name mapped to a local image path, so both sides of the id card go in
        // one upload call.
        Map<String, String> attachments = new HashMap<>();
        attachments.put("sfzzm", idFrontChooser.getImgPath());
        attachments.put("sfzbm", idBackChooser.getImgPath());

        Map<String, Object> param1 = new HashMap<>();
        param1.put("dsrzhid", dsrzhId);
        FkUtil.setHeaderData(new JSONObject(param1).toJSONString());

        HttpClient.upload(AppConfig.BASE_URL + "/api/v1/dsrsq/dsrzh/dsrzhfileupload.do", attachments, params,
                new IdImageUploadCallback(this));
    }
    /**
     * 下载证件照
     */
    private void downloadIdImage(boolean isFrontSide, String caseAccountId) {
        Map<String, Object> params = new HashMap<>();
        params.put("sfzhm", userSession.getIdCard());
        // sqid is sent empty, and jzxh carries the id given by the caller.
        params.put("sqid", "");
        params.put("fydm", selectedAj.getFydm());
        params.put("ahdm", selectedAj.getAhdm());
        params.put("dsrxh", selectedAj.getDsrxh());
        params.put("jzxh", caseAccountId);

        String tempFileName;
        String downloadType;
        if (isFrontSide) {
            // The temp name is the current millisecond clock value followed by zm.png or bm.png,
            // so repeated downloads of the same side get distinct names.
            tempFileName = String.valueOf(System.currentTimeMillis()) + "zm.png";
            downloadType = "sfzzm";
        }else{
            tempFileName = String.valueOf(System.currentTimeMillis()) + "bm.png";
            downloadType = "sfzbm";
        }
        params.put("wjlx", downloadType);
        // This single string serves as both the header data and the download request body, so the
        // two cannot differ.
        String strContent = new JSONObject(params).toJSONString();

        FileDownloader fileDownloader = new FileDownloader(context, AppConfig.BASE_URL + "/api/v1/dsrsq/downloadwj.do", tempFileName, false);
        fileDownloader.setOverwrite(true);
        // This request is signed through FkUtil's headers, as the others are.
        FkUtil.setHeaderData(strContent);
        fileDownloader.setSavePath("tdh/temp");
        // The callback is given the side and the temp file name, so it knows which image arrived
        // and where it was saved.
        fileDownloader.setCallback(new IdImageDownloadCallback(this, isFrontSide, tempFileName));
        fileDownloader.start(strContent);
    }


    /**
     * The && chain stops at the first false result, so checks after a failing one do not run. The
     * case selection is checked first, then the phone, then the image.
     */
    final boolean isCaseInfoValid() {
        return caseSelect.isValid() && contactPhoneInput.isValid() &&
                pjImageChooser.validateWithMessage("请上传非票据图片");
    }

    /**
     * The bank fields are checked before either id image, and the first failing check ends the
     * chain.
     */
    final boolean isBankInfoValid() {
        return bankSelect.isValid() && bankAccountInput.isValid() && accountNameInput.isValid() &&
                bankBranchInput.isValid() && idFrontChooser.validate() && idBackChooser.validate();
    }
}
