/*
 * Each time a view is created, gets a ViewModel of the class's generic type from the fragment's
 * store or the activity's store, and passes it to onViewModelReady before the base setup
 * continues.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

internal abstract class BaseViewModelFragment<VM:BaseViewModel> : BaseFragment() {
    /**
     * ViewModel
     */
    lateinit var viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //onCreateView后调用，此时view已经被创建出来，可在此处获取控件并进行操作
        this.viewModel = if (isActivityScoped()) {
            obtainViewModel(activity as ViewModelStoreOwner, getViewModelClass())
        } else {
            obtainViewModel(this, getViewModelClass())
        }
        onViewModelReady(viewModel)
        // Because super is called last, onViewModelReady runs before hasLoaded is reset, so
        // loadData at onResume sees a ready viewModel.
        super.onViewCreated(view, savedInstanceState)
    }

    private fun getViewModelClass(): Class<VM> {
        val parameterizedType = javaClass.genericSuperclass as ParameterizedType
        return parameterizedType.actualTypeArguments[0] as Class<VM>
    }

    abstract fun onViewModelReady(viewModel: VM)

    /**
     * Returns whether the [ViewModel] instance is scoped to its activity or the fragment itself
     *
     * @return 是否绑定到当前的Activity实例
     */
    open fun isActivityScoped(): Boolean {
        return false
    }

    open fun obtainViewModel(owner: ViewModelStoreOwner, modelClass: Class<VM>): VM {
        return ViewModelProvider(owner, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(modelClass)
    }
}
