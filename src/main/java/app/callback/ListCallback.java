package app.callback;

import org.jetbrains.annotations.Nullable;

import app.status.UploadStatus;
import callback.StatusCallback;

/**
 * Carries an upload's result, and its status (start, complete, error) in liveData.
 */
public class ListCallback<T> extends ResultData<T> {
    public final ResultData<UploadStatus> liveData = new ResultData<>();
    @Nullable
    public StatusCallback<UploadStatus> tag;
}
