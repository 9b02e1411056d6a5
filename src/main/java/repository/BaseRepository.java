package repository;

import app.callback.RequestCallback;
import app.repository.ApiClient;
import app.rx2.ResultSubscriber;
import io.reactivex.Observable;

/**
 * The base of NetRepository under the name the screens use: its service and, as request, its
 * execute.
 */
public abstract class BaseRepository<S> implements Repository, ApiClient {

    public S service;

    /** service under the name the user centre and start screens read */
    public S api;

    public <T> ResultSubscriber request(Observable<T> observable, RequestCallback<T> callback) {
        return execute(observable, callback);
    }
}
