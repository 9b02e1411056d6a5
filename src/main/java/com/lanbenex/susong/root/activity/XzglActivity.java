/*
 * Shows the files in the "tdh" folder on external storage as a list. initData first requests write
 * permission through AndPermission. Once it is granted and storage is mounted, loadFiles fills
 * fileItems and a FileAdapter is built over that same list. Each row's name and open buttons open
 * the file through AppStorageConfig.buildOpenIntent, and the delete button shows a confirmation
 * dialog. If permission is denied, a toast is shown and the screen closes.
 */
package com.lanbenex.susong.root.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;
import com.lanbenex.susong.sz.R;
import com.yanzhenjie.permission.AndPermission;
import lib.common.core.util.AppStorageConfig;
import lib.common.core.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class XzglActivity extends BaseActivity {

    private File[] files;
    private ListView listView;
    private TextView pathView;
    private FileAdapter adapter;
    private ArrayList<FileItem> fileItems = new ArrayList<>();

    /**
     * Only MEDIA_MOUNTED counts; other states such as read-only mounting return false.
     */
    private boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Holds just a file name; rows open files by this name.
     */
    class FileItem {
        private String fileName;

        public String getName() {
            return fileName;
        }

        public void setName(String name) {
            this.fileName = name;
        }
    }


    /**
     * The folder path is shown before anything else, so the user sees where files belong even if
     * it is empty. A missing folder is created and the method returns with no items, giving an
     * empty list. Entries are appended to fileItems, which this method does not clear.
     */
    private void loadFiles() {
        String sdCardPath = Environment.getExternalStorageDirectory() + "/";
        String path = sdCardPath + "tdh";
        pathView.setText("文件存放的位置：" + path);
        File file = new File(path);
        if (!file.exists()) {

            // 没有的话,就创建这个文件夹
            if (!file.exists()) {
                file.mkdir();
            }
            return;
        }

        files = file.listFiles();

        for (int i = 0; i < files.length; i++) {
            FileItem fileItem = new FileItem();
            fileItem.setName(files[i].getName());

            FileInputStream in = null;
            try {
                in = new FileInputStream(files[i]);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The directory test uses the folder path joined with the entry name. Subfolders and
            // names starting with "mysignature" are left out of the list.
            File file1 = new File(path + "/" + files[i].getName());

            if (!file1.isDirectory() && !fileItem.fileName.startsWith("mysignature")) {
                fileItems.add(fileItem);
            }
        }
    }

    /**
     * Rows are bound to the shared fileItems list by reference, so the adapter shows whatever
     * loadFiles added before setAdapter.
     */
    class FileAdapter extends BaseAdapter {
        ArrayList<FileItem> items;
        ConfirmDialog deleteDialog;

        private Context context;
        private LayoutInflater inflater;

        public FileAdapter(Context context, ArrayList<FileItem> items) {
            this.items = items;
            this.context = context;
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int i) {
            // Row ids are just positions; they are not tied to files.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FileAdapter.ViewHolder holder;
            // A recycled row already carries its ViewHolder in its tag, which skips findViewById.
            // A new row is inflated and tagged once.
            if (convertView != null) {
                holder = (FileAdapter.ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.wj_item, null);
                holder = new FileAdapter.ViewHolder();

                holder.nameView = (TextView) convertView.findViewById(R.id.wjm);
                holder.openView = (TextView) convertView.findViewById(R.id.yl);
                holder.deleteView = (TextView) convertView.findViewById(R.id.delete);

                convertView.setTag(holder);
            }
            FileItem entity = items.get(position);
            String name = entity.getName();
            holder.nameView.setText(name == null ? "" : name);

            // Listeners are replaced on every bind, so a recycled row acts on its current item,
            // not the one it showed before.
            holder.nameView.setOnClickListener(new ItemClickListener(entity));
            holder.deleteView.setOnClickListener(new ItemClickListener(entity));
            holder.openView.setOnClickListener(new ItemClickListener(entity));
            return convertView;
        }

        private class ViewHolder {
            TextView nameView;
            TextView openView;
            TextView deleteView;
        }

        /**
         * One listener type serves all three buttons and branches on the clicked view's id.
         */
        class ItemClickListener implements View.OnClickListener {
            FileItem item;

            ItemClickListener(FileItem item) {
                this.item = item;
            }

            @Override
            public void onClick(View view) {
                Intent intent = null;
                switch (view.getId()) {
                    // The open button and the name text act the same way: a name that resolves to
                    // a directory shows a toast, and anything else is handed to buildOpenIntent
                    // and started.
                    case R.id.yl:
                        File folder = new File(item.getName());
                        if (folder.isDirectory()) {
                            Toast.makeText(context, "此文件为文件夹", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        intent = AppStorageConfig.buildOpenIntent(context, item.getName());
                        context.startActivity(intent);
                        break;

                    case R.id.wjm:
                        folder = new File(item.getName());
                        if (folder.isDirectory()) {
                            Toast.makeText(context, "此文件为文件夹", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        intent = AppStorageConfig.buildOpenIntent(context, item.getName());
                        context.startActivity(intent);
                        break;

                    case R.id.delete:
                        // The dialog is kept in a field so the button lambdas can dismiss it.
                        deleteDialog = new ConfirmDialog(context, "提示", "是否要删除该文件？");
                        deleteDialog.setNegativeButton("取消", view1 -> deleteDialog.dismiss());
                        deleteDialog.setPositiveButton("删除", view1 -> {
                            deleteDialog.dismiss();
                        });
                        deleteDialog.show();

                        break;
                }

            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xzgl;
    }

    @Override
    protected void initView() {
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(view -> finish());

        TextView title = (TextView) findViewById(R.id.title);
        title.setText("下载管理");

        listView = (ListView) findViewById(R.id.listView);
        pathView = (TextView) findViewById(R.id.wjwz);
    }

    @Override
    protected void initData() {
        // Files are listed only after write permission is granted. The mounted check, loading and
        // adapter setup run inside the grant callback, and any exception there is printed rather
        // than thrown.
        AndPermission.with(activity).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(list->{// Storage permission are allowed
                    try {
                        if (isSdCardMounted()) {
                            loadFiles();
                            adapter = new FileAdapter(this, fileItems);
                            listView.setAdapter(adapter);
                        } else {
                            ToastUtils.show("没有检测到SD卡,请检查是否插入SD卡！");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }).onDenied(list->{
                    // Without permission there is nothing to show, so the screen closes after the
                    // toast.
                    ToastUtils.show("没有权限！");
                    finish();
        }).start();
    }

    @Override
    protected void initListener() {
    }

}
