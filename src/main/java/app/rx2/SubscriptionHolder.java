/*
 * Shared subscriber state: an optional Disposable and a plain disposed flag.
 */
package app.rx2;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.Nullable;

public abstract class SubscriptionHolder {
    @Nullable
    public Disposable disposable;

    public boolean disposed;
}
