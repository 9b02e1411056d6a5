/*
 * Hosts a web page for the account square and exposes a JavaScript bridge named "android" to it.
 * The page can open the full list screen or ask to save an account's QR image. A save first asks
 * for confirmation, then downloads the image, inserts it into the system image store and requests
 * a media scan of the file.
 */
package com.lanbenex.susong.root.newmain.fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.lanbenex.ssfw_commonlib.fragment.BaseWebViewFragment;
import com.lanbenex.ssfw_commonlib.ui.DialogTip;
import com.lanbenex.ssfw_commonlib.util.DownloadManager;
import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.root.newmain.activity.WebGuangchangListActivity;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 公众号
 *
 */

public class WebGuangchangFragment extends BaseWebViewFragment {

    @Override
    protected void initData() {
        super.initData();
        viewBottom.setVisibility(View.VISIBLE);
        // Registering the bridge before loading the URL makes it available to the page's scripts.
        webview.addJavascriptInterface(new JavaScriptInterface(),"android");
        loadWebView(Constants.WEB_URL_GUANGCHANG_FRAGMENT);
    }

    /**
     * codeName serves as both the download name and the gallery title.
     */
    private void download(final String imgUrl, final String codeName){
        final DialogTip dialogTip = new DialogTip(mContext,"提示","是否保存该公众号二维码？");
        dialogTip.setBtCancelConfig("取消", new View.OnClickListener() {
            public void onClick(View v) {
                dialogTip.dismiss();
            }
        });
        dialogTip.setBtOkConfig("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogTip.dismiss();
                DownloadManager dm = new DownloadManager(mContext,imgUrl,codeName,false);
                dm.setOnDownSuccessCallback(new DownloadManager.OnDownSuccessCallback() {
                    @Override
                    public void downSuccess(String path) {
                        try {
                            // When this insert fails, a toast reports the failure, but the scan
                            // broadcast below still runs for the downloaded path.
                            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), path, codeName, null);
                        } catch (FileNotFoundException e) {
                            UiUtils.showToastShort("保存失败");
                            e.printStackTrace();
                        }
                        // 最后通知图库更新
                        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                    }
                });
                dm.showDownloadDialog("get");
            }
        });
        dialogTip.show();
    }

    private class JavaScriptInterface{
        @JavascriptInterface
        public void intentMore(){
            Intent intent = new Intent(mContext, WebGuangchangListActivity.class);
            startActivity(intent);
        }
        /**
         * Bridge methods are called off the main thread, so the dialog work is moved onto the UI
         * thread.
         */
        @JavascriptInterface
        public void downloadImg(String name,String imgUrl){
            // Example: name "abc" becomes the file name "abc公众号二维码.jpg".
            getActivity().runOnUiThread(() -> download(imgUrl,name+"公众号二维码.jpg"));
        }
    }
}
