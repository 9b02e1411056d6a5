/*
 * Lets the user draw a signature or view the stored one, and moves it to and from the server.
 * initData reads the launch extras. When the user is not marked unsigned, it shows the
 * stored-signature image, hides the drawing pad and asks for storage permissions, whose listeners
 * take over. uploadImage sends a file through FileUploadManager, updateSignature posts a file id,
 * and downloadSignature fetches the stored signature, each with its own callback. When locked, the
 * back button is hidden and back presses only show a toast.
 */
package com.lanbenex.ssfw_business.signature.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import base.common.api.file.upload.FileUploadManager;
import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSON;
import com.lanbenex.app.api.ssfw.request.WjscNewRequest;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.signature.bean.DownloadSignRequest;
import com.lanbenex.ssfw_business.signature.bean.UploadSignRequest;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.SignatureView;
import com.yanzhenjie.permission.AndPermission;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class MySignatureActivity extends BaseActivity {

    SignatureView signatureView;

    ImageView signatureRangeImage;

    ImageView mySignImage;
    Bitmap signatureBitmap;

    UserInfo userInfo;

    Context context;

    private Button saveButton;
    private Button editButton;
    private Button backButton;

    String savedPath;

    boolean hasSignature;
    /**
     * Defaults to true, matching the default used when the "sfsc" extra is absent.
     */
    boolean isSaveEnabled = true;
    boolean isUnsigned;
    /**
     * Stays false when the activity starts with no extras at all, but becomes true when extras
     * exist without the "downQm" key.
     */
    boolean needDownload;

    /**
     * Set from the "isDlzc" extra; while it is true, the back button is hidden and onBackPressed
     * refuses to leave.
     */
    boolean isLocked;

    String pendingPath;
    String cacheKey = "mysignature";

    private String organizationCode;
    private String phone;
    private String statusType;

    public static Bitmap decodeBitmap(String pathName) {
        // Returns null when the file cannot be opened, and BitmapFactory also returns null for
        // data it cannot decode. The stream is closed in every case, and close errors are ignored.
        FileInputStream in = null;
        try {
            in = new FileInputStream(pathName);
            return BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException directOOMe) {
            directOOMe.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    final void uploadImage(String token) {
        // This local named context is the upload request, not the Context field, which it hides
        // inside this method.
        WjscNewRequest context = new WjscNewRequest();
        context.setCid(AppConfig.cid);
        context.setFydm(AppConfig.fydm);
        // The dialog is shown before the upload starts, and the token is passed straight through
        // to the upload manager along with UploadCallback.
        progressDialog.setMessage("上传中...");
        progressDialog.show();
        FileUploadManager.getInstance().uploadFile(context, token, new UploadCallback(this));
    }

    final void updateSignature(String fileId) {
        UploadSignRequest request = new UploadSignRequest();

        request.setCid(AppConfig.cid);
        request.setFydm(AppConfig.fydm);
        // Each identity value prefers the launch extra and falls back to the logged-in user's
        // stored value when the extra is null or empty; downloadSignature applies the same rule.
        request.setOrganizationCode(TextUtils.isEmpty(organizationCode)
                ? userInfo.getOrganizationCode() : organizationCode);
        request.setPhone(TextUtils.isEmpty(phone)
                ? userInfo.getPhone() : phone);
        request.setStatusType(TextUtils.isEmpty(statusType)
                ? userInfo.getStatusType() : statusType);
        request.setFileId(fileId);

        // Only the message is changed here; this method does not show the dialog, and
        // UpdateCallback receives it.
        progressDialog.setMessage("上传签名中...");
        HttpClient.post(AppConfig.serverUrl + "/app/updateSignature",
                JSON.toJSONString(request), new UpdateCallback(this, progressDialog));
    }

    final void downloadSignature() {
        DownloadSignRequest request = new DownloadSignRequest();

        request.setCid(AppConfig.cid);
        request.setFydm(AppConfig.fydm);
        request.setOrganizationCode(TextUtils.isEmpty(organizationCode)
                ? userInfo.getOrganizationCode() : organizationCode);
        request.setPhone(TextUtils.isEmpty(phone)
                ? userInfo.getPhone() : phone);
        request.setStatusType(TextUtils.isEmpty(statusType)
                ? userInfo.getStatusType() : statusType);

        progressDialog.setMessage("下载中...");
        HttpClient.post(AppConfig.serverUrl + "/app/getSignature",
                JSON.toJSONString(request), new DownloadCallback(this, progressDialog));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_my_signature;
    }

    @Override
    protected void initData() {
        // The Context field must be set first because UserInfo and the permission request below
        // both use it.
        context = this;

        userInfo = new UserInfo(context);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys default to false for "wsqs" and "isDlzc", and to true for "sfsc" and
            // "downQm".
            isUnsigned = bundle.getBoolean("wsqs");
            isSaveEnabled = bundle.getBoolean("sfsc", true);

            needDownload = bundle.getBoolean("downQm", true);

            isLocked = bundle.getBoolean("isDlzc");

            organizationCode = bundle.getString("organizationCode");
            phone = bundle.getString("yhsjh");
            statusType = bundle.getString("statusType");
        }

        if (isLocked) {
            // backButton is read here, so initView must already have run.
            backButton.setVisibility(View.INVISIBLE);
        }

        signatureView.setPaintStokeWidth(6F);

        progressDialog.setMessage("签名更新中...");
        // When the user is not marked unsigned, the pad and its range guide are hidden in favour
        // of the stored image, and storage read and write permissions are requested; the granted
        // and denied listeners both receive this activity.
        if (!isUnsigned) {
            mySignImage.setVisibility(View.VISIBLE);
            signatureView.setVisibility(View.GONE);
            signatureRangeImage.setVisibility(View.GONE);

            AndPermission
                    .with(context).runtime()
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(new PermissionGrantedListener(this))
                    .onDenied(new PermissionDeniedListener(this))
                    .start();
        }
    }

    @Override
    protected void initListener() {
        signatureView.setViewDrawListener(new SignatureDrawListener(this));

        editButton.setOnClickListener(new EditClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void initView() {
        signatureView = findViewById(ViewIds.signatureView);

        signatureRangeImage = findViewById(ViewIds.iv_signature_range);

        saveButton = findViewById(ViewIds.btn_signature_save);
        editButton = findViewById(ViewIds.btn_signature_edit);
        backButton = findViewById(ViewIds.btn_signature_back);

        mySignImage = findViewById(ViewIds.iv_my_sign);
    }

    @Override
    public void onBackPressed() {
        // While locked, the press is consumed after a toast and the activity stays open.
        if (isLocked) {
            ToastUtils.show("请完成签名后点击保存");
            return;
        }

        super.onBackPressed();
    }
}
