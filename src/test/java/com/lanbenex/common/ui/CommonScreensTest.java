/*
 * Checks two shared screens. The web screen must load the URL given in its "url" extra. The file
 * screen, given a "pdf" filter, must list ".." and only the matching files in external storage,
 * then return the tapped file's absolute path with RESULT_OK.
 */
package com.lanbenex.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbenex.common.ui.web.CommonWebViewActivity;
import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {

    @Test
    public void webScreenLoadsItsUrl() {
        String url = "http://court-service.example/ssfw/notice.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("title", "").putExtra("url", url);
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void fileScreenListsTheFilteredFilesAndReturnsTheChosenOne() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // The storage directory may not exist yet under Robolectric, so it is created before files
        // are added.
        root.mkdirs();
        File pdf = new File(root, "起诉状.pdf");
        pdf.createNewFile();
        // A non-pdf file sits beside the pdf, so the filter's effect shows in the listing.
        new File(root, "notes.txt").createNewFile();
        // The web screen asks for pdf files only, as its file chooser does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileSelectActivity.class)
                .putExtra("filterList", new ArrayList<>(Arrays.asList("pdf")));
        FileSelectActivity activity = Robolectric.buildActivity(FileSelectActivity.class, intent).setup().get();

        assertEquals("选择文件", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        ListView list = activity.findViewById(R.id.file_selector_view);
        ArrayList<String> shown = new ArrayList<>();
        // Reads the rows by adapter position; ".." comes first, ahead of the files.
        for (int i = 0; i < list.getCount(); i++) {
            shown.add(String.valueOf(list.getItemAtPosition(i)));
        }
        assertEquals(Arrays.asList("..", "起诉状.pdf"), shown);

        // Position 1 is the pdf, since position 0 is "..".
        list.performItemClick(null, 1, 1);
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(pdf.getAbsolutePath(), shadow.getResultIntent().getStringExtra("filePath"));
    }
}
