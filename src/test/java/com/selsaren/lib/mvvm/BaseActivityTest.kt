package com.selsaren.lib.mvvm

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.selsaren.client.base.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

class PageModel : BaseViewModel()

class Page : BaseActivity<PageModel, ViewDataBinding>() {
    override val layoutId = R.layout.dialog_simple
    override fun initViews() {}
}

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    @Test
    fun aLoadingMessageShowsTheDialogUntilLoadingEnds() {
        val page = Robolectric.buildActivity(Page::class.java).setup().get()
        val model = ViewModelProvider(page)[PageModel::class.java]
        model.messageLiveData.setValue(true)
        ShadowLooper.idleMainLooper()
        assertTrue(page.loadingDialog!!.isShowing)
        model.messageLiveData.setValue(false)
        ShadowLooper.idleMainLooper()
        assertFalse(page.loadingDialog!!.isShowing)
    }
}
