package com.selsaren.lib.mvvm

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.selsaren.client.base.R
import com.selsaren.client.base.databinding.NetworkStateItemBinding
import com.selsaren.lib.mvi.BaseMviActivity
import com.selsaren.lib.mvi.BaseMviVM
import com.selsaren.lib.mvi.MviState
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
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

data class Count(val n: Int) : MviState

class CountModel : BaseMviVM<Count>() {
    override val state = Count(0)
    fun add() { _uiState.value = Count(_uiState.value.n + 1); viewModelScope.launch { _event.emit(Unit) } }
}

class CountPage : BaseMviActivity<NetworkStateItemBinding, CountModel, Count>() {
    override val viewModel by lazy { ViewModelProvider(this)[CountModel::class.java] }
    val bound = mutableListOf<MviState>()
    var events = 0
    override fun createBinding() = NetworkStateItemBinding.bind(layoutInflater.inflate(R.layout.network_state_item, null))
    override fun initViews() {}
    override fun bindState(state: MviState) { bound += state }
    override fun onEvent() { events++ }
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

    @Test
    fun anMviPageBindsEachStateItsModelPublishes() {
        val page = Robolectric.buildActivity(CountPage::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        page.viewModel.add()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(Count(0), Count(1)), page.bound)
        assertEquals(1, page.events)
    }
}
