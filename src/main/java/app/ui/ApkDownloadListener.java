/*
 * Download-completion listener that holds the welcome activity and a name. WelcomeTask creates it
 * for APK downloads and passes the download URL as fileName.
 */
package app.ui;

import com.lanbenex.ssfw.root.activity.WelcomeActivity;

import app.download.FileDownloadDialog;

public class ApkDownloadListener implements FileDownloadDialog.CompletionListener {

    public final WelcomeActivity activity;

    public final String fileName;

    public ApkDownloadListener(WelcomeActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }
}
