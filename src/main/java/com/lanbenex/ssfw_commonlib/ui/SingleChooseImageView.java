/*
 * Form field for picking a single image. It shows a key label, a required marker, a hint and an
 * image slot. The constructor reads ApplyItemView attributes, inflates the layout and routes image
 * taps to ImageClickListener. requestPermission asks for camera and storage access, with
 * PermissionGrantedAction and PermissionDeniedAction as its callbacks. Once an image is known,
 * setImageInfo stores its path, name and imgGs and shows it through Glide. validate reports
 * success only when a path is stored. GlideImageLoader exposes Glide through the gallery library's
 * ImageLoader interface.
 */
package com.lanbenex.ssfw_commonlib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanbenex.ssfw_commonlib.R;
import lib.common.core.util.ToastUtils;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.inter.ImageLoader;
import com.yancy.gallerypick.widget.GalleryImageView;
import com.yanzhenjie.permission.AndPermission;

/**
 * 单张选择照片视图
 *
 */

public class SingleChooseImageView extends FrameLayout {

    private ImageView valueView, addIconView;
    private TextView mustView, keyView, hintView;

    private boolean isMust;     //必须
    private String key; //项目key

    private int defaultImgResId;
    private String imgPath, imgName, imgGs;
    OnChooseImgListener chooseImgCallback;
    Context context;
    private View rootView;
    /**
     * Built at field initialization with this view, before the constructor body runs.
     */
    IHandlerCallBack handlerCallBack = new GalleryHandlerCallBack(this);

    public SingleChooseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ApplyItemView, 0, 0);
        isMust = a.getBoolean(R.styleable.ApplyItemView_is_must, false);
        key = a.getString(R.styleable.ApplyItemView_key);
        String hintText = a.getString(R.styleable.ApplyItemView_hint);
        defaultImgResId = a.getResourceId(R.styleable.ApplyItemView_choose_def_img, 0);
        a.recycle();

        // Inflated without attaching and then added explicitly below. The child views are looked
        // up on rootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_single_choose_image, this, false);
        hintView = (TextView) rootView.findViewById(R.id.tv_hint);
        keyView = (TextView) rootView.findViewById(R.id.tv_key);
        mustView = (TextView) rootView.findViewById(R.id.tv_xing);
        valueView = (ImageView) rootView.findViewById(R.id.iv_value);
        addIconView = (ImageView) rootView.findViewById(R.id.iv_add);

        addView(rootView);

        // These setters use the views found above, so they must run after the lookups.
        setIsMust(isMust);
        setKeyHint(key, hintText);

        valueView.setImageResource(defaultImgResId);
        valueView.setOnClickListener(new ImageClickListener(this));

    }

    /**
     * 请求权限方法
     */
    final void requestPermission() {
        // Requests CAMERA and WRITE_EXTERNAL_STORAGE together. The two callbacks receive the
        // granted or denied outcome.
        AndPermission.with(context).runtime()
                .permission(
                        "android.permission.CAMERA",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new PermissionGrantedAction(this))
                .onDenied(new PermissionDeniedAction(this))
                .start();
    }

    public void setKeyHint(String key, String hint) {
        //hint实际就是默认值，当默认值都没有的时候，就设置成 上传+KEY
        if (TextUtils.isEmpty(hint)) {
            hintView.setText("上传" + key);
        } else {
            hintView.setText(hint);
        }

        // The key is kept because validateWithMessage builds its default message from it.
        this.key = key;
        keyView.setText(key);
    }

    public void setImageInfo(String imgPath, String imgName, String imgGs) {
        this.imgPath = imgPath;
        this.imgName = imgName;
        this.imgGs = imgGs;
        // Switches to CENTER_CROP so the chosen photo fills the slot. The default image keeps the
        // layout's scale type.
        valueView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        showImage(imgPath);
    }

    /**
     * 校验
     */
    public boolean validate() {
        return validateWithMessage(null);
    }

    /**
     * 校验
     */
    public boolean validateWithMessage(String message) {
        // Only imgPath is checked. A null or empty path shows a toast and returns false.
        if (TextUtils.isEmpty(imgPath)) {
            if (TextUtils.isEmpty(message)) {
                // With no message given, the default is "请选择" plus the key.
                message = "请选择" + key;
            }
            ToastUtils.show(message);
            return false;
        }
        return true;
    }

    public void showImage(String imgPath) {
        // Only displays the image and hides the add icon and hint. It does not set imgPath, so
        // validate still depends on setImageInfo.
        Glide.with(context).load(imgPath).into(valueView);
        addIconView.setVisibility(GONE);
        hintView.setVisibility(GONE);
    }

    public String getImgGs() {
        return imgGs;
    }

    public String getImgName() {
        return imgName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public boolean getIsMust() {
        return isMust;
    }

    public void setIsMust(boolean must) {
        isMust = must;
        if (isMust) {
            mustView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space, so the key label does not shift when the field
            // is optional.
            mustView.setVisibility(INVISIBLE);
        }
    }

    public void setOnChooseImgCallback(OnChooseImgListener listener) {
        this.chooseImgCallback = listener;
    }

    public interface OnChooseImgListener {
        void onChoose();
    }

    /**
     * Adapts Glide to the gallery library's loader. The width and height arguments are not used.
     */
    class GlideImageLoader implements ImageLoader {

        @Override
        public void displayImage(Activity activity, Context context, String path, GalleryImageView imageView, int width, int height) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(path).into(imageView);
        }

        @Override
        public void clearMemoryCache() {

        }
    }
}
