/*
 * Applies one percentage to the dialog's progress bar and label on the dialog's handler thread,
 * skipping whichever view is null.
 */
package app.download;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanbenex.fast_ui.dialog.BaseDownLoadDialog;

public final class ProgressUpdateTask implements Runnable {
    public final FileDownloadDialog.DownloadDialogListener owner;
    public final int progress;

    public ProgressUpdateTask(FileDownloadDialog.DownloadDialogListener owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        FileDownloadDialog.DownloadDialogListener listener = this.owner;
        int value = this.progress;
        BaseDownLoadDialog dialog = listener.dialog;
        ProgressBar progressBar = dialog.progressBar;
        if (progressBar != null) {
            progressBar.setProgress(value);
        }
        TextView progressView = dialog.progressView;
        if (progressView != null) {
            // For a value of 42 the label reads 42%.
            progressView.setText(value + "%");
        }

    }
}
