/*
 * Bridges an RxJava upload stream to a ListCallback and reports progress as UploadStatus codes: 1
 * on start, 3 on completion, -1 when no network is found at subscription, and -3 with the
 * exception message on error. The Disposable is stored in the shared StatusSubscriber handle
 * before the connectivity check, so the caller can cancel through the handle. Emitted items are
 * handed to the callback unchanged.
 */
package app.observer

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.core.App
import app.rx2.StatusSubscriber
import app.status.UploadStatus
import app.callback.ListCallback
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class UploadObserver<T>(
    private val callback: ListCallback<T>?,
    private val handle: StatusSubscriber
) : Observer<T> {

    private fun dispatch(net: UploadStatus) {
        callback?.liveData?.i(net)
    }

    override fun onSubscribe(d: Disposable) {
        handle.disposable = d
        // Honours a cancel that was recorded on the handle before subscription arrived.
        if (handle.disposed && !d.isDisposed) {
            d.dispose()
        }
        // If no application context is available, connectivity is not checked and the upload is
        // reported as started.
        val context = App.instance
        if (context != null) {
            val manager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var connected = false
            // Before API 23 the active network's isConnected is used, and a missing network counts
            // as disconnected.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                manager.activeNetworkInfo.apply {
                    if (this != null) {
                        connected = this.isConnected
                    }
                }
            } else {
                // On API 23 and later only WiFi, cellular, VPN and Ethernet transports count as
                // connected.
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
                // Marking the handle lets later callers see that this upload was cancelled for
                // lack of network.
                handle.disposed = true
                dispatch(UploadStatus(-1, "network is disconnected"))
                return
            }
        }
        dispatch(UploadStatus(1, "upload start"))
    }

    override fun onComplete() {
        dispatch(UploadStatus(3, "upload complete"))
    }

    override fun onNext(o: T) {
        callback?.i(o)
    }

    override fun onError(e: Throwable) {
        dispatch(UploadStatus(-3, e.message))
    }

}
