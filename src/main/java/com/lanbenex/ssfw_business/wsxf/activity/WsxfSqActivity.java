/*
 * Runs a petition application form that fills the applicant name from stored user info, then
 * collects contact details, content, an optional case and supporting materials. At startup it
 * requests case-type codes, schedules a delayed task and seeds the shared MaterialCache with one
 * empty entry under a fixed key, which refreshMaterials draws as a picker. Submitting goes through
 * validateForm, then uploadMaterials, which sends each real file path as its own upload or, when
 * only the empty entry exists, calls postApplication straight away. postApplication builds a
 * WsxfSqRequest from the views, selectedCase and materials and posts it as JSON.
 */
package com.lanbenex.ssfw_business.wsxf.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.core.common.net.HttpClient;
import base.core.util.common.DateUtil;
import app.common.lib.util.PhoneUtils;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;
import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import base.core.res.media.picker.MaterialCache;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_business.wsxf.bean.WsxfSqRequest;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.CaptchaHelper;
import com.lanbenex.ssfw_commonlib.ui.CommonDialog;
import com.lanbenex.ssfw_commonlib.ui.MaterialSelectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WsxfSqActivity extends BaseActivity {

    static final String TAG = WsxfSqActivity.class.getSimpleName();
    private TextView submitButton;
    TextView xfsyView;
    TextView sfsaView;
    private TextView applicantView;
    private EditText mobileEdit;
    private EditText idCardEdit;
    private EditText addressEdit;
    private EditText contentEdit;
    private TextView ahView;
    EditText captchaEdit;
    ImageView captchaImage;
    //选中的案子
    private  WdajListResponse.DataBean selectedCase;
    CommonDialog alertDialog;
    CommonDialog progressDialog;
    CaptchaHelper captchaHelper;
    private UserInfo userInfo;
    private LinearLayout materialContainer;
    /**
     * Reset to zero each time postApplication builds a request.
     */
    int uploadCount;
    List<HashMap<String, String>> itemMaps = new ArrayList<>();

    int pageNo=1;

    /**
     * Sent as the request's clxx list; because it is a field, a fallback entry added on one submit
     * stays in it for later submits.
     */
    List<WsxfSqRequest.ClxxBean> materials=new ArrayList<>();
    RelativeLayout caseLayout;
    /**
     * When true, validateForm rejects the form unless a case number has been picked.
     */
    boolean caseRequired;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_wsxf_sq;
    }

    @Override
    protected void initView() {
        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(new BackClickListener(this));
        ((TextView) findViewById(ViewIds.title)).setText("信访申请");
        xfsyView = (TextView) findViewById(ViewIds.tv_xfsy);
        sfsaView = (TextView) findViewById(ViewIds.tv_sfsa);
        ahView = (TextView) findViewById(ViewIds.tv_ah);
        submitButton = (TextView) findViewById(ViewIds.btn_tj);
        applicantView = (TextView) findViewById(ViewIds.et_sqr);
        mobileEdit = (EditText) findViewById(ViewIds.et_sjhm);
        idCardEdit = (EditText) findViewById(ViewIds.et_zjhm);
        addressEdit = (EditText) findViewById(ViewIds.et_lxdz);
        contentEdit = (EditText) findViewById(ViewIds.et_xfnr);
        caseLayout = (RelativeLayout) findViewById(ViewIds.rl_ah);
        captchaImage = (ImageView) findViewById(ViewIds.img_yzm);
        captchaEdit = (EditText) findViewById(ViewIds.et_yzm);
        materialContainer = (LinearLayout) findViewById(ViewIds.ll_sqcl_root);
        // The code drawn into captchaImage is what validateForm compares against, ignoring case.
        captchaHelper = new CaptchaHelper(this, captchaImage, 4, 4, 20);
    }

    @Override
    protected void initData() {
        userInfo = new UserInfo(this);
        applicantView.setText(userInfo.getUserName());
        // Asynchronous: the form stays usable while CaseTypesCallback waits for the reply.
        loadCaseTypes();
        // Runs DelayedTask 500 ms after initData, on the looper of the thread that created this
        // Handler.
        new Handler().postDelayed(new DelayedTask(this),500);
        // the material list starts with an empty placeholder entry
        List<String> fileNameList = new ArrayList<>();
        fileNameList.add("");
        // The same key is read back by uploadMaterials and refreshMaterials, so the name
        // registered in the next line must match it exactly.
        MaterialCache.getMaterialMap().put("材料", fileNameList);
        MaterialCache.getMaterialNames().add("材料");
        refreshMaterials();
    }

    @Override
    protected void initListener() {
        sfsaView.setOnClickListener(new SfsaClickListener(this));
        xfsyView.setOnClickListener(new XfsyClickListener(this));
        ahView.setOnClickListener(new AhClickListener(this));
        captchaImage.setOnClickListener(new CaptchaClickListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 for request 101 counts as a chosen case; the case travels as the
        // serializable extra "select" and its number replaces the picker label.
        if (resultCode == 100 && requestCode == 101) {
            selectedCase = (WdajListResponse.DataBean) data.getSerializableExtra("select");
            ahView.setText(selectedCase.getAh());
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single toast, so an empty
     * mobile number hides all later errors; true means the form may be submitted.
     */
    final boolean validateForm() {
        if (TextUtils.isEmpty(mobileEdit.getText().toString())) {
            ToastUtils.showToast("手机号码不能为空");
            return false;
        }

        if (TextUtils.isEmpty(idCardEdit.getText().toString())) {
            ToastUtils.showToast("身份证号不能为空");
            return false;
        }

        // The ID number passes only when validateIdCard returns an empty string; any returned text
        // counts as a format error.
        if (PhoneUtils.validateIdCard(idCardEdit.getText().toString()).length() != 0) {
            ToastUtils.showToast("身份证号格式不对");
            return false;
        }

        if (TextUtils.isEmpty(addressEdit.getText().toString())) {
            ToastUtils.showToast("联系地址不能为空");
            return false;
        }


        if (TextUtils.isEmpty(contentEdit.getText().toString())) {
            ToastUtils.showToast("信访内容不能为空");
            return false;
        }

        if(caseRequired)
        {
            // An empty label or the "请选择" prompt both count as no case chosen.
            if (TextUtils.isEmpty(ahView.getText().toString()) || "请选择".equals(ahView.getText().toString())) {
                ToastUtils.showToast("请选择案号");
                return false;
            }
        }
        if (TextUtils.isEmpty(captchaEdit.getText().toString())) {
            ToastUtils.showToast("验证码不能为空");
            return false;
        }
        if (!captchaHelper.getCode().equalsIgnoreCase(captchaEdit.getText().toString())) {
            ToastUtils.showToast("验证码不正确！");
            // A wrong guess clears the input and draws a new code, so the next attempt must match
            // the fresh image.
            captchaEdit.setText("");
            captchaHelper.refresh();
            return false;
        }
        return true;
    }

    final void postApplication() {
        uploadCount = 0;
        loadingDialog.setMessage("加载中...");
        WsxfSqRequest request=new WsxfSqRequest();
        request.setCid(AppConfig.cid);
        request.setFydm(AppConfig.fydm);
        request.setType("1");
        request.setSjly("SSFWAPP");
        List<WsxfSqRequest.AjxxBean> cases;
        // Either branch adds exactly one case entry; without a selection its number and handler
        // are empty strings.
        if(selectedCase!=null)
        {
            cases=new ArrayList<>();
            WsxfSqRequest.AjxxBean aj=new WsxfSqRequest.AjxxBean();
            aj.setAh(selectedCase.getAh());
            aj.setAjxh("1");
            aj.setCbr(selectedCase.getCbrrmc());
            aj.setJbfy(AppConfig.fydm);
            cases.add(aj);
        }else
        {
            cases=new ArrayList<>();
            WsxfSqRequest.AjxxBean aj=new WsxfSqRequest.AjxxBean();
            aj.setAh("");
            aj.setAjxh("1");
            aj.setCbr("");
            aj.setJbfy(AppConfig.fydm);
            cases.add(aj);
        }
        request.setAjxx(cases);
        WsxfSqRequest.XfxxBean xfxx=new WsxfSqRequest.XfxxBean();
        xfxx.setId(userInfo.getUserId());
        xfxx.setSf("1");
        xfxx.setXm(userInfo.getUserName());
        xfxx.setZjhm(idCardEdit.getText().toString());
        xfxx.setSjhm(mobileEdit.getText().toString());
        xfxx.setLxdz(addressEdit.getText().toString());
        // Falls back to reason code "1" when the view has no tag, an empty tag, or still shows the
        // "请选择" prompt; otherwise the tag string is sent as the code.
        if (xfsyView.getTag() == null || TextUtils.isEmpty(xfsyView.getTag().toString()) || "请选择".equals(xfsyView.getText().toString())) {
            xfxx.setXfsy("1");
        }else
        {
            xfxx.setXfsy(xfsyView.getTag().toString());
        }
        xfxx.setXfnr(contentEdit.getText().toString());
        // Two formatNow calls joined by a space give a timestamp shaped like "yyyy-MM-dd
        // HH:mm:ss".
        xfxx.setSqrq(DateUtil.formatNow("yyyy-MM-dd")+" "+DateUtil.formatNow("HH:mm:ss"));
        request.setXfxx(xfxx);
        // without uploaded materials a placeholder entry is sent
        if(materials.size()<=0)
        {
            WsxfSqRequest.ClxxBean clxx=new WsxfSqRequest.ClxxBean();
            clxx.setClid("1");
            clxx.setClmc("1");
            clxx.setClgs("JPG");
            clxx.setClxh("1");
            materials.add(clxx);
        }
        request.setClxx(materials);
        // SubmitCallback receives loadingDialog along with the activity to handle the server
        // reply.
        HttpClient.postJson(AppConfig.baseUrl + "/ssfw_app/app/wsxfsq", JSON.toJSONString(request), new SubmitCallback(this, loadingDialog));
    }

    final void uploadMaterials() {
        // only the empty placeholder entry means nothing to upload
        if (((List) MaterialCache.getMaterialMap().get("材料")).size() <= 1) {
            postApplication();
            return;
        }
        loadingDialog.setMessage("上传中...");
        loadingDialog.show();
        List<String> paths = (List<String>) (List) MaterialCache.getMaterialMap().get("材料");
        for (String path : paths) {
            Log.i(TAG, "path = " + path);
            // Skips the empty entry seeded in initData.
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            params.put("cid", AppConfig.cid);
            params.put("fydm", AppConfig.fydm);
            params.put("wjnr", path);
            // One upload per path, all started without waiting; each callback is handed its own
            // path so replies can be told apart.
            HttpClient.uploadFile(AppConfig.baseUrl + "/ssfw_app/app/wjsc_new", params, new UploadCallback(this, path));
        }
    }

    private void refreshMaterials() {
        // Removing all pickers first keeps repeated refreshes from stacking duplicate views.
        this.materialContainer.removeAllViews();
        for (String item : MaterialCache.getMaterialNames()) {
            MaterialSelectView view = new MaterialSelectView(this, item, MaterialCache.getMaterialMap(), true);
            view.setPicList((List) MaterialCache.getMaterialMap().get(item));
            materialContainer.addView(view);
        }
    }

    private void loadCaseTypes() {
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        params.put("kind", "SSSY");
        loadingDialog.setMessage("加载中...");
        HttpClient.postForm(AppConfig.baseUrl + "/ssfw_app/app/tsdm", params, new CaseTypesCallback(this, loadingDialog));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cache is shared beyond this screen and initData adds to it every time the screen
        // opens, so it is cleared after the base teardown.
        MaterialCache.clear();
    }
}
