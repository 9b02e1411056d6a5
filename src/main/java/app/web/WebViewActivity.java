/*
 * Web page activity that answers file inputs on the page and confirms downloads. The chrome client
 * made in createChromeClient keeps the page's upload callback and shows a dialog offering PDF or
 * picture. ChooserItemAction and PermissionAction then start a file picker or image picker, whose
 * result returns through onActivityResult to onFilePicked, which hands one Uri back to the page.
 * showSaveDialog leads to ShowSaveDialogAction and DownloadSaveCallback. createChromeClient must
 * run before any activity result arrives, because onActivityResult uses mChromeClient without a
 * null check.
 */
package app.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanbenex.fast_ui.item_view.select.bean.SelectItemBean;
import com.lanbenex.susong.sz.R;

import java.util.ArrayList;

import app.binding2.ActivityBaseWebBinding;
import app.viewmodel.BaseViewModel;
import dialog.ConfirmDialog;
import selectdialog.SingleSelectDialog;
import support.FileUtils;

/**
 * 带有文件选择功能的WebView
 */

public abstract class WebViewActivity<T extends BaseViewModel>
        extends BaseWebActivity<T> {

    /**
     * Kept so that onActivityResult can deliver picked files to the client that holds the page's
     * callback.
     */
    public FileChooserClient mChromeClient;

    @Override
    public WebChromeClient createChromeClient() {
        ActivityBaseWebBinding wvBinding = (ActivityBaseWebBinding) binding;
        // The layout's progress bar is hidden; page progress is shown by progressDialog in
        // onProgressChanged instead.
        wvBinding.progressBar.setVisibility(View.GONE);
        mChromeClient = new FileChooserClient();
        return mChromeClient;
    }


    public class FileChooserClient extends WebChromeClient {

        // 外部页面，供权限与选项回调使用
        public final WebViewActivity<T> outer = WebViewActivity.this;

        /**
         * Callbacks waiting for a picked file; onFilePicked empties both before it answers.
         */
        public ValueCallback<Uri> mUploadMessage;
        public ValueCallback<Uri[]> mUploadMessages;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The dialog is shown for every value below 100 and closed at 100, so each progress
            // step before the end calls show again.
            if (newProgress == 100) {
                progressDialog.dismiss();
            } else {
                progressDialog.show();
            }
        }

        @TargetApi(21)
        @Override
        public boolean onShowFileChooser(WebView webView
                , ValueCallback<Uri[]> filePathCallback
                , FileChooserParams fileChooserParams) {
            // Clearing the single-Uri callback means that only filePathCallback receives the
            // result of this request.
            mUploadMessage = null;
            mUploadMessages = filePathCallback;
            final ArrayList<SelectItemBean> items = new ArrayList<>();
            // ChooserItemAction checks the codes "0" and "1" to pick the permissions and the
            // picker.
            items.add(new SelectItemBean(getString(R.string.pdf_choose), "0"));
            items.add(new SelectItemBean(getString(R.string.pic_choose), "1"));
            final SingleSelectDialog singleSelectDialog = new SingleSelectDialog(activity,
                    items, false, false,
                    getString(R.string.file_choose_tip));
            singleSelectDialog.setOnItemClickListener(
                    new ChooserItemAction(this,singleSelectDialog));
            singleSelectDialog.show();
            // Returning true tells the WebView that the app will answer filePathCallback itself,
            // which later happens through onFilePicked.
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        public void onFilePicked(String result) {
            // A null result reports cancellation. If getUri throws, the exception is printed and
            // null is delivered. The fields are cleared before delivery.
            ValueCallback<Uri> single = mUploadMessage;
            ValueCallback<Uri[]> multiple = mUploadMessages;
            mUploadMessage = null;
            mUploadMessages = null;
            Uri uri = null;
            try {
                uri = result == null ? null : FileUtils.getUri(activity,result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (single != null) {
                single.onReceiveValue(uri);
            }
            if (multiple != null) {
                // A multi-file callback gets a one-element array, or null when nothing was picked,
                // which the WebView treats as a cancel.
                multiple.onReceiveValue(uri == null ? null : new Uri[]{uri});
            }
        }

    }


    public void showConfirmDialog(String path,String name,String fullUrl) {
        // A download that shows progress and is not silent; ShowSaveDialogAction shows how these
        // flags reach the save callback.
        showSaveDialog(path,name,fullUrl, true,false);
    }

    public void showSaveDialog(String path, String name, String fullUrl,
                        boolean showProgress,boolean silent) {
        // fullUrl is used only by the dialog, while path and name go on to the download.
        ConfirmDialog dialog = new ConfirmDialog(activity, getString(R.string.tip), fullUrl);
        dialog.setOnConfirmAction( new ShowSaveDialogAction(
                this, dialog, path, name, showProgress, silent));
        dialog.setOnCancelAction( new DismissDialogAction(dialog,  0));
        // Showing through runOnUiThread lets callers on other threads use this method.
        runOnUiThread(dialog::show);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String filePath;
        // 101 is the image picker started in PermissionAction case 2, and its paths come in
        // "select_result". An empty list reports null to the chooser.
        if (resultCode == Activity.RESULT_OK && requestCode == 101 && data != null) {
            // 图片选择结果回调
            ArrayList<String> selectList = data.getStringArrayListExtra("select_result");
            if (selectList == null || selectList.isEmpty()) {
                mChromeClient.onFilePicked(null);
                return;
            }
            filePath = selectList.get(0);
        } else {
            // Any other case, including a cancelled result or an unknown request code, answers the
            // page with null so that its callback does not stay pending.
            if (requestCode != 102 || resultCode != Activity.RESULT_OK || data == null) {
                mChromeClient.onFilePicked(null);
                return;
            }
            // FileSelectActivity's picked path is read from the "result" extra.
            filePath = data.getStringExtra("result");
        }
        mChromeClient.onFilePicked(filePath);
    }


}
