package com.lanbenex.ssfw_business.dajy.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.common.res.DrawableRes;
import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import com.lanbenex.ssfw_business.dajy.data.DajyCache;
import lib.core.common.net.HttpClient;
import base.core.util.common.DateUtil;
import lib.common.base.util.FileDownloader;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.dajy.bean.DaSelectAhListResponse;
import com.lanbenex.ssfw_business.dajy.bean.DajySqjlListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;
import com.lanbenex.ssfw_commonlib.ui.MaterialSelectView;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;
import com.lanbenex.ssfw_commonlib.ui.SingleInputView;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One screen serves two modes. type "xq" shows a read-only detail, and any other value shows an
 * editable application form.
 */
public class DajySqXqActivity extends BaseActivity {
    // 详情 or 申请
    private String type;

    SingleInputView idTypeInput, idNoInput, phoneInput, workUnitInput, contentInput, partyTypeInput, partyNameInput;
    SingleSelectView courtSelect, caseSelect;
    String wjlsh;
    private LinearLayout rootLayout;

    UserInfo userInfo;
    private TextView submitButton;

    static final String TAG = "DajySqXqActivity";

    SelectDialog pickerDialog;

    int selectedIndex;

    /**
     * Fixed choice lists. initData turns each one into beans with only mc set.
     */
    private String[] partyTypes = new String[]{"诉讼案件当事人", "代理人", "公安机关", "检查机关", "法院系统", "政府机关部门", "纪委监委", "企业事业单位",
            "社会团体", "律师"};
    private String[] purposes = new String[]{"诉讼需要", "个人取证", "办案需要", "工作查考", "学术编研", "政策参考", "其他"};

    List<TsdmResponse.DataBean>
            // 查阅人类型 数据
            partyTypeBeans = new ArrayList<>(),
            // 查阅目的 数据
            purposeBeans = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    Handler mHandler = new SqXqHandler(this);

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_dajy_sqxq;
    }

    @Override
    protected void initData() {

        userInfo = new UserInfo(context);

        // type is read in initView, so initData depends on initView having run first.
        if ("xq".equals(type)) {
            // 详情
            loadDetail();
        } else {
            // 申请
            // 证件类型
            idTypeInput.setInputText("二代身份证");
            // 证件号码
            idNoInput.setInputText(userInfo.getIdNumber());
            // 手机号码
            phoneInput.setInputText(userInfo.getPhone());

        }

        // 查阅人类型 数据
        for (String typeStr : partyTypes) {
            TsdmResponse.DataBean dataBean = new TsdmResponse.DataBean();
            dataBean.setMc(typeStr);
            partyTypeBeans.add(dataBean);
        }

        for (String typeStr : purposes) {
            TsdmResponse.DataBean dataBean = new TsdmResponse.DataBean();
            dataBean.setMc(typeStr);
            purposeBeans.add(dataBean);
        }

    }

    @Override
    protected void initListener() {

        // 选中法院
        courtSelect.setOnViewClickListener(new CourtClickListener(this));

        courtSelect.setOnItemSelectFinishListener(new CourtSelectFinishListener(this));

        // 查询案号
        caseSelect.setOnViewClickListener(new CaseClickListener(this));

        // 申请
        submitButton.setOnClickListener(new SubmitClickListener(this));

    }

    /**
     * 提交申请
     */
    final void submitApplication() {
        Map<String, String> params = new HashMap<>();
        params.put("lxdh", phoneInput.getInputText());
        params.put("dhdm", caseSelect.getSelectCode());
        params.put("yhlx", partyTypeInput.getInputText());
        // partyNameInput holds the purpose field (查阅目的), so it is sent as jymd.
        params.put("jymd", partyNameInput.getInputText());
        params.put("cynr", contentInput.getInputText());
        params.put("zjhm", idNoInput.getInputText());
        params.put("yhxm", userInfo.getUserName());
        params.put("fydm", courtSelect.getSelectCode());
        // The application date is always today as eight digits, yyyyMMdd.
        params.put("sqsj", DateUtil.formatNow("yyyyMMdd"));
        params.put("gzdw", workUnitInput.getInputText());
        params.put("zjlx", idTypeInput.getInputText());
        params.put("cyms", "2");
        params.put("wjlsh", wjlsh);
        HttpClient.request(AppConfig.DAJY_URL + "/dajy/DoDaSq", params, new DaSqCallback(this, loadingDialog));
    }

    ;

    /**
     * 校验申请表单
     */
    final boolean validateForm() {

        // checkInput runs first, so an empty phone gets the view's own prompt before the format
        // check.
        if (!phoneInput.isValid()) {
            return false;
        }

        // 判断 11 位 手机号
        if (!phoneInput.getInputText().startsWith("1") || phoneInput.getInputText().length() != 11) {
            ToastUtils.showShort("手机号码格式不正确");
            return false;
        }

        if (!partyTypeInput.isValid()) {
            return false;
        }

        if (!courtSelect.isValid()) {
            return false;
        }

        if (!caseSelect.isValid()) {
            return false;
        }

        // Exactly 250 characters is still accepted, and 251 is rejected. The content field is not
        // otherwise required here.
        if (contentInput.getInputText().length() > 250) {
            ToastUtils.showShort("阅卷内容文字过长");
            return false;
        }

        return true;
    }


    SelectDialog confirmDialog;

    int pageIndex = 0;

    final void refreshPicList() {


        rootLayout.removeAllViews();

        for (String key : DajyCache.getPicTitle()) {

            // The camera is offered only when applying. Detail mode shows attachments without
            // adding new ones.
            boolean isAbleCamera = !"xq".equals(type);

            MaterialSelectView materialSelectView = new MaterialSelectView(this, key, DajyCache.getPicMap(), isAbleCamera);
            // 大小限制 10MB
            materialSelectView.setMaxSize(10 * 1024 * 1024);
            materialSelectView.setPicList((List) DajyCache.getPicMap().get(key));
            rootLayout.addView(materialSelectView);
        }

    }

    /**
     * 加载法院列表
     */
    final void loadCourtList() {


        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.CID);
        params.put("fydm", AppConfig.FYDM);
        params.put("jb", "2");
        loadingDialog.setMessage("加载中...");

        HttpClient.request(AppConfig.SERVER_URL + "/ssfw_app/app/fydm", params,
                new CourtListCallback(this, loadingDialog));
    }


    /**
     * 加载附件类别
     */
    final void loadAttachTypes() {

        Map<String, String> params = new HashMap<>();
        // Uses the selected court's code, so a court must be chosen before attachment types are
        // loaded.
        params.put("fydm", courtSelect.getSelectCode());
        params.put("fjcllb", "FJCLLB");

        loadingDialog.setMessage("加载中...");
        HttpClient.request(AppConfig.DAJY_URL + "/dajy/GetCLLB", params, new AttachTypeCallback(this, loadingDialog));
    }


    /**
     * 加载申请详情
     */
    private void loadDetail() {

        // Detail mode needs the "data" extra holding a WjDaInfoBean. Without it, getWJLSH is
        // called on null.
        DajySqjlListResponse.WjDaInfoBean wjDaInfo = (DajySqjlListResponse.WjDaInfoBean) getIntent().getSerializableExtra("data");
        // The local wjlsh is handed to the callback. The field of the same name is not set here.
        String wjlsh = wjDaInfo.getWJLSH();
        Map<String, String> params = new HashMap<>();
        params.put("wjlsh", wjDaInfo.getWJLSH());
        params.put("dhdm", wjDaInfo.getDHDM());
        params.put("fydm", wjDaInfo.getFYDM());
        params.put("ah", wjDaInfo.getAH());
        params.put("sqsj", wjDaInfo.getSQSJ());

        HttpClient.request(AppConfig.DAJY_URL + "/dajy/GetSqckDaxx", params, new SqDetailCallback(this, loadingDialog, wjlsh));
    }

    ;

    @Override
    protected void initView() {

        type = getIntent().getStringExtra("type");

        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(new SqXqBackClickListener(this));
        TextView title = (TextView) findViewById(ViewIds.title);
        submitButton = (TextView) findViewById(ViewIds.btn_sq);
        rootLayout = (LinearLayout) findViewById(ViewIds.ll_sqcl_root);

        // 证件类型
        idTypeInput = (SingleInputView) findViewById(ViewIds.input_zjlx);

        // 证件号码
        idNoInput = (SingleInputView) findViewById(ViewIds.input_zjh);

        // 手机号码
        phoneInput = (SingleInputView) findViewById(ViewIds.input_sjhm);

        // 工作单位
        workUnitInput = (SingleInputView) findViewById(ViewIds.input_gzdw);
        // 阅卷内容
        contentInput = (SingleInputView) findViewById(ViewIds.input_yjnr);

        // 查阅人类型
        partyTypeInput = (SingleInputView) findViewById(ViewIds.input_cyrlx);

        // 查阅目的
        partyNameInput = (SingleInputView) findViewById(ViewIds.input_cymd);

        // 法院
        courtSelect = (SingleSelectView) findViewById(ViewIds.select_fy);

        // 案号
        caseSelect = (SingleSelectView) findViewById(ViewIds.select_ah);


        if ("xq".equals(type)) {
            title.setText("档案借阅详情");

            // 设置不可编辑
            idTypeInput.setIsCanEdit(false);
            idNoInput.setIsCanEdit(false);
            phoneInput.setIsCanEdit(false);
            workUnitInput.setIsCanEdit(false);
            contentInput.setIsCanEdit(false);
            partyTypeInput.setIsCanEdit(false);
            partyNameInput.setIsCanEdit(false);

            // 设置提示词为空
            idTypeInput.setInputHint("");
            idNoInput.setInputHint("");
            phoneInput.setInputHint("");
            partyTypeInput.setInputHint("");
            partyNameInput.setInputHint("");
            workUnitInput.setInputHint("");
            contentInput.setInputHint("");

            // Both selectors are disabled, their hints and arrows removed, and the required marks
            // cleared, so detail mode shows plain values.
            courtSelect.setClickable(false, null);
            caseSelect.setClickable(false, null);

            // 隐藏提示词
            courtSelect.setSelecttHint("");
            caseSelect.setSelecttHint("");

            // 去掉右边的箭头
            courtSelect.clearArrow();
            caseSelect.clearArrow();

            // 设置非必填
            idTypeInput.setIsMust(false);
            idNoInput.setIsMust(false);
            phoneInput.setIsMust(false);
            partyTypeInput.setIsMust(false);
            courtSelect.setIsMust(false);
            caseSelect.setIsMust(false);

            // 隐藏申请按钮
            submitButton.setVisibility(View.INVISIBLE);

        } else {
            //申请

            title.setText("档案借阅申请");

            // 查阅人类型
            partyTypeInput.setRightIcon(DrawableRes.jt_down, new PartyTypeClickListener(this));
            partyNameInput.setRightIcon(DrawableRes.jt_down, new PurposeClickListener(this));

        }


    }

    final void showDownloadDialog(final String fileName, final String sid, final String appDownload) {

        final ConfirmDialog downloadDialog = new ConfirmDialog(context, "提示", "是否需要下载查看该文件？");

        downloadDialog.setCancelButton("取消", new DownloadCancelListener(this, downloadDialog));

        downloadDialog.setConfirmButton("确认", new DownloadConfirmListener(this, fileName, sid, appDownload, downloadDialog));
        downloadDialog.show();

    }

    ;

    final void downloadFile(String fileName, String sid, String appDownload) {

        String url = appDownload;

        new FileDownloader(context, fileName, sid).download(url);
    }

    ;

    /**
     * 上传附件
     */
    final void uploadFiles() {

        loadingDialog.setMessage("上传中...");
        // The dialog is shown before the upload thread starts. The upload work runs off the main
        // thread.
        loadingDialog.show();

        new Thread(new UploadRunnable(this)).start();

    };

    /**
     * 加载附件列表
     */
    final void refreshFileList() {

        View view;

        // Rebuilt from scratch each time, so stale rows from an earlier load never remain.
        rootLayout.removeAllViews();

        // add select group first
        for (String key : DajyCache.getPicTitle()) {

            view = LayoutInflater.from(context).inflate(LayoutIds.item_dafjtitle, null);
            TextView titleView = (TextView) view.findViewById(ViewIds.tv_title);
            titleView.setText(key);
            rootLayout.addView(view);

            // add items
            String[] fileInfo;
            String fileId, fileName;
            for (String sid : (List<String>) (List) DajyCache.getPicMap().get(key)) {

                // Each entry must be "id||name". The pipes are escaped because split takes a
                // regex. For example, "a1||doc.pdf" gives id "a1" and name "doc.pdf".
                fileInfo = sid.split("\\|\\|");
                fileId = fileInfo[0];
                fileName = fileInfo[1];

                view = LayoutInflater.from(context).inflate(LayoutIds.item_dafjitem, null);
                ((TextView) view.findViewById(ViewIds.tv_name)).setText(fileName);

                view.findViewById(ViewIds.iv_icon_down).setOnClickListener(new FileDownloadClickListener(this, fileName, fileId));

                rootLayout.addView(view);
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only accepted when both the request code and the result code are 100, and the "select"
        // extra must hold a DaInfoBean.
        if (requestCode == 100 && resultCode == 100) {
            DaSelectAhListResponse.DaInfoBean resultData = (DaSelectAhListResponse.DaInfoBean) data.getSerializableExtra("select");
            caseSelect.setSelectValue(resultData.getAH(), resultData.getDHDM());
        }
    }

    @Override
    protected void onDestroy() {
        // AttachmentCache is reached through static calls. Clearing it here keeps this screen's
        // attachments out of the next screen.
        super.onDestroy();
        // 清空附件缓存
        DajyCache.clean();
    }

}
