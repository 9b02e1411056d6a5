/*
 * Screen that shares a bundled image and a download link: the image can be saved to the gallery
 * once storage permissions are granted, or sent to WeChat as a chat message or a timeline post,
 * and the link can be copied to the clipboard. initData loads the image into qrBitmap and
 * registers with the WeChat SDK, and initThing gives each button a handler that reads those
 * fields, so initView and initData must have filled them before any click. The WeChat broadcast
 * receiver registered in initData is removed in onDestroy.
 */
package com.lanbenex.ssfw_business.share.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.util.ImageUtils;
import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class ShareActivity extends BaseActivity {


    private ImageView back;
    private Bitmap qrBitmap;

    /**
     * Side length in pixels of the square thumbnail sent with a WeChat image; the image is scaled
     * to 150 by 150 without keeping its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    private Context mContext;

    private ImageView ivShareShow;
    private RelativeLayout rlShareDownload;
    private RelativeLayout rlShareUrl;
    private RelativeLayout rlShareWechat;
    private RelativeLayout rlShareFriend;

    private static final int CREATE_QR_CODE = 1;
    private static final int RQ_CODE_DEFAULT = 180;

    private String myQrcodePath;
    /**
     * Used both as the saved PNG's name and as the title of the gallery entry.
     */
    private String myQrcodeName = "示例APP下载二维码";


    /**
     * Text put on the clipboard by the copy-link button.
     */
    private String shareUrl = "http://www.court.example:8089/app/pages/app/download.html";

    @Override
    protected int getXmlLayout() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        ivShareShow = findViewById(R.id.iv_share_show);
        back = findViewById(R.id.back);
        rlShareDownload = findViewById(R.id.rl_share_download);
        rlShareUrl = findViewById(R.id.rl_share_url);
        rlShareWechat = findViewById(R.id.rl_share_wechat);
        rlShareFriend = findViewById(R.id.rl_share_friend);
    }

    @Override
    protected void initData() {
        mContext = this;
        UiUtils.initTranslucentWindow(this);
        UiUtils.statusBarLightMode(this,false);
        registerToWx();
        // May be null if decoding fails; sendImg then sends nothing, while the save handler passes
        // it to ImageUtils as is.
        qrBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share_content,null);
    }

    @Override
    protected void initThing() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rlShareDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 申请文件读写权限
                Action<List<String>> granted = new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // 需要像原生一样保存到相册，保存到本地，发送广播，这样直接打开手机相册就能看到了
                        myQrcodePath = ImageUtils.saveImageByPng(qrBitmap, myQrcodeName);
                        if (myQrcodePath == null) {
                            UiUtils.showToastShort("保存失败");
                            return;
                        }
                        try {
                            // Inserts a copy into the system image store so it shows in the
                            // gallery; a missing file throws FileNotFoundException.
                            MediaStore.Images.Media.insertImage(mContext.getContentResolver(),myQrcodePath,myQrcodeName,null);
                            UiUtils.showToastShort("保存成功,保存路径为："+myQrcodePath);
                        } catch (FileNotFoundException e) {
                            UiUtils.showToastShort("保存失败");
                            e.printStackTrace();
                        }
                        // Runs even when the insert above failed, asking the media scanner to
                        // index the saved file at its own path.
                        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(myQrcodePath))));
                    }
                };
                Action<List<String>> denied = new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // On refusal the app's own system settings page opens, where the user can
                        // grant the storage permissions by hand.
                        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        UiUtils.showToastShort("请允许读取及存储权限");
                    }
                };
                // Read and write storage permissions are requested together; granted runs when the
                // request is approved, denied otherwise.
                AndPermission.with(mContext).runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(granted)
                        .onDenied(denied)
                        .start();
            }
        });

        rlShareUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Label",shareUrl));
                    UiUtils.showToastShort("已成功复制到剪切板");
                } catch (Exception e) {
                    UiUtils.showToastShort("复制链接出错");
                }
            }
        });

        rlShareFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 selects the WeChat timeline scene, as documented on sendImg.
                sendImg(1);
            }
        });

        rlShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 selects a WeChat chat session.
                sendImg(0);
            }

        });
    }

    /**
     * 微信分享 相关
     * */
    private IWXAPI api;
    /** Registered in registerToWx and unregistered in onDestroy. */
    private BroadcastReceiver wxRefreshReceiver;

    /**
     * Creates the WeChat API handle with signature checking on and registers the app ID; the
     * receiver repeats the registration whenever the ACTION_REFRESH_WXAPP broadcast arrives, so
     * sendImg keeps using a registered handle.
     */
    private void registerToWx() {
        api = WXAPIFactory.createWXAPI(this, BusinessInit.B_WX_APPID, true);
        api.registerApp(BusinessInit.B_WX_APPID);

        wxRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(BusinessInit.B_WX_APPID);
            }
        };
        registerReceiver(wxRefreshReceiver, new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP));
    }

    @Override
    protected void onDestroy() {
        // Expects registerToWx to have run; unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        unregisterReceiver(wxRefreshReceiver);
        super.onDestroy();
    }

    /**
     * 发送图片到微信
     * @param flag 0:分享到微信好友，1：分享到微信朋友圈
     */
    private void sendImg(int flag) {
        // Without an image nothing is sent and the user gets no message.
        if(qrBitmap == null){
            return;
        }
        // 初始化一个WXImageObject对象，填写一个Bitmap
        WXImageObject imgObj = new WXImageObject(qrBitmap);
        // 用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // 设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(qrBitmap, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        // The flag goes straight into the scene field, so callers pass only 0 or 1 as documented
        // above.
        req.scene = flag;
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Makes request IDs differ per millisecond: type "img" at 12345 ms since the epoch gives
        // "img12345", and a null type yields only the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
