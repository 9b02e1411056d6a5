/*
 * Shows the details of one document picked by the "lsh" and "wsxh" extras. onCreate wires the
 * views, reads the extras, posts the detail request and, for page type 2, also posts a
 * receive-status request; the replies go to callback objects that get this activity. Fetching the
 * file runs through requestFileUrl, checkPermissions and downloadFile, or through showImage for an
 * inline image, and each of these reads clientId, fileSuffix or fileUrl. These fields are
 * package-visible and never assigned in this class, so they must be set before those methods run.
 */
package com.lanbenex.ssfw_business.lqws.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.core.business.R;
import lib.core.common.net.HttpClient;
import lib.common.core.util.AppStorageConfig;
import lib.common.core.util.DensityUtil;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;
import com.lanbenex.ssfw_commonlib.ui.MatrixImageView;
import com.lanbenex.ssfw_commonlib.ui.UpOrDownDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LqwsDetailActivity extends FragmentActivity implements View.OnClickListener, UpOrDownDialog.CancelCallback {

    /**
     * Set to this activity in onCreate; used to build the loading dialogs, for the dp conversion
     * and as the Glide context.
     */
    Context context;

    private UserInfo userSession;

    /**
     * Read once in onCreate from the default display; showImage uses them to size the image view.
     */
    private int screenWidth, screenHeight;

    /**
     * Stays 0 when there are no extras or no "type" key, so the receive-status request in onCreate
     * is then skipped.
     */
    private int pageType;
    private String recordNo;
    private String docSeq;
    private String docName;

    private TextView titleView;
    private WebView webView;
    private ProgressBar progressBar;
    private MatrixImageView imageView;
    private ImageView errorImage;

    private LoadingDialog fetchDetailDialog;
    private LoadingDialog fileUrlDialog;

    String clientId;
    String fileUrl;
    String fileSuffix;
    /**
     * Stays empty until downloadFile builds it from docName and fileSuffix.
     */
    String fileName = "";

    /**
     * Replaced by each showDownloadDialog call, so it always refers to the most recently shown
     * dialog.
     */
    UpOrDownDialog downloadDialog;

    private void loadDocumentDetail() {

        // Passes fetchDetailDialog to the callback, so this must run after readIntentExtras has
        // created that dialog.
        HttpClient.post(AppConfig.baseUrl + "/ssfw_app/app/wssdxq",
                buildDetailParams(),
                new DocumentDetailCallback(this, fetchDetailDialog));
    }

    private String buildDetailParams() {
        JSONObject param = new JSONObject();
        // org.json drops a key whose value is null, so a missing "lsh" or "wsxh" extra leaves that
        // key out of the request rather than sending a null.
        try {
            param.put("cid", AppConfig.cid);
            param.put("fydm", AppConfig.fydm);
            param.put("lsh", recordNo);
            param.put("wsxh", docSeq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param.toString();
    }

    private void loadReceiveStatus() {
        HttpClient.post(AppConfig.baseUrl + "/ssfw_app/app/wssdqs",
                buildStatusParams(),
                new ReceiveStatusCallback(this));
    }

    private String buildStatusParams() {
        JSONObject param = new JSONObject();
        try {
            param.put("cid", AppConfig.cid);
            param.put("fydm", AppConfig.fydm);
            param.put("qslx", "4");
            param.put("lsh", recordNo);
            param.put("wsxh", docSeq);
            param.put("zt", "1");
            // The signer name comes from the stored user session created in onCreate.
            param.put("qsr", userSession.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param.toString();
    }

    /**
     * Reads clientId and fileSuffix, so both must be set before this is called; fileUrlDialog
     * comes from readIntentExtras.
     */
    final void requestFileUrl() {
        HttpClient.post(AppConfig.baseUrl + "/ssfw_app/app/wjxz_dz",
                buildFileUrlParams(), new FileUrlCallback(this, fileUrlDialog));
    }

    private String buildFileUrlParams() {
        JSONObject param = new JSONObject();
        try {
            param.put("cid", AppConfig.cid);
            param.put("fydm", AppConfig.fydm);
            param.put("clid", clientId);
            param.put("clgs", fileSuffix);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param.toString();
    }

    private void initView() {
        ToastUtils.init(this);
        ToastUtils.setStatusBarMode(this, true);
        webView = (WebView) findViewById(R.id.webView);
        titleView = (TextView) findViewById(R.id.title);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        imageView = (MatrixImageView) findViewById(R.id.imageView);
        errorImage = (ImageView) findViewById(R.id.iv_pdf_load_err);
    }

    /**
     * Reads the intent extras and sets up the dialogs and the WebView.
     */
    private void readIntentExtras() {
        // With no extras every field keeps its default: pageType 0 and a null recordNo, docSeq and
        // docName.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageType = bundle.getInt("type");
            recordNo = bundle.getString("lsh");
            docSeq = bundle.getString("wsxh");
            docName = bundle.getString("wsmc");
        }
        // Needs titleView, so initView must already have run.
        titleView.setText(docName);
        fetchDetailDialog = new LoadingDialog(context, "\u83b7\u53d6\u9886\u53d6\u6587\u4e66\u8be6\u60c5\u4fe1\u606f...");
        fileUrlDialog = new LoadingDialog(context, "\u6b63\u5728\u83b7\u53d6\u6587\u4ef6\u5730\u5740...");

        // Drives the progress bar from the page load progress; see ProgressChromeClient.
        webView.setWebChromeClient(new ProgressChromeClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Drop the built-in JavaScript interfaces
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // Turns off the WebView's saving of form passwords.
        webView.getSettings().setSavePassword(false);
    }

    private void bindBackButton() {
        findViewById(R.id.back).setOnClickListener(this);
    }

    /**
     * Replaces any shown download dialog with a new one.
     */
    private void showDownloadDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The old dialog is removed in the same transaction that shows the new one, so at most one
        // fragment with this tag is attached.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("UpOrDownDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        downloadDialog = new UpOrDownDialog();
        downloadDialog.show(ft, "UpOrDownDialog");
    }

    @Override
    public void onDownloadCancelled() {
        // The cancel callback can fire before any dialog has been shown, when this field is still
        // null.
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
    }

    private void downloadFile(String downloadPath) {

        // The dialog has to exist before setMessage is called on it.
        showDownloadDialog();
        downloadDialog.setMessage("\u6b63\u5728\u4e0b\u8f7d...");

        // A null or blank title falls back to the current time in milliseconds, so the file still
        // gets a non-empty base name.
        if (docName == null || docName.trim().length() < 1) {
            docName = System.currentTimeMillis() + "";
        }
        // For example docName "a" and fileSuffix "pdf" give "a.pdf".
        fileName = docName + "." + fileSuffix;

        // The file goes into the app folder named by AppStorageConfig.rootDir under the external
        // storage root.
        String filePath = Environment.getExternalStorageDirectory() + "/" + AppStorageConfig.rootDir + "/" + fileName;
        final File file = new File(filePath);

        HttpClient.download(downloadPath, file, new DownloadCallback(this, file));
    }

    @Override
    public void onBackPressed() {
        // Both exit paths, the back key and the back view, set result code 1 before finishing.
        setResult(1);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            setResult(1);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lqws_detail);
        context = this;
        userSession = new UserInfo(this);
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        initView();
        readIntentExtras();
        bindBackButton();
        loadDocumentDetail();

        // A page type of 2 also posts a receive-status request after the detail request.
        if (pageType == 2) {  // type 2 also submits the receive status
            loadReceiveStatus();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1024 is the request code that checkPermissions uses. Any other code, or any denied
        // permission, leads to the toast and the app settings screen.
        if (requestCode == 1024 && allPermissionsGranted(grantResults)) {
            downloadFile(fileUrl);
        } else {
            Toast.makeText(this, "\u5e94\u7528\u7f3a\u5c11\u5fc5\u8981\u7684\u6743\u9650\uff01\u8bf7\u70b9\u51fb\"\u6743\u9650\"\uff0c\u6253\u5f00\u6240\u9700\u8981\u7684\u6743\u9650\u3002", Toast.LENGTH_LONG).show();
            // Opens this app's system details page so the user can grant the storage permissions
            // there.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * Returns false as soon as one result is PERMISSION_DENIED. An empty array returns true.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Downloads the file right away, or asks for the storage permissions first.
     */
    final void checkPermissions() {
        List<String> tempList = new ArrayList<>();

        // Each storage permission is added to the request only if it is not yet granted. For
        // example, if only write access is missing, a one-item array is requested.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            tempList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            tempList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // With nothing missing the download starts at once; otherwise onRequestPermissionsResult
        // resumes it.
        if (tempList.size() == 0) {

            downloadFile(fileUrl);

        } else {

            String[] permissions = new String[tempList.size()];
            tempList.toArray(permissions);

            requestPermissions(permissions, 1024);
        }
    }

    /**
     * Shows the page loading progress in the progress bar.
     */
    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the page is done and the bar is hidden. A later load below 100 shows the bar
            // again.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar != null && progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Hides the error image and the WebView and shows the zoomable image view instead.
     */
    final void showImage() {
        errorImage.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        lp.width = screenWidth;
        // The height leaves out 50dp. For example, a 1920px screen at density 3 gives 1920 - 150 =
        // 1770px.
        lp.height = screenHeight - DensityUtil.dp2px(context, 50);
        imageView.setLayoutParams(lp);

        Glide.with(context).load(fileUrl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.image_lqws_load)
                        .error(R.drawable.image_lqws_image_err)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
    }
}
