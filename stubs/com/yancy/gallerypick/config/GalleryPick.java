// Stand-in for GalleryPick (com.yancy.gallerypick), which no registry serves: what the app calls.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Opens the system's picture picker over the given activity and hands the picked picture, copied
 * into the config's folder under the app's files, to the config's IHandlerCallBack.
 */
public class GalleryPick {

    private static final GalleryPick INSTANCE = new GalleryPick();

    private GalleryConfig config;

    public static GalleryPick getInstance() {
        return INSTANCE;
    }

    public GalleryPick setGalleryConfig(GalleryConfig config) {
        this.config = config;
        return this;
    }

    public void open(Activity activity) {
        PickFragment fragment = new PickFragment();
        fragment.config = config;
        activity.getFragmentManager().beginTransaction().add(fragment, "gallery_pick").commitAllowingStateLoss();
    }

    /** A view-less fragment, so the pick's result comes back here and not to the host activity. */
    public static class PickFragment extends Fragment {

        GalleryConfig config;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            config.getIHandlerCallBack().onStart();
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            IHandlerCallBack callBack = config.getIHandlerCallBack();
            Uri uri = data == null ? null : data.getData();
            if (resultCode != Activity.RESULT_OK || uri == null) {
                callBack.onCancel();
            } else {
                try {
                    callBack.onSuccess(Collections.singletonList(copy(uri)));
                } catch (Exception e) {
                    callBack.onError();
                }
            }
            callBack.onFinish();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        private String copy(Uri uri) throws Exception {
            File dir = new File(getActivity().getFilesDir(), config.getFilePath());
            dir.mkdirs();
            String name = uri.getLastPathSegment();
            File file = new File(dir, System.currentTimeMillis() + "_" + new File(name == null ? "pick.jpg" : name).getName());
            try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        }
    }
}
