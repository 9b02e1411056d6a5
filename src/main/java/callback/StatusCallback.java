/*
 * Adapts an observer into two channels: onChanged passes each data value to the subclass's handle,
 * while the callback field observes UploadStatus updates. Each update is null-checked and then
 * given to this object's onState, which does nothing unless overridden, and afterwards to next, if
 * set.
 */
package callback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.status.UploadStatus;
import event.listener.OnStateListener;
import runtime.ArgChecker;

/**
 * 带状态回调的回调封装类
 *
 * @param <T> 回调类型
 */
public abstract class StatusCallback<T> implements ResultCallback<T>, OnStateListener {
    /**
     * 具体回调处理
     *
     * @param t 回调对象
     */
    public abstract void handle(T t);

    @Override
    public void onChanged(T t) {
        handle(t);
    }

    /**
     * 状态
     */
    @NotNull
    public final ResultCallback<UploadStatus> callback;
    @Nullable
    public final OnStateListener next;

    public StatusCallback(@Nullable OnStateListener next) {
        this.next = next;
        this.callback = new ResultCallback<UploadStatus>() {
            @Override
            public void onChanged(@NotNull UploadStatus t) {
                ArgChecker.checkNotNull(t, "t");
                // This object sees the status before next does, and both get the same instance.
                StatusCallback.this.onState(t);
                if (next != null) {
                    next.onState(t);
                }
            }
        };
    }

    @Override
    public void onState(@NotNull UploadStatus status) {
    }
}
