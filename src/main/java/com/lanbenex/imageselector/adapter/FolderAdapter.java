/*
 * Feeds a list of image folders into a list view, with one extra first row that stands for all
 * folders together. Row 0 shows a fixed name and path, the image count summed over every folder
 * and the cover of the first folder. Each later row i shows folders[i-1] with its own label, key,
 * count of options and cover. Covers load through Picasso from the file path in item.type.name,
 * resized to the cover dimension and center-cropped. Callers fill folders and set
 * selectedPosition, and the row whose index equals selectedPosition shows its indicator.
 */
package com.lanbenex.imageselector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.lanbenex.susong.sz.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.ItemInfo;

public class FolderAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Counts the extra first row, so 0 marks the all-folders row and folder k of the list is row
     * k+1.
     */
    public int selectedPosition = 0;//选中的位置

    public List<ItemInfo> folders = new ArrayList<>();

    public FolderAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context.getResources().getDimensionPixelOffset(R.dimen.mis_folder_cover_size);
    }

    @Override
    public int getCount() {
        // One extra row for the all-folders entry: with 3 folders the list shows 4 rows, and with
        // none it still shows 1.
        return folders.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // Row 0 has no backing folder, so callers get null for it; row i maps to folders[i-1].
        if (i == 0) return null;
        return folders.get(i - 1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder ;
        // A recycled row carries its holder in the view tag, which the ViewHolder constructor
        // sets, so the child lookups run once per inflated view.
        if(view==null){
            view = inflater.inflate(R.layout.mis_list_item_folder, viewGroup, false);
            holder = new ViewHolder(view);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        if(holder!=null){
            if(i==0){
                holder.name.setText(R.string.mis_folder_all);
                holder.path.setText("/sdcard");
                // The count is the sum of options sizes over all folders; folders with 5 and 3
                // options give "8" followed by the unit string.
                holder.size.setText(String.format("%d%s", folders!=null&&folders.size()>0?getTotalImageSize():0
                                ,context.getResources().getString(R.string.mis_photo_unit)));
                // With no folders the cover view is not touched on this row.
                if(folders.size()>0){
                    ItemInfo item = folders.get(0);
                    if (null != item && item.type != null) {
                        RequestCreator request = Picasso.with(context).load(new File(item.type.name));
                        // On this row the error drawable shows only when loading fails; folder
                        // rows below also use it as the placeholder while loading.
                        request.error(R.drawable.mis_default_error);
                        request.resizeDimen(R.dimen.mis_folder_cover_size, R.dimen.mis_folder_cover_size);
                        request.centerCrop();
                        request.into(holder.cover, null);
                    } else {
                        holder.cover.setImageResource(R.drawable.mis_default_error);
                    }
                }
            }else{
                ItemInfo item = i == 0 ? null : folders.get(i - 1);
                if (null != item) {
                    holder.name.setText(item.label);
                    holder.path.setText(item.key);
                    if(item.options!=null) {
                        holder.size.setText(String.format("%d%s", item.options.size()
                                , context.getResources().getString(R.string.mis_photo_unit)));
                    }else{
                        // A folder whose options is null shows an asterisk in place of a count.
                        holder.size.setText("*"+context.getResources().getString(R.string.mis_photo_unit));
                    }
                    if (item.type != null) {
                        RequestCreator request = Picasso.with(context).load(new File(item.type.name));
                        request.placeholder(R.drawable.mis_default_error);
                        request.resizeDimen(R.dimen.mis_folder_cover_size, R.dimen.mis_folder_cover_size);
                        request.centerCrop();
                        request.into(holder.cover, null);
                    } else {
                        holder.cover.setImageResource(R.drawable.mis_default_error);
                    }
                }
            }
            // INVISIBLE rather than GONE keeps the indicator's space, so rows keep the same layout
            // whichever one is selected.
            if (selectedPosition == i) {
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.indicator.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    /**
     * Folders whose options is null add nothing; an empty list gives 0.
     */
    private int getTotalImageSize(){
        int result = 0;
        if(folders!=null && folders.size()>0){
            for (ItemInfo item:folders) {
                if (item.options != null) {
                    result += item.options.size();
                }
            }
        }
        return result;
    }

    /**
     * Holds the row's child views; constructing one tags the root view with it, which getView
     * relies on when a view is reused.
     */
    public class ViewHolder {
        public ImageView cover;
        public TextView name;
        public TextView path;
        public TextView size;
        public ImageView indicator;

        public ViewHolder(View rootView) {
            this.cover = rootView.findViewById(R.id.cover);
            this.name = rootView.findViewById(R.id.name);
            this.path = rootView.findViewById(R.id.path);
            this.size = rootView.findViewById(R.id.size);
            this.indicator = rootView.findViewById(R.id.indicator);
            rootView.setTag(this);
        }

    }
}
