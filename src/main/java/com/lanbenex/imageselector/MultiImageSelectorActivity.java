/*
 * Hosts MultiImageSelectorFragment, copying the intent's count, mode and camera extras into its
 * arguments, and collects the paths it reports through the Callback methods into resultList. In
 * several-image mode (1) the submit button shows a running count. In single mode the button is
 * hidden, and one tap or a camera shot ends the screen at once. finishWith returns resultList
 * under "select_result" with RESULT_OK, while the back button finishes with RESULT_CANCELED and no
 * data.
 */
package com.lanbenex.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.lanbenex.susong.sz.R;

import java.io.File;
import java.util.ArrayList;

import app.signature.ClickHandler;

/**
 * The image selector's screen (ImagePickerHelper opens it with "show_camera", "max_select_count"
 * and "select_count_mode": 0 one image, 1 several). The chosen paths go back under
 * "select_result".
 */
public class MultiImageSelectorActivity extends FragmentActivity implements MultiImageSelectorFragment.Callback {

    public ArrayList<String> resultList = new ArrayList<>();
    public Button submitButton;
    /**
     * This upper bound only feeds the button text; the fragment applies the limit itself from the
     * same extra.
     */
    public int maxCount = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mis_activity_default);
        Intent intent = getIntent();
        maxCount = intent.getIntExtra("max_select_count", 9);
        int mode = intent.getIntExtra("select_count_mode", 1);
        findViewById(R.id.mis_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        submitButton = findViewById(R.id.commit);
        if (mode == 1) {
            submitButton.setOnClickListener(new ClickHandler(this));
            updateDoneText();
        } else {
            submitButton.setVisibility(View.GONE);
        }
        // The fragment is added only on first creation: after a recreation the fragment manager
        // restores the one it already holds, and adding another would stack a second grid.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putInt("max_select_count", maxCount);
            args.putInt("select_count_mode", mode);
            args.putBoolean("show_camera", intent.getBooleanExtra("show_camera", true));
            MultiImageSelectorFragment fragment = new MultiImageSelectorFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.image_grid, fragment).commit();
        }
    }

    private void updateDoneText() {
        // The button is disabled while nothing is chosen; otherwise its label combines the done
        // text with resultList.size() and maxCount, such as 3 and 9.
        submitButton.setEnabled(!resultList.isEmpty());
        submitButton.setText(resultList.isEmpty() ? getString(R.string.mis_action_done)
                : getString(R.string.mis_action_button_string, getString(R.string.mis_action_done), resultList.size(), maxCount));
    }

    private void finishWith(String path) {
        if (path != null) {
            resultList.add(path);
        }
        Intent data = new Intent();
        data.putStringArrayListExtra("select_result", resultList);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onSingleImageSelected(String path) {
        finishWith(path);
    }

    @Override
    public void onImageSelected(String path) {
        if (!resultList.contains(path)) {
            resultList.add(path);
        }
        updateDoneText();
    }

    @Override
    public void onImageUnselected(String path) {
        resultList.remove(path);
        updateDoneText();
    }

    @Override
    public void onCameraShot(File imageFile) {
        if (imageFile != null) {
            // Asks the media scanner to index the new photo so it shows up in MediaStore queries,
            // such as the fragment's loader, before its path is handed back.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, android.net.Uri.fromFile(imageFile)));
            finishWith(imageFile.getAbsolutePath());
        }
    }
}
