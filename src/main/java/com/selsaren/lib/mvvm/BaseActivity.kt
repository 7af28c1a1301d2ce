/*
 * Base activity for data-binding screens. Its final onCreate runs the setup, sets the layout,
 * resolves the view model from the first type argument, wires the loading and snackbar observers,
 * and then calls initViews. Subclasses supply layoutId and initViews, and can use mViewModel only
 * from initViews onward.
 */
package com.selsaren.lib.mvvm

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.selsaren.client.base.widget.LoadingDialog
import com.selsaren.lib.mvvm.snackbar.SnackBarObserver
import activitysetup.ActivityInitializer
import kotlinx.coroutines.launch
import app.locale.LocaleManager
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding>  : AppCompatActivity() {
    /**
     * This is assigned in onCreate, and reading it before then throws.
     */
    protected lateinit var mViewModel: VM

    var loadingDialog: LoadingDialog? = null

    companion object {
        const val FLAG_NONE = 0
    }

    @get:LayoutRes
    abstract val layoutId: Int


    /**
     * Wraps the base context through LocaleManager before the activity uses it, so resources
     * follow the locale that LocaleManager chooses.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.wrapContext(newBase))
    }

    /**
     * Requests for the UI mode service go to the application context, and every other name uses
     * the normal activity lookup.
     */
    override fun getSystemService(name: String): Any? {
        return if (Context.UI_MODE_SERVICE == name) {
            applicationContext.getSystemService(name)
        } else {
            super.getSystemService(name)
        }
    }

    /**
     * This is final, so subclasses hook in through initViews. ActivityInitializer.beforeCreate
     * must run before super.onCreate.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInitializer.beforeCreate(this, 7)
        // Slides in from the right; finish plays the reverse pair.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        super.onCreate(savedInstanceState)

        // The binding is kept only as a local variable. Setting this activity as its lifecycle
        // owner lets LiveData expressions in the layout update.
        val binding: DB = DataBindingUtil.setContentView(this, layoutId)
        binding.setLifecycleOwner(this)

        // This works only when the concrete class directly extends BaseActivity with concrete
        // types. For example, Main : BaseActivity<MainVM, ActivityMainBinding> yields MainVM. An
        // extra generic layer makes the cast fail.
        val vmClz =
            (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        mViewModel = ViewModelProvider(this).get(vmClz)

        LogUtils.d("BaseActivity 初始化内部观察者")
        mViewModel.messageLiveData.observe(this, LoadingObserver(this))
        // The snackbar observer runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            SnackBarObserver(this@BaseActivity, mViewModel.snackBarEvent).observe()
        }

        initViews()
    }

    abstract fun initViews()

    override fun finish() {
        super.finish()
        // This plays the reverse of the opening slide when the activity closes.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
