package app.callback;

import org.jetbrains.annotations.Nullable;

import app.status.NetStatus;
import callback.StatusCallback;

/**
 * Carries a request's result, and its status (start, complete, error) in liveData.
 */
public class RequestCallback<T> extends ResultData<T> {
    public final ResultData<NetStatus> liveData = new ResultData<>();
    @Nullable
    public StatusCallback<NetStatus> tag;
}
