/*
 * Generic base fragment that inflates a data-binding layout in onCreateView and, once the view
 * exists, resolves its ViewModel and runs the subclass hooks in a fixed order. The ViewModel comes
 * from Koin for this fragment, or, when isShareData returns true, from the host activity's
 * ViewModelProvider, so fragments in one activity share an instance. One reused progress dialog
 * fragment is shown on the child fragment manager and cleared when the view is destroyed.
 */
package com.selvenor.baselibrary.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selvenor.baselibrary.widget.ProgressDialogFragment
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.getViewModel

abstract class BaseFragment<T : ViewModel, M : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: T
    lateinit var mBinding: M

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is set before the hooks, so initView and the later hooks can use it.
        initViewModel()
        initView()
        initListener()
        initObserver()
        loadData()
    }

    protected abstract fun getLayoutResId(): Int

    protected abstract fun initView()

    protected abstract fun loadData()

    protected abstract fun initListener()

    protected abstract fun initObserver()

    /**
     * 是否共享viewmodel
     */
    protected open fun isShareData(): Boolean {
        return false
    }

    private fun initViewModel() {
        if (!isShareData()) {
            val entityClass = javaClass.kotlin
                .supertypes[0]
                .arguments[0]
                .type!!
                .classifier!! as KClass<T>
            mViewModel = getViewModel(entityClass)
        } else {
            // Needs the direct superclass to be BaseFragment with a concrete first type argument;
            // this path uses the activity's default factory, not Koin.
            val genericSuperclass = javaClass.genericSuperclass
            val actualTypeArguments =
                (genericSuperclass as ParameterizedType).actualTypeArguments
            mViewModel = ViewModelProvider(requireActivity())[(actualTypeArguments[0] as Class<T>)]
        }
    }

    private var progressDialog: ProgressDialogFragment? = null

    /**
     * 显示加载框
     */
    fun showProgress() {
        if (progressDialog == null) progressDialog = ProgressDialogFragment()
        // The isAdded check keeps a second call from adding the same dialog fragment again.
        if (progressDialog?.isAdded == false) progressDialog?.show(childFragmentManager, "")
    }

    /**
     * 关闭加载框
     */
    fun dismissProgress() {
        // Only dismisses a dialog that has a fragment manager, one showing or whose show is still
        // pending, so calling this when nothing is shown does nothing.
        if (progressDialog?.fragmentManager != null) progressDialog?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissProgress()
        // Dropped with the view so a recreated view starts with a new dialog.
        progressDialog = null
    }
}
