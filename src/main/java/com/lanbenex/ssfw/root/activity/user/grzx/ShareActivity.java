/*
 * Lets the user send a bundled image to WeChat. createBinding inflates the share layout and checks
 * fifteen child views. initViews creates and registers the WeChat API, registers a broadcast
 * receiver and decodes the image. onViewsReady gives five views a ShareClickListener, each with
 * its own code from 0 to 4. shareImageToWeChat builds an image message with a PNG thumbnail and
 * sends it through wxApi, so it depends on the state initViews sets; the receiver registered there
 * is released in onDestroy.
 */
package com.lanbenex.ssfw.root.activity.user.grzx;

import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.signature.BaseActivity;
import app.account.handlers.AppRegisterReceiver;
import app.account.handlers.ShareClickListener;
import app.ui.holder2.ImageGridHolder;
import app.viewmodel.BaseViewModel;
import app.viewmodel.DefaultViewModel;

import com.lanbenex.susong.sz.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class ShareActivity extends BaseActivity<DefaultViewModel, ImageGridHolder> {
    /**
     * Created and registered in initViews; shareImageToWeChat sends every request through it, so
     * that method needs initViews to have run first.
     */
    public IWXAPI wxApi;
    /**
     * Decoded once from R.mipmap.ic_share_content in initViews; it is null when decoding fails,
     * and shareImageToWeChat then sends nothing.
     */
    public Bitmap shareBitmap;
    /** Registered in initViews and unregistered in onDestroy. */
    private AppRegisterReceiver refreshReceiver;

    @Override
    public ImageGridHolder createBinding(LayoutInflater layoutInflater){
        View view = layoutInflater.inflate(R.layout.activity_ssfw_share, null, false);
        // Each lookup first stores its ID in missingId, so the first null result falls through the
        // nested ifs to the throw below, naming that view, e.g. "Missing required view with ID:
        // <package>:id/iv_share_url". No lookups run after the first missing view.
        int missingId = R.id.back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
        if (back != null) {
            missingId = R.id.iv_share_download;
            ImageView ivShareDownload = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_share_download);
            if (ivShareDownload != null) {
                missingId = R.id.iv_share_friend;
                ImageView ivShareFriend = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_share_friend);
                if (ivShareFriend != null) {
                    missingId = R.id.iv_share_show;
                    ImageView ivShareShow = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_share_show);
                    if (ivShareShow != null) {
                        missingId = R.id.iv_share_url;
                        ImageView ivShareUrl = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_share_url);
                        if (ivShareUrl != null) {
                            missingId = R.id.iv_share_wechat;
                            ImageView ivShareWechat = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_share_wechat);
                            if (ivShareWechat != null) {
                                missingId = R.id.rl_share_center;
                                RelativeLayout rlShareCenter = (RelativeLayout) ViewBindings.findChildViewById(view,
                                        R.id.rl_share_center);
                                if (rlShareCenter != null) {
                                    missingId = R.id.rl_share_download;
                                    RelativeLayout rlShareDownload = (RelativeLayout) ViewBindings.findChildViewById(view,
                                            R.id.rl_share_download);
                                    if (rlShareDownload != null) {
                                        missingId = R.id.rl_share_friend;
                                        RelativeLayout rlShareFriend = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                R.id.rl_share_friend);
                                        if (rlShareFriend != null) {
                                            missingId = R.id.rl_share_top;
                                            RelativeLayout rlShareTop = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                    R.id.rl_share_top);
                                            if (rlShareTop != null) {
                                                missingId = R.id.rl_share_url;
                                                RelativeLayout rlShareUrl = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                        R.id.rl_share_url);
                                                if (rlShareUrl != null) {
                                                    missingId = R.id.rl_share_wechat;
                                                    RelativeLayout rlShareWechat = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                            R.id.rl_share_wechat);
                                                    if (rlShareWechat != null) {
                                                        // This ID comes from the Lottie library's R class,
                                                        // not the app's own R; both the lookup and any error
                                                        // message use it.
                                                        missingId = com.airbnb.lottie.R.id.title;
                                                        TextView title = (TextView) ViewBindings.findChildViewById(view,
                                                                com.airbnb.lottie.R.id.title);
                                                        if (title != null) {
                                                            missingId = R.id.top;
                                                            View top = ViewBindings.findChildViewById(view, R.id.top);
                                                            if (top != null) {
                                                                missingId = R.id.tv_share_tips;
                                                                TextView tvShareTips = (TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.tv_share_tips);
                                                                if (tvShareTips != null) {
                                                                    // The inflated root must be a RelativeLayout, or
                                                                    // this cast throws ClassCastException.
                                                                    return new ImageGridHolder((RelativeLayout) view, back,
                                                                            ivShareDownload, ivShareFriend, ivShareShow,
                                                                            ivShareUrl, ivShareWechat, rlShareCenter,
                                                                            rlShareDownload, rlShareFriend, rlShareTop,
                                                                            rlShareUrl, rlShareWechat, title, top,
                                                                            tvShareTips);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The third argument turns on signature checking, and registerApp is then given the same
        // app ID string.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        refreshReceiver = new AppRegisterReceiver(this);
        // Each registration here is paired with the unregisterReceiver call in onDestroy.
        // AppRegisterReceiver gets broadcasts with this action for as long as the activity is
        // alive.
        registerReceiver(refreshReceiver,
                new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // Null options decode at default settings; a resource that cannot be decoded yields null,
        // which shareImageToWeChat checks for.
        shareBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_content, null);
    }

    @Override
    public void onViewsReady() {
        // The five listeners differ only in the integer code passed with this activity.
        binding.imageView.setOnClickListener(new ShareClickListener(this,0));
        binding.sendRlayout05.setOnClickListener(new ShareClickListener(this,1));
        binding.sendRlayout02.setOnClickListener(new ShareClickListener(this,2));
        binding.sendRlayout04.setOnClickListener(new ShareClickListener(this,3));
        binding.sendRlayout01.setOnClickListener(new ShareClickListener(this,4));
    }

    /**
     * Sends shareBitmap as a WeChat image message and returns without sending if no image was
     * decoded. type is copied unchanged into req.scene, so callers pass one of the SDK scene
     * constants, for example SendMessageToWX.Req.WXSceneSession (0) or WXSceneTimeline (1). The
     * full bitmap goes in the media object and a 150 by 150 copy goes in as the thumbnail bytes.
     */
    public final void shareImageToWeChat(int type) {
        if (shareBitmap == null) return;
        WXImageObject imageObj = new WXImageObject(shareBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;

        // The thumbnail is stretched to exactly 150x150 whatever the source aspect ratio, with
        // filtering on; a 1080x1920 image is squashed to 150x150.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(shareBitmap, 150, 150, true);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // The scaled bitmap is recycled only after its PNG bytes have been written into output.
        thumbBmp.recycle();
        byte[] thumbData = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        msg.thumbData = thumbData;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction ID is "img" followed by the current time in milliseconds, so sends made
        // in different milliseconds get different IDs.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = type;
        wxApi.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy and pairs with registerReceiver in initViews; without it the
        // receiver would stay registered after the activity is gone.
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    @Override
    public void initViewModel(DefaultViewModel viewModel) {
        // No observers; only checks the view model type
        DefaultViewModel defaultViewModel = viewModel;
    }
}
