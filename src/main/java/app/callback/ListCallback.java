package app.callback;

import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.List;

import app.status.UploadStatus;
import app.upload.ProgressRequestBody;
import callback.StatusCallback;

/**
 * Carries an upload's result, and its status (start, complete, error) in liveData; the files to
 * upload (file and files) and who hears their progress.
 */
public class ListCallback<T> extends ResultData<T> {
    public final ResultData<UploadStatus> liveData = new ResultData<>();
    @Nullable
    public StatusCallback<UploadStatus> tag;
    public File file;
    public List<File> files;
    public ProgressRequestBody.ProgressListener progressListener;

    public ListCallback() {
    }

    public ListCallback(File file, List<File> files) {
        this.file = file;
        this.files = files;
    }
}
