/*
 * Gives fragments a fixed setup order: the view comes from a layout id or from code, setupViews
 * runs on it at creation, initViews runs once the activity is created, and loadData runs at the
 * first resume after each new view.
 */
package app.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

internal abstract class BaseFragment : Fragment() {
    abstract fun getLayoutId(): Int

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView and onViewCreated, so initViews always sees a view that
        // setupViews has already handled.
        initViews(savedInstanceState)
    }

    /**
     * This property is similar to [Fragment.getView].
     */
    @JvmField
    var view:View? = null

    @SuppressLint("ResourceType")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //1.Layout 方式加载
        //2.Code 方式加载
        view = if (getLayoutId() > 0) {
            inflater.inflate(getLayoutId(), container, false)
        } else {
            createView(inflater)
        }
        if (null != view) {
            setupViews(savedInstanceState)
            onViewInflated()
        }
        return view
    }

    /**
     * 通过代码方式创建[View]
     * 需要重写该方法通过代码编写UI
     */
    abstract fun createView(inflater: LayoutInflater?): View?

    /**
     * 初始化View
     */
    abstract fun initViews(savedInstanceState: Bundle?)

    /**
     * 初始化View
     */
    abstract fun setupViews(savedInstanceState: Bundle?)

    /**
     * 在控件被初始化完成后回调
     */
    open fun onViewInflated() {}

    /**
     * 用于控制是否在[.onResume]时加载数据
     */
    @JvmField
    var hasLoaded:Boolean = false

    override fun onResume() {
        super.onResume()
        if (!hasLoaded) {
            hasLoaded = true
            loadData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view clears the flag, so a view that is destroyed and then recreated makes the
        // next onResume call loadData again.
        hasLoaded = false
    }

    /**
     * 加载数据
     */
    abstract fun loadData()
}
