package app.callback;

import androidx.lifecycle.MutableLiveData;

/**
 * A value that observers bound to a lifecycle receive; i sets it on the main thread.
 */
public class ResultData<T> extends MutableLiveData<T> {
    public void i(T value) {
        setValue(value);
    }
}
