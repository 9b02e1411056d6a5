/*
 * Adapts an observer into two channels: onChanged passes each data value to the subclass's handle,
 * while the callback field observes NetStatus updates. Each update is null-checked, has its
 * tipResId replaced by priority when priority is positive, and then goes to this object's onEvent
 * and afterwards to next, if set.
 */
package callback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.status.NetStatus;
import event.listener.OnEventListener;
import runtime.ArgChecker;

/**
 * 带状态回调的回调封装类
 *
 */
public abstract class ChainedCallback<T> implements ResultCallback<T>, OnEventListener {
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
    public final ResultCallback<NetStatus> callback;
    @Nullable
    public final OnEventListener next;
    @Nullable
    public final Integer priority;

    /**
     * With no next and priority 0, statuses reach only this object's onEvent, and tipResId stays
     * as sent.
     */
    public ChainedCallback() {
        this(null, 0);
    }

    public ChainedCallback(@Nullable OnEventListener next, @Nullable Integer priority) {
        this.next = next;
        this.priority = priority;
        this.callback = new ResultCallback<NetStatus>() {
            @Override
            public void onChanged(@NotNull NetStatus t) {
                ArgChecker.checkNotNull(t, "t");
                // A null or non-positive priority leaves tipResId alone; for example, priority 3
                // sets tipResId to 3 before any listener sees the status.
                if (priority != null && priority > 0) {
                    t.tipResId = priority;
                }
                ChainedCallback.this.onEvent(t);
                if (next != null) {
                    next.onEvent(t);
                }
            }
        };
    }

    @Override
    public void onEvent(@NotNull NetStatus status) {
        ArgChecker.checkNotNull(status, "status");
    }
}
