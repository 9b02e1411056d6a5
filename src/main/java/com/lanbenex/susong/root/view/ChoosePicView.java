/*
 * Shows a placeholder that opens the gallery picker when tapped; the first picked file is
 * uploaded, and on a "0" reply its server id and extension are kept and the file replaces the
 * placeholder. chooseId and chooseGs are the only upload state: empty means nothing has been
 * uploaded, validateWithMessage and setImageResource rely on that, and clear restores it. The
 * context must be an Activity because pick casts it. setCustomProgressDialog must run before an
 * upload starts, since the callback is built with the dialog held at that moment.
 */
package com.lanbenex.susong.root.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_commonlib.ui.CustomProgressDialog;
import com.lanbenex.susong.sz.R;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * A picture of a document for the registration: tapping it picks a picture, which is uploaded
 * to the court server (the app's file upload, wjnr); the id the server gives it and its format
 * are what the registration sends.
 */
public class ChoosePicView extends FrameLayout {

    private final ImageView imageView;
    private CustomProgressDialog progressDialog;
    private int placeholder;
    /**
     * Both start empty; empty means no upload has succeeded yet.
     */
    private String chooseId = "";
    private String chooseGs = "";

    public ChoosePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_choose_pic, this, false);
        addView(root);
        imageView = root.findViewById(R.id.iv);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pick();
            }
        });
    }

    public void setCustomProgressDialog(CustomProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    /**
     * The placeholder is remembered for clear(), but it is shown now only when no upload has
     * succeeded, so a later call does not hide an uploaded picture.
     */
    public void setImageResource(int resId) {
        placeholder = resId;
        if (TextUtils.isEmpty(chooseId)) {
            imageView.setImageResource(resId);
        }
    }

    public boolean validateWithMessage(String message) {
        if (TextUtils.isEmpty(chooseId)) {
            ToastUtils.show(message);
            return false;
        }
        return true;
    }

    public String getChooseId() {
        return chooseId;
    }

    public String getChooseGs() {
        return chooseGs;
    }

    public void clear() {
        chooseId = "";
        chooseGs = "";
        imageView.setImageResource(placeholder);
    }

    /**
     * The picker is set up with the camera shown and cropping off; only the first returned path is
     * uploaded, and a cancel or an error leaves the current picture and id as they are.
     */
    private void pick() {
        GalleryConfig config = new GalleryConfig.Builder().iHandlerCallBack(new IHandlerCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<String> photoList) {
                upload(photoList.get(0));
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError() {
            }
        }).crop(false).isShowCamera(true).filePath("/Gallery/Pictures").build();
        GalleryPick.getInstance().setGalleryConfig(config).open((Activity) getContext());
    }

    final void upload(final String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // The format is the text after the last dot of the file name: "IMG_01.JPG" gives "JPG",
        // "a.b.png" gives "png", and a name with no dot gives an empty format.
        final String format = dot < 0 ? "" : name.substring(dot + 1);
        Map<String, String> params = new HashMap<>();
        params.put("wjnr", path);
        params.put("wjmc", name);
        HttpClient.uploadFile(AppConfig.serverUrl + BusinessInit.URL_PATH_UPLOAD, params, new HttpClient.Callback(progressDialog) {
            @Override
            public void onSuccess(String body) {
                JSONObject result = JSON.parseObject(body);
                // Only a code of "0" replaces the id and the format; any other reply, or a failed
                // request, keeps the previous upload, so an earlier id survives a failed retry.
                if ("0".equals(result.getString("code"))) {
                    chooseId = result.getJSONObject("data").getString("clid");
                    chooseGs = format;
                    // Glide loads the local path, not a server copy, so the picture shown is the
                    // file the user picked.
                    Glide.with(getContext()).load(path).into(imageView);
                } else {
                    ToastUtils.show(result.getString("msg"));
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.show("图片上传失败");
            }
        });
    }
}
