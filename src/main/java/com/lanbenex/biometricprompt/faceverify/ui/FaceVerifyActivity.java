/*
 * Collects a name and identity number, checks them, and starts face verification. initView binds
 * the views and context that the other init methods read, so it must run first; initData reads the
 * face type and requests camera, storage and audio permissions; initListener prefills the fields
 * from the extras and wires the buttons. requestFaceId or verifyByYhzx then posts the inputs, and
 * startVerify hands the SDK the order number, nonce and user id fixed when the activity was built.
 */
package com.lanbenex.biometricprompt.faceverify.ui;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.common.net.HttpClient;
import lib.common.core.util.ToastUtils;

import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSON;
import com.lanbenex.biometricprompt.R;
import com.lanbenex.biometricprompt.common.config.FaceConfig;
import com.lanbenex.biometricprompt.faceverify.model.GetFaceByYhzxRequest;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.webank.facelight.ui.j;
import com.yanzhenjie.permission.AndPermission;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class FaceVerifyActivity extends BaseActivity {

    Button submitButton;

    EditText nameEdit;

    EditText idEdit;

    Context activityContext;

    boolean started = false;

    String userId = "susongsz" + System.currentTimeMillis();

    String nonce = generateRandomString();

    private TextView titleView;

    private ImageView backButton;

    private List<String> items = new ArrayList<>();

    /**
     * Made once at construction, e.g. NO followed by the current milliseconds, and reused by every
     * startVerify call on this instance.
     */
    String orderNo = "NO" + System.currentTimeMillis();

    String sign;

    int faceType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_verify;
    }

    @Override
    protected void initData() {
        faceType = getIntent().getIntExtra("getFaceType", 1);
        // activityContext is set only in initView, so this needs initView to have run; both the
        // grant and the deny outcome go to actions bound to this activity.
        AndPermission.with(activityContext).runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .onGranted(new GrantedAction(this))
                .onDenied(new DeniedAction(this))
                .start();
    }

    @Override
    protected void initListener() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String userName = bundle.getString("name", "");
            nameEdit.setText(userName);

            String idNo = bundle.getString("id", "");
            idEdit.setText(idNo);

            // Only enables editing; when canEdit is false the views keep whatever enabled state
            // the layout gave them.
            boolean canEdit = bundle.getBoolean("canEdit", false);

            if (canEdit) {
                idEdit.setEnabled(true);
                nameEdit.setEnabled(true);
                submitButton.setEnabled(true);
            }
        }

        titleView.setText("人脸验证");

        // Runs after the prefill so it checks the passed values; an invalid pair unlocks editing
        // even when canEdit was false, letting the user correct it.
        if (!isInputValid()) {
            ToastUtils.showMessage("姓名或证件号码为空或证件号码填写错误");
            idEdit.setEnabled(true);
            nameEdit.setEnabled(true);
            submitButton.setEnabled(true);
        }

        submitButton.setOnClickListener(new SubmitClickListener(this));

        backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void initView() {
        activityContext = this;
        nameEdit = (EditText) findViewById(R.id.edt_face_verify_name);
        idEdit = (EditText) findViewById(R.id.edt_face_verify_id);
        submitButton = (Button) findViewById(R.id.btn_face_verify);
        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
    }

    /**
     * 启动核身sdk
     */
    final void startVerify(final String accessToken) {
        Bundle inputData = new Bundle();
        // Arguments are positional: token, orderNo, the literal ip and gps strings, app id and
        // version from FaceConfig, nonce, userId, sign, the mode constant and the licence key.
        inputData.putSerializable("inputData", new b.e.b.e.f.a_2(
                accessToken, orderNo, "ip", "gps", FaceConfig.APP_ID,
                FaceConfig.APP_VERSION, nonce, userId, sign, j.a_2.REFLECTION, FaceConfig.KEY_LICENCE));
        // These flags switch off the built-in success and failure pages, video upload and check,
        // and closed-eye handling.
        inputData.putBoolean("showSuccessPage", false);
        inputData.putBoolean("showFailPage", false);
        inputData.putString("colorMode", "white");
        inputData.putString("compareType", "idCard");
        inputData.putBoolean("videoUpload", false);
        inputData.putBoolean("videoCheck", false);
        inputData.putBoolean("enableCloseEyes", false);
        b.e.b.e.f.e().a(activityContext, inputData, new VerifyResultListener(this));
    }

    /**
     * 验证输入框
     */
    final boolean isInputValid() {
        if (nameEdit.getText() == null
                || idEdit.getText() == null || TextUtils.isEmpty(nameEdit.getText().toString())
                || TextUtils.isEmpty(idEdit.getText().toString())
                ) {
            return false;
        } else {
            String idNumber = idEdit.getText().toString();
            // Lowercase x becomes X only in this local copy, so a number ending in x is checked as
            // ending in X while the text in idEdit stays unchanged.
            if (idNumber.contains("x")) {
                idNumber = idNumber.replace('x', 'X');
            }

            b.e.b.e.a_2 validator = new b.e.b.e.a_2();
            // the check returns the number itself when it is a valid id card number
            if (idNumber.equals(b.e.b.e.a_2.a(idNumber))) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 获取认证环境必要参数
     */
    final void requestFaceId() {

        RequestParams params = new RequestParams();
        // Sent as form parts exactly as typed, without the x to X change used in isInputValid.
        params.addFormDataPart("name", nameEdit.getText().toString());
        params.addFormDataPart("idNo", idEdit.getText().toString());

        HttpClient.post(getIntent().getStringExtra("MMPUrl") + "/tencentFace/getFaceId", params, new FaceIdCallback(this, loadingDialog));
    }

    /**
     * 获取人脸接口必要参数
     */
    final void verifyByYhzx() {
        String yhzxUrl = getIntent().getStringExtra("yhzxUrl");

        String name = nameEdit.getText().toString();
        String zjh = idEdit.getText().toString();

        final String finalZjh = zjh;
        final String finalName = name;

        // Overwrites the constructed userId; getStringExtra gives null when the extra is absent,
        // and startVerify later sends whatever is held here.
        userId = getIntent().getStringExtra("userId");

        GetFaceByYhzxRequest request = new GetFaceByYhzxRequest();
        request.setName(finalName);
        request.setZjNum(finalZjh);
        request.setId(userId);

        HttpClient.postJson(yhzxUrl, JSON.toJSONString(request), new YhzxFaceCallback(this, loadingDialog));
    }

    @Override
    public void onBackPressed() {
        // Reports code 101 instead of the default cancel result, so the caller can tell a back
        // press apart.
        setResult(101);
        finish();
    }

    private String generateRandomString() {
        String newAccNumberList = null;
        StringBuffer accNumber = null;
        SecureRandom rand = new SecureRandom();
        // Index 0 and every odd index add a letter from the 52-letter pool and even indexes from 2
        // add a digit, giving 17 letters and 15 digits in a pattern like aB3c7.
        for (int i = 0; i < 32; i++) {
            if (i > 0 && i % 2 == 0) {
                int number = rand.nextInt(10);
                newAccNumberList += number;
            } else {
                accNumber = new StringBuffer();
                accNumber.append("zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM".charAt(rand.nextInt(52)));

                // True only at index 0, while the string is still null; that first letter replaces
                // null so the later += never appends to the text null.
                if (TextUtils.isEmpty(newAccNumberList)) {
                    newAccNumberList = accNumber.toString();
                } else {
                    newAccNumberList += accNumber.toString();
                }
            }
        }
        return newAccNumberList;
    }

}
