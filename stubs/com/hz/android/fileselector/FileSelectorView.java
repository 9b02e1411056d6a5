package com.hz.android.fileselector;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stands in for com.hz.android.fileselector.FileSelectorView, a file picker view that no registry
 * serves. It lists a folder (first the external storage folder): ".." for the parent, then the
 * folders and the files the filter accepts, by name. A tap on a folder opens it, a tap on a file
 * hands it to the listener; a folder that cannot be read is reported as failed to open.
 */
public class FileSelectorView extends ListView {

    /** What the picker tells its owner (the name the callers use for the listener type). */
    public interface e_2 {
        void onFileSelected(FileSelectorView view, File file);

        boolean onItemLongClick(FileSelectorView view, AdapterView<?> parent, View item, int position, long id);

        void onFileOpenFailed(FileSelectorView view, File file);
    }

    private static final String PARENT = "..";

    private final List<File> entries = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private FileFilter fileFilter;
    private e_2 listener;
    private File directory;

    public FileSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                open(entries.get(position));
            }
        });
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View item, int position, long id) {
                return listener != null && listener.onItemLongClick(FileSelectorView.this, parent, item, position, id);
            }
        });
        show(Environment.getExternalStorageDirectory());
    }

    public void setFileFilter(FileFilter filter) {
        fileFilter = filter;
        show(directory);
    }

    public void setOnFileSelectedListener(e_2 listener) {
        this.listener = listener;
    }

    private void open(File file) {
        if (file.isDirectory()) {
            if (!show(file) && listener != null) {
                listener.onFileOpenFailed(this, file);
            }
        } else if (listener != null) {
            listener.onFileSelected(this, file);
        }
    }

    private boolean show(File dir) {
        File[] files = dir.listFiles(fileFilter);
        if (files == null) {
            return false;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        directory = dir;
        entries.clear();
        adapter.clear();
        if (dir.getParentFile() != null) {
            entries.add(dir.getParentFile());
            adapter.add(PARENT);
        }
        for (File file : files) {
            entries.add(file);
            adapter.add(file.getName());
        }
        return true;
    }
}
