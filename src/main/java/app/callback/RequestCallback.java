package app.callback;

import org.jetbrains.annotations.Nullable;

import androidx.lifecycle.LifecycleOwner;

import app.status.NetStatus;
import callback.ChainedCallback;
import callback.StatusCallback;

/**
 * Carries a request's result, and its status (start, complete, error) in liveData.
 */
public class RequestCallback<T> extends ResultData<T> {
    public final ResultData<NetStatus> liveData = new ResultData<>();
    @Nullable
    public StatusCallback<NetStatus> tag;

    /**
     * The screens' way to listen: callback gets the result, and its status callback the status.
     */
    public void bind(LifecycleOwner owner, ChainedCallback<T> callback) {
        observe(owner, callback);
        liveData.observe(owner, callback.callback);
    }
}
