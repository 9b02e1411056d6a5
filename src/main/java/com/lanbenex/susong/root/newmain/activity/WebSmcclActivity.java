/*
 * Opens the page given by the "url" extra and lets it request file downloads through FileJsBridge.
 * Each request is confirmed in a dialog first. requestGet then hands the address and a sanitized
 * file name to FileDownloader.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.net.Uri;
import android.webkit.JavascriptInterface;

import lib.common.base.util.FileDownloader;

import com.lanbenex.ssfw_commonlib.activity.BaseWebViewActivity;
import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

/**
 * 扫码查材料
 */
public class WebSmcclActivity extends BaseWebViewActivity {

    private void showDownloadDialog(final String url, final String name){
        ConfirmDialog dialog=new ConfirmDialog(activity,"提示","是否需要下载查看该文件？");
        dialog.setCancelButton("取消", new DownloadCancelListener(WebSmcclActivity.this,dialog));
        dialog.setConfirmButton("确认", new DownloadConfirmListener(WebSmcclActivity.this,url,name,dialog));
        dialog.show();
    }

    final void requestGet(String url,String name){
        FileDownloader fileUtil=new FileDownloader(activity,url,toFileName(name));
        fileUtil.b("get");
    }

    /**
     * Replaces slashes and backslashes with underscores, and a null name passes through as null.
     */
    private static String toFileName(String name){
        return name==null?null:name.replace('/','_').replace('\\','_');
    }
    @Override
    protected void initWebView() {
        setTitleText("扫码查材料");
    }

    @Override
    protected void initWebChromeClient() {

    }

    @Override
    protected void initWebData() {
        //js调用安卓方法，暴露方法并进行交互
        webView.addJavascriptInterface(new FileJsBridge(), "android");
        //加载网页地址
        loadUrl(getIntent().getStringExtra("url"));
    }

    private class FileJsBridge{
        @JavascriptInterface
        public void downloadFile(String url,String name){
            // The extension comes from the URL's last path segment, so ".../report.pdf" with name
            // "材料" gives "材料.pdf". A segment without a dot, or no segment at all, keeps the name
            // as given; the dialog is shown on the UI thread because bridge calls arrive on
            // another thread.
            String last=Uri.parse(url).getLastPathSegment();
            int dot=last==null?-1:last.lastIndexOf('.');
            runOnUiThread(() -> showDownloadDialog(url,dot<0?name:name+"."+last.substring(dot+1)));
        }
    }
}
