/*
 * Base fragment for data-binding screens. Its final onCreateView inflates the layout, resolves the
 * view model from the first type argument, calls initViews, and then attaches the message and
 * snackbar observers to the view lifecycle. Every message shows the loading dialog.
 */
package com.selsaren.lib.mvvm

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.selsaren.client.base.widget.LoadingDialog
import com.selsaren.lib.mvvm.snackbar.SnackBarObserver
import kotlinx.coroutines.launch
import app.locale.LocaleManager
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {
    protected lateinit var mViewModel: VM
    /**
     * This is assigned in onCreateView, and the binding stays referenced after the view is
     * destroyed.
     */
    protected lateinit var mDatabind: DB

    var loadingDialog: LoadingDialog? = null

    @LayoutRes
    protected abstract fun layoutId(): Int

    override fun onAttach(context: Context) {
        super.onAttach(LocaleManager.wrapContext(context))
    }


    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDatabind.setLifecycleOwner(viewLifecycleOwner)

        // This has the same rule as the activity: only a direct subclass with concrete types
        // resolves, otherwise the cast fails.
        val vmClz =
            (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        // Scoped to this fragment, so it is not shared with the host activity.
        mViewModel = ViewModelProvider(this).get(vmClz)

        // initViews runs before the observers are registered, so messages emitted from it reach
        // the observers only if SingleLiveData retains them.
        initViews()

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, even
        // if the fragment is still alive.
        mViewModel.messageLiveData.observe(viewLifecycleOwner, ::dispatchMessage)
        viewLifecycleOwner.lifecycleScope.launch {
            SnackBarObserver(viewLifecycleOwner, mViewModel.snackBarEvent).observe()
        }
        return mDatabind.root
    }

    abstract fun initViews()

    /**
     * The message content is ignored, and every message shows the loading dialog.
     */
    private fun dispatchMessage(message: Any) {
        showFragmentDialog()
    }

}
