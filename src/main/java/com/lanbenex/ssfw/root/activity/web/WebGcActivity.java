/*
 * Shows a fixed list page under a fixed title, and lets that page open another instance of this
 * screen and save a Base64 image through a save dialog.
 */
package com.lanbenex.ssfw.root.activity.web;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.lanbenex.susong.sz.R;
import support.FileUtils;
import app.cytaza.UrlConstants;
import app.viewmodel.BaseViewModel;
import app.viewmodel.DefaultViewModel;
import app.web.WebViewActivity;

public class WebGcActivity extends WebViewActivity<DefaultViewModel> {

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        updateTitle(getString(R.string.main_item_title_gc));
        loadPage(UrlConstants.listUrl);
    }

    @Override
    public void initViewModel(BaseViewModel viewModel) {

    }

    @Override
    public Object createJsBridge() {
        return new WebGcJsBridge();
    }

    public class WebGcJsBridge {

        @JavascriptInterface
        public void intentMore() {
            androidx.savedstate.d_2.f(activity, WebGcActivity.class);
        }

        @JavascriptInterface
        public void downloadImg(String fileName,String imgBase64) {
            // The file name gets a .jpg suffix through FileUtils.addSuffix, and the Base64 text
            // goes to the save dialog as the image data.
            showSaveDialog(imgBase64,
                    FileUtils.addSuffix(fileName,".jpg"),
                    getString(R.string.need_download_gzh_code),
                    false,
                    true);
        }
    }
}
