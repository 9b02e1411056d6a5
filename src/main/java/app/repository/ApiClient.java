/*
 * Declares how to run an RxJava Observable against a single-result or list callback, each
 * returning a subscriber handle, and how to build a service object from an interface class.
 */
package app.repository;

import app.rx2.ResultSubscriber;
import app.rx2.StatusSubscriber;

import app.callback.ListCallback;
import app.callback.RequestCallback;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ApiClient {
    @NotNull
    <T> ResultSubscriber execute(@NotNull Observable<T> observable, @Nullable RequestCallback<T> callback);

    @NotNull
    <T> StatusSubscriber executeList(@NotNull Observable<T> observable, @Nullable ListCallback<T> callback);

    <T> T createService(@NotNull Class<T> clazz);
}
