/*
 * Lists the device's JPEG and PNG images from MediaStore in a grid and reports picks to the host
 * activity through Callback. onViewCreated builds both adapters and starts loader 0. Its
 * onLoadFinished fills the grid and, on its first delivery only, groups the images into folders
 * for folderAdapter. selectImage handles a tapped image, keeping selectedPaths and the adapter's
 * marks in step within max_select_count. The camera flow runs openCamera, possibly a permission
 * round trip back into it, and then onActivityResult, which hands tmpFile to the host or deletes
 * it.
 */
package com.lanbenex.imageselector;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import android.support.v4.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.lanbenex.imageselector.adapter.FolderAdapter;
import com.lanbenex.imageselector.adapter.ImageGridAdapter;
import com.lanbenex.susong.sz.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.signature.ClickHandler;
import model.ItemInfo;
import model.NamedItem;
import ui.picker.FolderItemClickListener;
import ui.picker.ImageItemClickListener;
import ui.picker.ImageUtils;
import ui.picker.PermissionRequestListener;

/**
 * The image selector's grid: the device's images (MediaStore), newest first, the camera cell, and
 * the folders in a popup (the bottom bar's category button). Loader 0 loads all images and
 * gathers them by folder.
 */
public class MultiImageSelectorFragment extends Fragment {

    public interface Callback {
        void onSingleImageSelected(String path);

        void onImageSelected(String path);

        void onImageUnselected(String path);

        void onCameraShot(File imageFile);
    }

    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 110;
    /**
     * onLoadFinished reads the columns by index, so this order matters: 0 is the path, 1 the
     * display name, 2 the date added.
     */
    private static final String[] IMAGE_PROJECTION = {MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID};

    /**
     * Holds the paths chosen in several-image mode; they survive reloads so onLoadFinished can
     * re-mark them after setImages clears the adapter's marks.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ArrayList<ItemInfo> folders = new ArrayList<>();
    /**
     * Set after the first load; later deliveries refresh only the image list and leave folders as
     * first built.
     */
    public boolean hasFolderGened;
    public ImageGridAdapter imageAdapter;
    public FolderAdapter folderAdapter;
    public ListPopupWindow folderPopupWindow;
    public GridView imageGrid;
    public TextView categoryText;
    public View popupAnchorView;
    public File tmpFile;
    public Callback callback;

    public final LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
        @NonNull
        @Override
        public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
            // Matches only files with a positive size and one of the three MIME types, newest
            // first, so the first image seen for each folder, stored in its type, is its newest.
            return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                    MediaStore.Images.Media.SIZE + ">0 AND " + MediaStore.Images.Media.MIME_TYPE + " IN (?,?,?)",
                    new String[]{"image/jpeg", "image/png", "image/jpg"}, MediaStore.Images.Media.DATE_ADDED + " DESC");
        }

        @Override
        public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
            // A null cursor leaves the grid as it was.
            if (data == null) return;
            List<NamedItem> images = new ArrayList<>();
            if (data.moveToFirst()) {
                do {
                    String path = data.getString(0);
                    // Rows whose file is gone from disk are skipped; continue inside a do-while
                    // still runs moveToNext, so the loop goes on.
                    if (path == null || !new File(path).exists()) continue;
                    NamedItem image = new NamedItem(path, data.getString(1), data.getLong(2), false);
                    images.add(image);
                    if (!hasFolderGened) {
                        File folderFile = new File(path).getParentFile();
                        // A path with no parent keeps its grid entry but joins no folder.
                        if (folderFile == null) continue;
                        ItemInfo folder = new ItemInfo();
                        folder.label = folderFile.getName();
                        folder.key = folderFile.getAbsolutePath();
                        // indexOf goes by ItemInfo's equals, so a folder already listed is reused
                        // and the freshly built one, which has no options list, is dropped.
                        int index = folders.indexOf(folder);
                        if (index < 0) {
                            folder.type = image;
                            folder.options = new ArrayList<>();
                            folders.add(folder);
                        } else {
                            folder = folders.get(index);
                        }
                        folder.options.add(image);
                    }
                } while (data.moveToNext());
            }
            // setImages clears the marks, so the saved selection is applied after it; a path no
            // longer listed gets no mark.
            imageAdapter.setImages(images);
            if (!selectedPaths.isEmpty()) {
                imageAdapter.setSelected(selectedPaths);
            }
            if (!hasFolderGened) {
                folderAdapter.folders = folders;
                folderAdapter.notifyDataSetChanged();
                hasFolderGened = true;
            }
        }

        @Override
        public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement Callback; any other activity fails this cast with a
        // ClassCastException.
        callback = (Callback) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mis_fragment_multi_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageAdapter = new ImageGridAdapter(getActivity(), isCameraEnabled());
        // Marks show only in several-image mode (1, the default).
        imageAdapter.showSelectIndicator = getArguments().getInt("select_count_mode", 1) == 1;
        folderAdapter = new FolderAdapter(getActivity());
        popupAnchorView = view.findViewById(R.id.footer);
        categoryText = view.findViewById(R.id.category_btn);
        categoryText.setText(R.string.mis_folder_all);
        categoryText.setOnClickListener(new ClickHandler(this));
        imageGrid = view.findViewById(R.id.grid);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new ImageItemClickListener(this, getArguments().getInt("select_count_mode", 1)));
        // Loader 0 lives in the activity's LoaderManager; initLoader reuses an existing loader
        // with that id and delivers its last cursor again instead of querying anew.
        LoaderManager.getInstance(getActivity()).initLoader(0, null, loaderCallbacks);
    }

    public boolean isCameraEnabled() {
        // With no arguments, or no "show_camera" key, the camera cell is shown.
        return getArguments() == null || getArguments().getBoolean("show_camera", true);
    }

    /** Opens the camera into a new file; asks first for the storage permission it writes with. */
    public void openCamera() {
        // Without the permission this method returns after asking; onRequestPermissionsResult
        // calls back in here once it is granted.
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            // After an earlier denial a dialog explains first, and its OK button is given the same
            // permission and request code.
            if (shouldShowRequestPermissionRationale(permission)) {
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.mis_permission_rationale_write_storage)
                        .setPositiveButton(R.string.mis_permission_dialog_ok,
                                new PermissionRequestListener(this, permission, REQUEST_STORAGE_WRITE_ACCESS_PERMISSION))
                        .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                        .create().show();
            } else {
                requestPermissions(new String[]{permission}, REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
            }
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No app can take the picture, so the user gets a toast and no file is created.
        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
            Toast.makeText(getActivity(), R.string.mis_msg_no_camera, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // A create failure is only logged; the check below then shows the toast and stops.
            tmpFile = ImageUtils.createImageFile(getActivity());
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (tmpFile == null || !tmpFile.exists()) {
            Toast.makeText(getActivity(), R.string.mis_error_image_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        // the manifest's FileProvider (its authority)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), "com.lanbenex.provider", tmpFile));
        // EXTRA_OUTPUT is a content URI, so the camera app needs this grant to write into tmpFile.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a granted storage request retries; a denial or any other request code goes to super
        // and the camera stays closed.
        if (requestCode == REQUEST_STORAGE_WRITE_ACCESS_PERMISSION
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // On success the host takes the file, and the activity then finishes with its path; if
            // the shot is cancelled, the unused file is deleted here.
            if (tmpFile != null && callback != null) {
                callback.onCameraShot(tmpFile);
            }
        } else if (tmpFile != null && tmpFile.exists()) {
            tmpFile.delete();
        }
        // Cleared in every case so a later result cannot reuse a stale file.
        tmpFile = null;
    }

    /**
     * A tapped image: mode 1 (several) marks or unmarks it, up to max_select_count; mode 0 hands it
     * back at once.
     */
    public void selectImage(NamedItem image, int mode) {
        if (image == null || callback == null) return;
        if (mode == 1) {
            // A second tap on a chosen image unchooses it; image.name is what goes back to the
            // host as the path.
            if (selectedPaths.contains(image.name)) {
                selectedPaths.remove(image.name);
                callback.onImageUnselected(image.name);
            } else {
                // At max_select_count (default 9) a new pick is refused with a toast and nothing
                // changes; unmarking is still possible.
                if (selectedPaths.size() >= getArguments().getInt("max_select_count", 9)) {
                    Toast.makeText(getActivity(), R.string.mis_msg_amount_limit, Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedPaths.add(image.name);
                callback.onImageSelected(image.name);
            }
            // Toggles the adapter's mark in step with selectedPaths, by NamedItem equality rather
            // than by path.
            imageAdapter.select(image);
        } else {
            // Single mode (0): the host finishes with this one path.
            callback.onSingleImageSelected(image.name);
        }
    }
}
