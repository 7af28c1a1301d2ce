package com.selsaren.client.base

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.paging.LoadState
import com.selsaren.client.base.paging.DeLoadStateAdapter
import com.selsaren.client.base.widget.dialog.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BaseWidgetsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun commonDialogHidesAnEmptyTitleAndItsButtonCloses() {
        val dialog = CommonDialog()
        dialog.show(activity.supportFragmentManager, "common")
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, dialog.mDatabind.tvTitle.visibility)
        dialog.mDatabind.tvRight.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun loadStateShowsRetryOnlyOnError() {
        val adapter = DeLoadStateAdapter()
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), LoadState.Loading) as DeLoadStateAdapter.NetworkStateItemViewHolder
        adapter.onBindViewHolder(holder, LoadState.Error(RuntimeException("offline")))
        assertEquals(View.VISIBLE, holder.retryButton.visibility)
        assertEquals("offline", holder.errorMsg.text.toString())
        adapter.onBindViewHolder(holder, LoadState.Loading)
        assertEquals(View.GONE, holder.retryButton.visibility)
        assertEquals(View.VISIBLE, holder.progressBar.visibility)
    }
}
