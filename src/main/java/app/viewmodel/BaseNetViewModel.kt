/*
 * Builds the network object for a view model from its generic type during initialize. Repository
 * types get a new RxApiClient, and handler types get a new ZipCodec plus the application. Any
 * object that was built is added to disposables and stored in both netModel and repository, so the
 * two fields end up holding the same instance.
 */
package app.viewmodel

import android.app.Application
import app.repository.ApiClient
import app.repository.NetRepository
import app.repository.RxApiClient
import app.rx.NetRequests
import java.lang.reflect.ParameterizedType
import util.zip.BaseHandler
import util.zip.Codec
import util.zip.ZipCodec

internal open class BaseNetViewModel<N>(application:Application) : BaseViewModel(application)
    where N : ApiClient, N : NetRequests {
    /**
     * 使用字节流网络请求，分发
     */
    @JvmField
    var netModel:N? = null

    /** netModel under the name the screens read */
    @JvmField
    var repository:N? = null

    override fun initialize() {
        val parameterizedType = javaClass.genericSuperclass as ParameterizedType
        val modelClass = parameterizedType.actualTypeArguments[0] as Class<*>

        var netRequests: NetRequests? = null
        val application = getApplication<Application>()
        when {
            // If the type matches neither branch, netRequests stays null, so netModel and
            // repository stay null and nothing is added to disposables.
            NetRepository::class.java.isAssignableFrom(modelClass) -> {
                // The NetRepository subclass needs a public constructor that takes exactly one
                // ApiClient, or getConstructor throws.
                val constructor = (modelClass as Class<NetRepository<RxApiClient>>).getConstructor(ApiClient::class.java)
                val client = RxApiClient::class.java.newInstance()
                netRequests = constructor.newInstance(client) as NetRequests
            }
            // BaseHandler types need a public (Codec, Application) constructor. Each one gets
            // a new ZipCodec.
            BaseHandler::class.java.isAssignableFrom(modelClass) -> {
                val constructor = (modelClass as Class<BaseHandler<*>>).getConstructor(Codec::class.java, Application::class.java)
                val codec = ZipCodec::class.java.newInstance()
                netRequests = constructor.newInstance(codec, application) as NetRequests
            }
        }
        if (null != netRequests) {
            disposables.add(netRequests)
        }
        val netModel = netRequests as N?
        this.netModel = netModel
        repository = netModel
    }
}
