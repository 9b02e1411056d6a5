/*
 * Backs the picker's GridView with two view types, the camera cell and image cells, and maps
 * positions through getItem so that with showCamera each image sits one cell later. selectedImages
 * holds the marked items: select toggles one, setSelected rebuilds them from paths, and setImages
 * clears them, so marks must be re-applied after the list is replaced. getView draws each image
 * cell's mark and mask from selectedImages and loads its thumbnail with Picasso.
 */
package com.lanbenex.imageselector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.lanbenex.susong.sz.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.NamedItem;

/**
 * The picker's image grid. With showCamera the first cell is the camera, so image i sits in cell
 * i + 1; a chosen image shows its mark.
 */
public class ImageGridAdapter extends BaseAdapter {

    public final Context context;
    public boolean showCamera = true;
    public boolean showSelectIndicator = true;
    public List<NamedItem> images = new ArrayList<>();
    public List<NamedItem> selectedImages = new ArrayList<>();

    public ImageGridAdapter(Context context, boolean showCamera) {
        this.context = context;
        this.showCamera = showCamera;
    }

    public void setShowCamera(boolean b) {
        // No refresh when the flag is unchanged, since the cell count and positions only shift
        // when it flips.
        if (showCamera == b) return;
        showCamera = b;
        notifyDataSetChanged();
    }

    /** Marks or unmarks one image. */
    public void select(NamedItem image) {
        // List.remove returns false when the item was not marked, so one call both unmarks and
        // decides whether to mark; both go by NamedItem's equals.
        if (!selectedImages.remove(image)) {
            selectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    /** Marks the images whose paths are given (those of the current list). */
    public void setSelected(ArrayList<String> resultList) {
        selectedImages.clear();
        // Each path marks the first image with that name; paths not in images are ignored, which
        // is why this must run after setImages.
        for (String path : resultList) {
            for (NamedItem image : images) {
                if (image.name != null && image.name.equals(path)) {
                    selectedImages.add(image);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setImages(List<NamedItem> images) {
        selectedImages.clear();
        this.images = images != null ? images : new ArrayList<NamedItem>();
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 appears only at position 0 with the camera on; with two view types the grid hands
        // each recycled view back only to a cell of its own type.
        return showCamera && position == 0 ? 0 : 1;
    }

    @Override
    public int getCount() {
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public NamedItem getItem(int i) {
        if (showCamera) {
            // The camera cell has no item and returns null; with showCamera, position 3 gives
            // images.get(2).
            return i == 0 ? null : images.get(i - 1);
        }
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        if (getItemViewType(i) == 0) {
            // A recycled view here is always a camera cell, by its view type, so it is reused
            // unchanged.
            return view != null ? view : LayoutInflater.from(context).inflate(R.layout.mis_list_item_camera, parent, false);
        }
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.mis_list_item_image, parent, false);
        }
        NamedItem image = getItem(i);
        ImageView imageView = view.findViewById(R.id.image);
        ImageView indicator = view.findViewById(R.id.checkmark);
        View mask = view.findViewById(R.id.mask);
        boolean chosen = selectedImages.contains(image);
        indicator.setVisibility(showSelectIndicator ? View.VISIBLE : View.GONE);
        indicator.setImageResource(chosen ? R.drawable.mis_btn_selected : R.drawable.mis_btn_unselected);
        mask.setVisibility(chosen ? View.VISIBLE : View.GONE);
        // Loads the file as a square of mis_folder_cover_size, center-cropped, showing the
        // placeholder drawable until it arrives.
        Picasso.with(context).load(new File(image.name)).placeholder(R.drawable.mis_default_error)
                .resizeDimen(R.dimen.mis_folder_cover_size, R.dimen.mis_folder_cover_size).centerCrop().into(imageView);
        return view;
    }
}
