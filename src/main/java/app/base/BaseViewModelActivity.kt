/*
 * Builds the activity's ViewModel in onCreate from the class's generic argument, using the
 * AndroidViewModel factory, and then passes it to initViewModel.
 */
package app.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

internal abstract class BaseViewModelActivity<VM:BaseViewModel> : BaseContentActivity() {
    /**
     * ViewModel
     */
    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This works only when the concrete class directly extends this one with a concrete type
        // argument; otherwise the cast fails.
        val parameterizedType = javaClass.genericSuperclass as ParameterizedType
        val modelClass = parameterizedType.actualTypeArguments[0] as Class<VM>
        this.viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(modelClass)
        initViewModel(viewModel)
    }

    /**
     * 初始化ViewModel
     *
     * @param viewModel VM
     */
    abstract fun initViewModel(viewModel: VM)
}
