/*
 * Bridges an RxJava request stream to a RequestCallback and reports its lifecycle as NetStatus
 * codes: 1 on start, 2 on completion, -1 when no network is found at subscription, and -3 on
 * error. onSubscribe first stores the Disposable in the shared ResultSubscriber handle, then
 * checks connectivity and may cancel the request before any item arrives. Each emitted item goes
 * straight to the callback.
 */
package app.observer

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.core.App
import app.rx2.ResultSubscriber
import app.status.NetStatus
import app.callback.RequestCallback
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class RequestObserver<T>(
    private val callback: RequestCallback<T>?,
    private val handle: ResultSubscriber
) : Observer<T> {

    private fun dispatch(net: NetStatus) {
        callback?.liveData?.i(net)
    }

    override fun onSubscribe(d: Disposable) {
        handle.disposable = d
        // A cancel already recorded on the handle before the upstream subscribed is applied to the
        // new Disposable here.
        if (handle.disposed && !d.isDisposed) {
            d.dispose()
        }
        // Without an application context the connectivity check is skipped and the request is
        // reported as started.
        val context = App.instance
        if (context != null) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var connected = false
            // Below API 23 the active network's isConnected decides, and a null active network
            // leaves connected false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                manager.activeNetworkInfo.apply {
                    if (this != null) {
                        connected = this.isConnected
                    }
                }
            } else {
                // From API 23 only WiFi, cellular, VPN or Ethernet transports count, so a network
                // with only a Bluetooth transport reads as disconnected; no active network also
                // leaves false.
                manager.getNetworkCapabilities(manager.activeNetwork)?.apply {
                    connected = this.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || this.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || this.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                            || this.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
            }
            if (!connected) {
                if (!d.isDisposed) {
                    d.dispose()
                }
                handle.disposed = true
                dispatch(NetStatus(-1, "network is disconnected"))
                return
            }
        }
        dispatch(NetStatus(1, "request start"))
    }

    override fun onComplete() {
        dispatch(NetStatus(2, "request complete"))
    }

    override fun onNext(o: T) {
        callback?.i(o)
    }

    override fun onError(e: Throwable) {
        dispatch(NetStatus(-3, e.message ?: "request error"))
    }

}
