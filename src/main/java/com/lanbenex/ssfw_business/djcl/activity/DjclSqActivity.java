/*
 * Runs the material submission form: the user picks a case, a party and a material category,
 * attaches files and enters a captcha. Picking a case comes back through onActivityResult, which
 * stores the case serial number as the case view's tag and requests that case's details.
 * submitApplication later reads the codes held as tags on the case, party and category views.
 * Chosen files live in the static DjclCache under the "材料" key, where showMaterialViews renders
 * them and uploadMaterials reads them to start one upload per file. submitApplication resets
 * pendingUploads and posts the form as JSON with whatever materialList holds.
 */
package com.lanbenex.ssfw_business.djcl.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.ui.R;
import com.lanbenex.ssfw_business.djcl.data.DjclCache;
import lib.common.core.util.AppStorageConfig;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;
import lib.core.common.net.HttpClient;
import base.common.api.file.upload.FileUploadManager;

import com.alibaba.fastjson.JSON;
import com.lanbenex.app.api.ssfw.request.WjscNewRequest;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.djcl.bean.DjclsqRequestBean;
import com.lanbenex.ssfw_business.wdaj.bean.WdajDetailsResponse;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.MaterialSelectView;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;
import com.lanbenex.ssfw_commonlib.ui.CaptchaHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DjclSqActivity extends BaseActivity {
    private TextView submitButton;

    private TextView applicantText;
    private EditText remarkEdit;
    private LinearLayout materialContainer;

    EditText captchaEdit;
    TextView partyText, categoryText, caseNoText;
    ImageView captchaImage;

    private WdajListResponse.DataBean selectedCase;
    private UserInfo userHelper;


    List<TsdmResponse.DataBean> tsdmList = new ArrayList<>();
    SelectDialog partyPicker, categoryPicker;


    CaptchaHelper captchaHelper;
    int page = 1;
    static final String TAG = "DjclSqActivity";
    List<TsdmResponse.DataBean> partyList = new ArrayList<>();

    /**
     * Material entries sent as the clxx field of the submit request.
     */
    List<DjclsqRequestBean.ClxxBean> materialList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_djclsq;
    }

    @Override
    protected void initData() {
        userHelper = new UserInfo(this);
        applicantText.setText(userHelper.getUserName());

        loadCategories();
        // DelayedLoadRunnable runs 500 ms later on the looper of the thread calling initData,
        // after loadCategories has already sent its request.
        new Handler().postDelayed(new DelayedLoadRunnable(this), 500L);

        // an empty entry stands for the "add material" slot
        List<String> strings = new ArrayList<>();
        strings.add("");
        // DjclCache is static shared state. uploadMaterials reads the key "材料", so it must
        // match here, and onDestroy clears it.
        DjclCache.getPicMap().put("材料", strings);
        DjclCache.getPicTitle().add("材料");
        // Draws the initial material section, which at this point holds only the empty add slot.
        showMaterialViews();


    }

    @Override
    protected void initListener() {
        caseNoText.setOnClickListener(new CaseNoClickListener(this));

        categoryText.setOnClickListener(new CategoryClickListener(this));

        partyText.setOnClickListener(new PartyClickListener(this));
        captchaImage.setOnClickListener(v -> {
            captchaHelper.refresh();
        });

        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> {
            finish();
        });


        ((TextView) findViewById(R.id.title)).setText("递交材料申请");

        captchaImage = findViewById(R.id.img_yzm);
        caseNoText = findViewById(R.id.tv_ah);
        partyText = findViewById(R.id.tv_dsr);
        categoryText = findViewById(R.id.tv_cllb);
        submitButton = findViewById(R.id.btn_tj);
        applicantText = findViewById(R.id.et_sqr);
        remarkEdit = findViewById(R.id.et_bz);
        captchaEdit = findViewById(R.id.et_yzm);
        materialContainer = findViewById(R.id.ll_sqcl_root);
        // The captcha is drawn into captchaImage; validateForm compares input against its getCode,
        // and tapping the image refreshes it.
        captchaHelper = new CaptchaHelper(this, captchaImage, 4, 4, 20.0F);
    }

    private void showMaterialViews() {
        // The container is cleared before rebuilding, so each call shows exactly one
        // MaterialSelectView per title in DjclCache, each bound to the shared map and given that
        // title's path list.
        materialContainer.removeAllViews();
        for (String key : DjclCache.getPicTitle()) {
            MaterialSelectView materialSelectView = new MaterialSelectView(this, key, DjclCache.getPicMap(), true);
            materialSelectView.setPicList((List) DjclCache.getPicMap().get(key));
            materialContainer.addView(materialSelectView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 100 for request 101 is handled; data must then carry the chosen
        // case under "select".
        if (resultCode == 100 && requestCode == 101) {
            selectedCase = (WdajListResponse.DataBean) data.getSerializableExtra("select");
            caseNoText.setText(selectedCase.getAh());
            // The serial number lsh is kept as a tag; loadCaseInfo and submitApplication read it
            // back with getTag().toString().
            caseNoText.setTag(selectedCase.getLsh());
            // The party label is reset because parties belong to the previously chosen case;
            // validateForm treats "请选择" as nothing chosen.
            partyText.setText("请选择");
            loadCaseInfo();

        }

    }

    private void loadCaseInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        params.put("type", "3");
        // Asks the details endpoint for the case named by the lsh tag, with type fixed to 3; the
        // reply goes to a CaseInfoCallback that shares the loading dialog.
        params.put("lsh", caseNoText.getTag().toString());
        String url = AppConfig.baseUrl + "/ssfw_app/app/wajajxx";
        HttpClient.sendForm(url, params, new CaseInfoCallback(this, loadingDialog));
    }

    final void loadCategories() {
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        // Lawyers get the LSCLJZLB category kind and other users DSRCLJZLB; the dialog message is
        // set here, and the dialog is handed to the callback without being shown.
        String id = userHelper.isLawyer() ? "LSCLJZLB" : "DSRCLJZLB";
        params.put("kind", id);

                    loadingDialog.setMessage("加载中...");
                    String url = AppConfig.baseUrl + "/ssfw_app/app/tsdm";
                    HttpClient.sendForm(url, params, new CategoryListCallback(this, loadingDialog));

    }

    final void uploadMaterials() {
        // the list always holds the empty "add material" entry
        if (((List) DjclCache.getPicMap().get("材料")).size() <= 1) {
            ToastUtils.showToast("材料不能为空！");
            return;
        }
        loadingDialog.setMessage("上传中...");
        loadingDialog.show();
        List<String> everyMaterialPaths = DjclCache.getPicMap().get("材料");
        // Each non-empty path is converted by AppStorageConfig and uploaded in its own request,
        // each with an UploadCallback that knows its path; the loop does not wait, so the
        // placeholder plus two files (size 3) starts two uploads at once.
        for (String path : everyMaterialPaths) {

            Log.i(TAG, "path = " + path);
            // Skips the empty add-material placeholder.
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            path = AppStorageConfig.convertPath(path);

            WjscNewRequest request = new WjscNewRequest();
            request.setCid(AppConfig.cid);
            request.setFydm(AppConfig.fydm);

            FileUploadManager.getInstance().uploadFile(request, path, new UploadCallback(this, path));
        }


    }

    /**
     * Counter that submitApplication resets to 0 before it sends.
     */
    int pendingUploads;

    /**
     * Needs the case, party and category views to carry tags, because getTag().toString() is
     * called on each, and needs selectedCase to have been set by onActivityResult.
     */
    final void submitApplication() {
        pendingUploads = 0;
        loadingDialog.setMessage("提交中...");
        DjclsqRequestBean requestBean = new DjclsqRequestBean();
        requestBean.setCid(AppConfig.cid);
        requestBean.setFydm(AppConfig.fydm);
        requestBean.setLsh(caseNoText.getTag().toString());
        requestBean.setSjly("SSFWAPP");
        requestBean.setDsrxh(partyText.getTag().toString());
        requestBean.setDsrxm(partyText.getText().toString());
        // Court choice: with useCaseFydm the case's fydm is sent for everyone; otherwise a lawyer
        // sends slfy and other users send sffydm. In both branches lx is "2" for a lawyer and "1"
        // otherwise.
        if (AppConfig.useCaseFydm) {
            requestBean.setSlfy(selectedCase.getFydm());
            if (userHelper.isLawyer()) {
                requestBean.setLx("2");
            } else {
                requestBean.setLx("1");
            }
        } else {
            if (userHelper.isLawyer()) {
                requestBean.setLx("2");
                requestBean.setSlfy(selectedCase.getSlfy());
            } else {
                requestBean.setLx("1");
                requestBean.setSlfy(selectedCase.getSffydm());
            }
        }
        requestBean.setTjrdm(userHelper.getUserCode());
        requestBean.setClzjlb(categoryText.getTag().toString());
        requestBean.setBz(remarkEdit.getText().toString());
        requestBean.setClxx(materialList);

                    String url = AppConfig.baseUrl + "/service/clzjsq";
                    // The request is serialised with fastjson and sent as a JSON body, unlike the
                    // form posts elsewhere in this class.
                    HttpClient.sendJson(url, JSON.toJSONString(requestBean), new SubmitCallback(this, loadingDialog));

    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false, so
     * each tap shows at most one message.
     */
    final boolean validateForm() {
        if (TextUtils.isEmpty(caseNoText.getText().toString()) || "请选择".equals(caseNoText.getText().toString())) {
            ToastUtils.showToast("请选择案号");
            return false;
        }

        if (TextUtils.isEmpty(partyText.getText().toString()) || "请选择".equals(partyText.getText().toString())) {
            ToastUtils.showToast("请选择当事人");
            return false;
        }
        if (TextUtils.isEmpty(categoryText.getText().toString()) || "请选择".equals(categoryText.getText().toString())) {
            ToastUtils.showToast("请选择材料类别");
            return false;
        }

        if (TextUtils.isEmpty(captchaEdit.getText().toString())) {
            ToastUtils.showToast("验证码不能为空");
            return false;
        } else if (!captchaHelper.getCode().equalsIgnoreCase(captchaEdit.getText().toString())) {
            ToastUtils.showToast("验证码不正确！");
            captchaEdit.setText("");
            captchaHelper.refresh();
            return false;
        }
        return true;
    }

    /**
     * Rebuilds partyList from the case details, mapping each party's dsrxh to code and xinm to
     * name in TsdmResponse.DataBean, the same type tsdmList holds. A null or empty party list
     * shows a toast and leaves partyList empty.
     */
    final void fillPartyList(WdajDetailsResponse result) {
        partyList.clear();
        List<WdajDetailsResponse.DataBean.DsrBean> rawList = result.getData().getDsr();

        if (rawList == null || rawList.size() <= 0) {
            ToastUtils.showToast("当事人数据为空");
            return;
        }

        for (WdajDetailsResponse.DataBean.DsrBean dsr : rawList) {
            TsdmResponse.DataBean item = new TsdmResponse.DataBean();
            item.setCode(dsr.getDsrxh());
            item.setMc(dsr.getXinm());
            partyList.add(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static cache keeps a later instance from starting with this form's files or
        // with a second "材料" title.
        DjclCache.clean();
    }

}
