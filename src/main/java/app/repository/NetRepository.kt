/*
 * Builds its service interface from the subclass's generic argument and sends requests through an
 * ApiClient. Each returned subscriber's Disposable is collected in one CompositeDisposable, so
 * clear() can cancel them together.
 */
package app.repository

import app.rx.NetRequests
import app.rx2.ResultSubscriber
import app.rx2.StatusSubscriber
import app.callback.ListCallback
import app.callback.RequestCallback
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.ParameterizedType

@Suppress("TYPE_INFERENCE_ONLY_INPUT_TYPES_WARNING")
open class NetRepository<S>(netImpl: ApiClient) : repository.BaseRepository<S>(), NetRequests, ApiClient {

    val client = netImpl

    val disposables = CompositeDisposable()

    init {
        //通过反射实例化ApiService
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        service = client.createService(type as Class<S>)
        api = service
    }

    override fun <T : Any> execute(observable: Observable<T>, callback: RequestCallback<T>?): ResultSubscriber {
        val subscriber = client.execute(observable, callback)
        // A null disposable is skipped, and nothing is added once the composite itself is
        // disposed.
        subscriber.disposable?.apply {
            if (!disposables.isDisposed) {
                disposables.add(this)
            }
        }
        return subscriber
    }

    override fun <T : Any> executeList(
        observable: Observable<T>,
        callback: ListCallback<T>?
    ): StatusSubscriber {
        val subscriber = client.executeList(observable, callback)
        subscriber.disposable?.apply {
            if (!disposables.isDisposed) {
                disposables.add(this)
            }
        }
        return subscriber
    }

    /**
     * Disposes and removes the tracked requests but leaves the composite open, so later requests
     * are still tracked.
     */
    override fun clear() {
        disposables.clear()
    }

    override fun <T> createService(clazz: Class<T>): T {
        return client.createService(clazz)
    }

}
