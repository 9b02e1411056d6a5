/*
 * Implements ApiClient by composing the given Observable with IoMainTransformer and subscribing an
 * observer that wraps the caller's callback together with a newly created subscriber handle, which
 * is then returned. Single results go through RequestObserver with a ResultSubscriber, and lists
 * go through UploadObserver with a StatusSubscriber. Each handle gets the callback's tag, or null
 * when no callback is given.
 */
package app.repository;

import app.observer.RequestObserver;
import app.observer.UploadObserver;
import app.rx.IoMainTransformer;
import app.rx2.ResultSubscriber;
import app.rx2.StatusSubscriber;

import app.callback.ListCallback;
import app.callback.RequestCallback;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RxApiClient implements ApiClient {

    @Override
    @NotNull
    public <T> ResultSubscriber execute(@NotNull Observable<T> observable, @Nullable RequestCallback<T> callback) {
        ResultSubscriber subscriber = new ResultSubscriber(callback == null ? null : callback.tag);
        observable.compose(IoMainTransformer.INSTANCE).subscribe(new RequestObserver(callback, subscriber));
        return subscriber;
    }

    @Override
    @NotNull
    public <T> StatusSubscriber executeList(@NotNull Observable<T> observable, @Nullable ListCallback<T> callback) {
        StatusSubscriber subscriber = new StatusSubscriber(callback == null ? null : callback.tag);
        observable.compose(IoMainTransformer.INSTANCE).subscribe(new UploadObserver(callback, subscriber));
        return subscriber;
    }

    @Override
    public <T> T createService(@NotNull Class<T> clazz) {
        // Throws a RuntimeException when the shared holder's retrofit was never set.
        return RetrofitHolder.Instance.INSTANCE.createService(clazz);
    }
}
