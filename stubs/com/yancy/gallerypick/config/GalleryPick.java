// Stand-in for GalleryPick (com.yancy.gallerypick), which no registry serves: what the app calls.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system's picture picker over the given activity (several pictures where the config's
 * multiSelect allows) and hands the picked pictures, copied into the config's folder under the
 * app's files, to the config's IHandlerCallBack.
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
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.isMultiSelect()), 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            IHandlerCallBack callBack = config.getIHandlerCallBack();
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data == null ? null : data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            if (uris.isEmpty() && data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            if (resultCode != Activity.RESULT_OK || uris.isEmpty()) {
                callBack.onCancel();
            } else {
                try {
                    List<String> paths = new ArrayList<>();
                    for (Uri uri : uris) {
                        paths.add(copy(uri));
                    }
                    callBack.onSuccess(paths);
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
