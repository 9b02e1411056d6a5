/*
 * Loads a web list of QR codes and exposes QrJsBridge to the page as "android". The page can open
 * this same list again as a new activity, or ask to save one QR image. A save request goes through
 * a confirm dialog whose listeners receive the image address and a file name.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.lanbenex.ssfw_commonlib.activity.BaseWebViewActivity;
import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;
import com.lanbenex.susong.root.data.Constants;

/**
 *公众号二维码列表页面
 */
public class WebGuangchangListActivity extends BaseWebViewActivity {

    private void showSaveQrDialog(final String imgUrl, final String imgName){
        ConfirmDialog dialog=new ConfirmDialog(activity,"提示","是否保存该公众号二维码？");
        dialog.setCancelButton("取消", new QrCancelListener(WebGuangchangListActivity.this,dialog));
        dialog.setConfirmButton("确认", new QrConfirmListener(WebGuangchangListActivity.this,dialog,imgUrl,imgName));
        dialog.show();
    }

    @Override
    protected void initWebView() {
        setTitleText("广场");
    }

    @Override
    protected void initWebChromeClient() {

    }

    @Override
    protected void initWebData() {
        //js调用安卓方法，暴露方法并进行交互
        webView.addJavascriptInterface(new QrJsBridge(), "android");
        //加载网页地址
        loadUrl(Constants.WEB_URL_GUANGCHANG_ACTIVITY);
    }

    private class QrJsBridge{
        @JavascriptInterface
        public void intentMore(){
            Intent intent = new Intent(activity, WebGuangchangListActivity.class);
            startActivity(intent);
        }

        /**
         * 下载二维码
         */
        @JavascriptInterface
        public void downloadImg(String name,String id){
            // Slashes and backslashes become underscores so the name cannot add path parts; for
            // example "A/B" gives "A_B公众号二维码.jpg", and a null name yields "null公众号二维码.jpg".
            String fileName=(name+"公众号二维码.jpg").replace('/','_').replace('\\','_');
            // JavascriptInterface calls arrive off the main thread, so the dialog is shown through
            // runOnUiThread; id is passed as the image address.
            runOnUiThread(() -> showSaveQrDialog(id,fileName));
        }
    }
}
