/*
 * Shows a file browser and returns the absolute path of the picked file to the caller. An optional
 * list of extensions, passed in the launching intent under "filterList", narrows the files shown.
 * When an existing file is picked, its path is added under "filePath" to the same intent that
 * started the activity, which is set as the RESULT_OK result before the activity closes.
 * createBinding builds the view binding by hand and fails at once if the selector view is missing.
 */
package com.lanbenex.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.binding2.FileSelectorBinding;
import app.binding2.TopBarBinding;
import app.signature.BaseActivity;
import app.signature.ExtensionFileFilter;
import app.util.UiUtils;
import app.viewmodel.DefaultViewModel;

import com.hz.android.fileselector.FileSelectorView;
import com.lanbenex.susong.sz.R;

import java.io.File;
import java.util.List;

public class FileSelectActivity extends BaseActivity<DefaultViewModel, FileSelectorBinding> {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public FileSelectorBinding createBinding(LayoutInflater inflater) {
        // Inflated with no parent, and the root is cast to LinearLayout below, so the layout's
        // root element must be a LinearLayout or the cast throws ClassCastException.
        View view = inflater.inflate(R.layout.activity_file_select, null, false);
        FileSelectorView fileSelectorView = (FileSelectorView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.file_selector_view);
        // A layout change that drops file_selector_view fails here with a NullPointerException
        // naming the missing id, instead of failing later on first use.
        if (fileSelectorView == null) {
            String resourceName = view.getResources().getResourceName(R.id.file_selector_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FileSelectorBinding((LinearLayout) view, fileSelectorView);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        UiUtils.setStatusBarDark(activity, true);
        // The top bar is bound from the activity's root layout, so that layout must contain the
        // top bar's back button and title views.
        TopBarBinding topBarBinding = TopBarBinding.bind(binding.rootLayout);
        topBarBinding.backButton.setOnClickListener(v -> finish());
        topBarBinding.titleText.setText(getString(R.string.file_choose));

        List<String> fileFilters = getIntent().getStringArrayListExtra("filterList");
        // A filter is set only for a non-null, non-empty list; otherwise no filter is set here.
        if(fileFilters != null && !fileFilters.isEmpty()) {
            binding.fileSelector.setFileFilter(new ExtensionFileFilter(fileFilters));
        }
        binding.fileSelector.setOnFileSelectedListener(new FileSelectorView.e_2() {
            @Override
            public void onFileSelected(FileSelectorView view, File file) {
                // A null or missing file leaves the activity open and shows a toast, so the caller
                // gets a result only for a file that exists.
                if (file != null && file.exists()) {
                    // Reusing the launching intent means the caller gets its own extras, such as
                    // "filterList", back alongside "filePath".
                    Intent intent = getIntent();
                    intent.putExtra("filePath", file.getAbsolutePath());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(activity, getString(R.string.file_not_exists_or_empty), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public boolean onItemLongClick(FileSelectorView view, AdapterView<?> parent, View view_1, int position, long id) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }

            @Override
            public void onFileOpenFailed(FileSelectorView view, File file) {

            }
        });
    }

    @Override
    public void initViewModel(DefaultViewModel viewModel) {

    }
}
