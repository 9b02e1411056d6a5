/*
 * Shows a fixed share image and attaches listener classes, each built with this activity, to the
 * back icon and four option layouts. initData registers with the WeChat OpenSDK and decodes the
 * bundled share picture into shareBitmap. shareImageToWx later wraps that bitmap and a 150×150
 * thumbnail into a SendMessageToWX request for whatever scene its caller passes. The layouts are
 * found in initView and used by initListener, so initView must have run before listeners are
 * attached.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanbenex.ssfw_commonlib.util.ImageUtils;
import lib.common.core.util.ToastUtils;

import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.susong.root.config.AppSession;
import com.lanbenex.susong.sz.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 二维码分享
 */
public class ShareActivity extends BaseActivity{
    private ImageView backButton;
    private ImageView showImage;
    private RelativeLayout downloadLayout;
    private RelativeLayout urlLayout;
    private RelativeLayout friendLayout;
    private RelativeLayout wechatLayout;

    Context context;

    IWXAPI wxApi;
    String shareText="明湖审判中心APP下载二维码";
    String shareTitle;
    Bitmap shareBitmap;

    String downloadUrl="http://portal.example:8089/ssfw/pages/app/download.html";

    /**
     * Builds a per-request transaction id by appending the current millisecond clock to the type,
     * so "img" becomes "img" followed by the millis digits; a null type yields the digits alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Sends shareBitmap as an image message to the given scene and returns silently when the
     * bitmap is null, which happens if decoding in initData failed. The message carries both the
     * full image and separate thumbnail bytes, so a scaled copy is made for the preview.
     */
    void shareImageToWx(int scene){
        if(null==shareBitmap){
            return;
        }
        WXImageObject wxImageObject = new WXImageObject(shareBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxImageObject;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(shareBitmap, 150, 150, true);
        msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    /**
     * createWXAPI is called with signature checking on, and registerApp has to run before sendReq
     * is used; the receiver listens for the SDK refresh broadcast and is given this activity.
     */
    private void regToWx() {
        wxApi = WXAPIFactory.createWXAPI(ShareActivity.this, AppSession.appId, true);
        wxApi.registerApp(AppSession.appId);
        registerReceiver(new WxRefreshReceiver(this), new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initData() {
        context=this;
        ToastUtils.b(this);
        ToastUtils.a(this, false);

        regToWx();
        // decodeResource returns null when the resource cannot be decoded, which leaves sharing a
        // no-op.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share_content,null);
        shareBitmap = bitmap;
    }

    @Override
    protected void initListener() {
        backButton.setOnClickListener(new ShareBackClickListener(ShareActivity.this));
        downloadLayout.setOnClickListener(new DownloadClickListener(ShareActivity.this));
        urlLayout.setOnClickListener(new CopyUrlClickListener(ShareActivity.this));
        friendLayout.setOnClickListener(new ShareFriendClickListener(ShareActivity.this));
        wechatLayout.setOnClickListener(new ShareWechatClickListener(ShareActivity.this));
    }

    @Override
    protected void initView() {
        showImage=findViewById(R.id.iv_share_show);
        backButton=findViewById(R.id.back);
        downloadLayout=findViewById(R.id.rl_share_download);
        urlLayout=findViewById(R.id.rl_share_url);
        wechatLayout=findViewById(R.id.rl_share_wechat);
        friendLayout=findViewById(R.id.rl_share_friend);
    }
}
