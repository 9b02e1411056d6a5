/*
 * A titled picture group: a header row followed by rows of up to three thumbnails built from a
 * list of paths. The group's paths live in mPicMap under the title key, in a map shared with the
 * caller; deleting and picking change that list in place and then rebuild the grid with
 * setPicList. An empty-string path becomes an add tile, which asks for camera and storage
 * permission and then opens the gallery picker. Picked files come back through iHandlerCallBack,
 * which checks the size, appends the paths, and notifies OnSelectItemCallBack. Tapping a thumbnail
 * opens PhotoDisplayActivity with its path.
 */
package com.lanbenex.ssfw_commonlib.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanbenex.ssfw_commonlib.R;
import com.lanbenex.ssfw_commonlib.activity.PhotoDisplayActivity;
import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.inter.ImageLoader;
import com.yancy.gallerypick.widget.GalleryImageView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemSsclLayout extends LinearLayout {
    private String title;

    private TextView tvMust;

    private Context context;
    private LinearLayout root;

    private boolean isCanDel;
    private ImageView del;

    /**
     * The constructor replaces this with the caller's map, so every change is visible to the
     * caller; the map needs a list under the title key before anything is deleted or picked.
     */
    private Map<String, List<String>> mPicMap = new HashMap<>();

    private OnDelCallBack mOnDelCallBack;
    private OnDelItemCallBack mOnDelItemCallBack;
    private OnSelectItemCallBack mOnSelectItemCallBack;
    /**
     * No size limit by default.
     */
    private long maxSize = Long.MAX_VALUE;



    public ItemSsclLayout(Context context, final String title, Map<String, List<String>> map, boolean isCandel) {
        super(context, null);
        this.context = context;
        this.isCanDel = isCandel;
        // Map lookups use this normalised title, so a null title looks up the key "".
        this.title = TextUtils.isEmpty(title) ? "" : title;

        this.mPicMap = map;

        LayoutParams ll = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.setLayoutParams(ll);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundColor(Color.WHITE);

        // The header is child 0 of root; setPicList keeps it and rebuilds every child after it.
        root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_sscl_view, null);
        TextView tvtitle = (TextView) root.findViewById(R.id.tv_title_item_sscl);
        tvtitle.setText(this.title);

        tvMust = (TextView) root.findViewById(R.id.tv_is_must);

        del = (ImageView) root.findViewById(R.id.del);
        // The delete icon only calls OnDelCallBack; removing the view is left to the caller.
        del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDelCallBack != null) {
                    mOnDelCallBack.onDel();
                }
            }
        });

        tvtitle.setText(title);

        addView(root);
    }

    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    public void setIsMust() {
        tvMust.setVisibility(VISIBLE);
    }

    /**
     * 刷新图片列表
     *
     * @param list
     */
    public void setPicList(List<String> list) {
        if (list == null) {
            return;
        }

        //先清除
        for (int j = root.getChildCount() - 1; j > 0; j--) {
            // The loop runs from the last child down to index 1, so indexes do not shift while
            // removing and the header at index 0 survives.
            root.removeViewAt(j);
        }

        LinearLayout item_ll = null;
        for (int i = 0; i < list.size(); i++) {
            // A new horizontal row starts every third path, so five paths give rows of three and
            // two. Index 0 always starts a row, so item_ll is set before its first use.
            if (i % 3 == 0) {
                item_ll = new LinearLayout(context);
                item_ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                item_ll.setOrientation(LinearLayout.HORIZONTAL);
                root.addView(item_ll);
            }

            RelativeLayout item = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_sscl_view_pic, null);
            ImageView iv_pic = (ImageView) item.findViewById(R.id.iv_item_pic);
            ImageView iv_del = (ImageView) item.findViewById(R.id.iv_del_pic);


            final String path = list.get(i);

            // The empty string marks the add tile, which has no delete icon and opens the picker.
            if (path.equals("")) {
                iv_pic.setImageResource(R.mipmap.add_plus);
                iv_pic.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        choosePic();
                    }
                });
            } else {
                // a is the position in the list passed in; the delete handler removes that
                // position from the map's list under title, so callers should pass that same list.
                final int a = i;

                if (isCanDel) {
                    iv_del.setVisibility(VISIBLE);
                    iv_del.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            List<String> list = mPicMap.get(title);
                            // After the removal the grid is rebuilt, and every remaining thumbnail
                            // gets a fresh index.
                            list.remove(a);

                            if (mOnDelItemCallBack != null) {
                                mOnDelItemCallBack.onDelItem(path);
                            }

                            //刷新
                            setPicList(list);

                        }
                    });
                }

                Glide.with(context).load(path).into(iv_pic);
                iv_pic.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, PhotoDisplayActivity.class);
                        intent.putExtra("photo", path);
                        context.startActivity(intent);
                    }
                });
            }

            item_ll.addView(item);
        }
    }

    private void choosePic() {
        List<String> list = mPicMap.get(title);
        startChoosePic();
    }

    private void startChoosePic() {
        // Both permissions are requested together; the picker opens only when they are granted,
        // and a short toast is shown when they are denied.
        AndPermission.with(context).runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                        // Multi-select follows mIsCanDuoxuan, cropping is off, and the camera
                        // entry is shown in the picker.
                        GalleryConfig config = new GalleryConfig.Builder().imageLoader(new GlideImageLoader()).iHandlerCallBack(iHandlerCallBack)
                                .provider("com.lanbenex.provider").multiSelect(mIsCanDuoxuan).crop(false).isShowCamera(true)
                                .filePath("/Gallery/Pictures").build();

                        // The context must be an Activity here, because it is cast to open the
                        // picker.
                        GalleryPick.getInstance().setGalleryConfig(config).open((Activity) context);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        UiUtils.showToastShort("没有权限，无法使用");
                    }
                })
                .start();
    }

    /**
     * Multiple picks are allowed unless setIsCanDuoxuan(false) is called.
     */
    private boolean mIsCanDuoxuan = true;

    public void setIsCanDuoxuan(boolean isCanDuoxuan) {
        mIsCanDuoxuan = isCanDuoxuan;
    }

    IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(List<String> photoList) {
            // only the first selected file is size-checked
            File file = new File(photoList.get(0));
            // File.length gives 0 for a missing file, so such a file passes. With maxSize 1048576,
            // a 2 MB first file rejects the whole batch and nothing is added.
            long length = file.length();
            if (length > maxSize) {
                UiUtils.showToastShort("文件过大");
                return;
            }

            List<String> xzcll = mPicMap.get(title);
            // Each path is appended in pick order with its own select callback, and then the grid
            // is rebuilt once.
            for (String data : photoList) {
                xzcll.add(data);

                if (mOnSelectItemCallBack != null) {
                    mOnSelectItemCallBack.onSelectItem(title, data);
                }
            }
            setPicList(xzcll);
        }

        @Override
        public void onError() {

        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFinish() {
        }
    };

    /**
     * Removes the first entry equal to itemValue from the list under pathKey, then rebuilds the
     * grid from that list; an empty or null itemValue does nothing.
     */
    public void delItemAndShow(String pathKey, String itemValue) {
        if (TextUtils.isEmpty(itemValue)) {
            return;
        }

        List<String> list = mPicMap.get(pathKey);
        for (String data : list) {
            if (itemValue.equals(data)) {
                list.remove(data);
                // Breaking right after the removal keeps the for-each loop from moving on over the
                // changed list, which would throw ConcurrentModificationException.
                break;
            }
        }

        setPicList(list);
    }

    static class GlideImageLoader implements ImageLoader {
        @Override
        public void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height) {
            // Picker thumbnails are centre-cropped to fill their cells.
            galleryImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Glide.with(context).load(path).into(galleryImageView);
        }

        @Override
        public void clearMemoryCache() {

        }
    }

    public interface OnDelCallBack {
        void onDel();
    }

    public interface OnDelItemCallBack {
        void onDelItem(String itemValue);
    }

    /**
     * The group delete icon is shown only once a callback has been set.
     */
    public void setOnDelCallBack(OnDelCallBack onDelCallBack) {
        mOnDelCallBack = onDelCallBack;
        if (del != null) {
            del.setVisibility(VISIBLE);
        }
    }

    public void setOnDelItemCallBack(OnDelItemCallBack onDelItemCallBack) {
        mOnDelItemCallBack = onDelItemCallBack;
    }

    public interface OnSelectItemCallBack {
        void onSelectItem(String pathKey, String itemValue);
    }

    public void setOnSelectItemCallBack(OnSelectItemCallBack onSelectItemCallBack) {
        mOnSelectItemCallBack = onSelectItemCallBack;
    }
}
