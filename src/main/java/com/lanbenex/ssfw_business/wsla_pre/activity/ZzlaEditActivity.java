/*
 * Collects a submitter's details for a filing, along with the court and the household-registration
 * address, and checks them before they go on. initData prefills the name, phone, ID number and
 * gender from the stored UserInfo, and sets the case type from the intent. The court list and the
 * region levels are fetched from the server, and their callbacks receive this activity. Several
 * checks read selections from view tags rather than text. Submission is expected to run
 * validateInput, then showAddressConfirmDialog. onActivityResult may replace the delivery-address
 * data that came in with the intent.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import app.common.lib.util.PhoneUtils;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wsla_pre.bean.SddzcxResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZzlaEditActivity extends BaseActivity {
    // 申请法院
    TextView courtView;
    // 法院列表
    List<TsdmResponse.DataBean> courtItems;
    // 申请法院选项卡
    SelectDialog courtDialog;

    // 申请人
    private TextView applicantView;
    // 提交人姓名
    EditText nameInput;
    // 电话
    EditText phoneInput;
    // 提交人身份证号码
    EditText idNumberInput;
    // 提交人性别
    TextView genderView;
    // 性别列表
    List<TsdmResponse.DataBean> genderItems;
    // 性别选项卡
    SelectDialog genderDialog;

    // 案件类型
    TextView caseTypeView;
    // 案件类型列表
    List<TsdmResponse.DataBean> caseTypeItems;
    // 案件类型选项卡
    SelectDialog caseTypeDialog;

    // 省份
    TextView provinceView;
    // 省份列表
    List<TsdmResponse.DataBean> provinceItems;
    // 省份选项卡
    SelectDialog provinceDialog;

    // 城市
    TextView cityView;
    // 城市列表
    List<TsdmResponse.DataBean> cityItems;
    // 城市选项卡
    SelectDialog cityDialog;

    // 区县
    TextView districtView;
    // 区县列表
    List<TsdmResponse.DataBean> districtItems;
    // 区县选项卡
    SelectDialog districtDialog;

    EditText detailAddressInput;

    // 送达地址
    SddzcxResponse.DataBean addressData;

    private TextView submitButton;

    /**
     * This is created in initData, so showAddressConfirmDialog must not run before initData has.
     */
    private UserInfo userStore;

    // 提交前请用户确认送达地址
    final void showAddressConfirmDialog(String data) {
        // The address shown comes from userStore, not from addressData, so a result that replaces
        // addressData does not change this text.
        String address = userStore.getAddress();
        ConfirmDialog dialog = new ConfirmDialog(context, "提示",
                "请确认送达地址：\n" + address);
        dialog.setCancelButton("前往修改", new ZzlaEditModifyAddressListener(this, dialog));
        // Only the confirm listener receives data. Both listeners receive the dialog.
        dialog.setConfirmButton("确认", new ZzlaEditConfirmAddressListener(this, dialog, data));
        dialog.show();
    }

    // 按区划代码查询下级行政区划
    void loadRegionNodes(String regionCode, String regionLevel) {
        // regionLevel is not sent to the server. It goes only to the callback, so the returned
        // nodes can be applied at the province, city or district level. The loading dialog is
        // shown before the request starts and is handed to the callback.
        Map map = new HashMap<>();
        map.put("cid", AppConfig.cid);
        map.put("fydm", AppConfig.fydm);
        map.put("type", "1");
        map.put("qhdm", regionCode);
        loadingDialog.show("正在加载...");
        HttpClient.request(AppConfig.serverUrl + "/ssfw_app/app/getXzqhNodes", map,
                new ZzlaEditRegionCallback(this, loadingDialog, regionLevel));
    }

    /**
     * The checks run in a fixed order, and only the first failing one is reported as a toast. For
     * example, with a court chosen but the name empty, it shows "请输入提交人姓名" and returns false
     * without checking anything after it. The court and gender are checked by tag, while the
     * address fields are checked by their text.
     */
    final boolean validateInput() {
        String message;
        if (courtView.getTag() == null) {
            message = "请选择申请法院";
        } else if (TextUtils.isEmpty(nameInput.getText())) {
            message = "请输入提交人姓名";
        } else if (TextUtils.isEmpty(phoneInput.getText())) {
            message = "请输入提交人电话";
        } else if (TextUtils.isEmpty(idNumberInput.getText())) {
            message = "请输入提交人身份证号码";
        } else if (PhoneUtils.checkIdCard(idNumberInput.getText().toString()).length() != 0) {
            // 校验结果非空即为格式错误
            message = "身份证号码格式错误";
        } else if (genderView.getTag() == null) {
            message = "请选择提交人性别";
        } else if (TextUtils.isEmpty(provinceView.getText())) {
            message = "请选择户籍省";
        } else if (TextUtils.isEmpty(cityView.getText())) {
            message = "请选择户籍市";
        } else if (TextUtils.isEmpty(districtView.getText())) {
            message = "请选择户籍区";
        } else {
            // The last check is inverted: a non-empty detail address is the only path that returns
            // true.
            if (!TextUtils.isEmpty(detailAddressInput.getText())) {
                return true;
            }
            message = "请输入户籍详细地址";
        }
        ToastUtils.show(message);
        return false;
    }

    /**
     * The request asks for court codes with level "2". The loading dialog is shown before the
     * request and is passed to the callback.
     */
    final void loadCourts() {
        Map map = new HashMap<>();
        map.put("cid", AppConfig.cid);
        map.put("fydm", AppConfig.fydm);
        map.put("jb", "2");
        loadingDialog.show("加载中...");
        HttpClient.request(AppConfig.serverUrl + "/ssfw_app/app/fydm", map,
                new ZzlaEditCourtCallback(this, loadingDialog));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_zzla_edit;
    }

    @Override
    protected void initData() {
        userStore = new UserInfo(context);
        // This is null when the caller sent no "sddz" extra.
        addressData = (SddzcxResponse.DataBean) getIntent().getSerializableExtra("sddz");
        applicantView.setText(userStore.getName());
        nameInput.setText(userStore.getName());
        phoneInput.setText(userStore.getPhone());
        idNumberInput.setText(userStore.getIdNumber());
        String gender;
        // Only the code "09_00003-1" maps to male. Any other value, including null, shows female.
        if ("09_00003-1".equals(userStore.getGender())) {
            gender = "男";
        } else {
            gender = "女";
        }
        genderView.setText(gender);
        // The tag mirrors the text, so a prefilled gender already passes the tag check in
        // validateInput.
        genderView.setTag(gender);
        // When the extra is missing, the type defaults to 21, which is first-instance civil.
        // Values other than 21, 24 or 51 leave the case type's text and tag unset.
        int wslaType = getIntent().getIntExtra("wslaType", 21);
        if (21 == wslaType) {
            caseTypeView.setText("民事一审");
            caseTypeView.setTag("21");
        } else if (24 == wslaType) {
            caseTypeView.setText("司法确认");
            caseTypeView.setTag("24");
        } else if (51 == wslaType) {
            caseTypeView.setText("执行");
            caseTypeView.setTag("51");
        }
    }

    @Override
    protected void bindListeners() {
        courtView.setOnClickListener(new ZzlaEditCourtClickListener(this));
        genderView.setOnClickListener(new ZzlaEditGenderClickListener(this));
        caseTypeView.setOnClickListener(new ZzlaEditCaseTypeClickListener(this));
        provinceView.setOnClickListener(new ZzlaEditProvinceClickListener(this));
        cityView.setOnClickListener(new ZzlaEditCityClickListener(this));
        districtView.setOnClickListener(new ZzlaEditDistrictClickListener(this));
        submitButton.setOnClickListener(new ZzlaEditSubmitClickListener(this));
    }

    @Override
    protected void initView() {
        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(new ZzlaEditBackClickListener(this));
        TextView titleView = findViewById(ViewIds.title);
        // The title comes only from the intent, so it is empty if the caller passes no "title"
        // extra.
        titleView.setText(getIntent().getStringExtra("title"));
        applicantView = findViewById(ViewIds.tv_sqr);
        // No code here sets the court's tag at startup, so validateInput fails until a court is
        // picked.
        courtView = findViewById(ViewIds.tv_fy);
        genderView = findViewById(ViewIds.tv_dsrxb);
        caseTypeView = findViewById(ViewIds.tv_ajlx);
        submitButton = findViewById(ViewIds.btn_tj);
        nameInput = findViewById(ViewIds.et_dsrxm);
        phoneInput = findViewById(ViewIds.et_dh);
        idNumberInput = findViewById(ViewIds.et_dsrsfzh);
        detailAddressInput = findViewById(ViewIds.et_sddzxx);
        provinceView = findViewById(ViewIds.tv_sddz_sheng);
        cityView = findViewById(ViewIds.tv_sddz_shi);
        districtView = findViewById(ViewIds.tv_sddz_qu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 101. Any other result leaves the
        // current addressData in place.
        if (requestCode == 101 && resultCode == 101) {
            addressData = (SddzcxResponse.DataBean) data.getSerializableExtra("data");
        }
    }
}
