package com.selsaren.client.base

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.paging.LoadState
import com.selsaren.client.base.paging.DeLoadStateAdapter
import com.selsaren.client.base.widget.DecodeNumberInputLayout
import com.selsaren.client.base.widget.dialog.CommonDialog
import com.selsaren.client.base.widget.dialog.DatePickerDialog
import com.selsaren.client.base.widget.dialog.DecodeBottomDialog
import com.loper7.date_time_picker.R as DateTimePickerR
import com.google.android.material.R as MaterialR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
    fun loadStateShowsRetryOnlyOnErrorAndItsTapRetries() {
        var retries = 0
        val adapter = DeLoadStateAdapter { retries++ }
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), LoadState.Loading) as DeLoadStateAdapter.NetworkStateItemViewHolder
        adapter.onBindViewHolder(holder, LoadState.Error(RuntimeException("offline")))
        assertEquals(View.VISIBLE, holder.retryButton.visibility)
        assertEquals("offline", holder.errorMsg.text.toString())
        holder.retryButton.performClick()
        assertEquals(1, retries)
        adapter.onBindViewHolder(holder, LoadState.Loading)
        assertEquals(View.GONE, holder.retryButton.visibility)
        assertEquals(View.VISIBLE, holder.progressBar.visibility)
    }

    @Test
    fun datePickerSheetOpensOnItsContextAndCancelClosesIt() {
        val dialog = object : DatePickerDialog(activity) {}
        dialog.show()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(DateTimePickerR.id.dialog_cancel)!!.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun bottomDialogOpensOnItsContextWithItsLayoutInTheSheet() {
        val dialog = object : DecodeBottomDialog(activity) {
            override fun getLayoutId() = R.layout.network_state_item
            override fun initView() {}
        }
        dialog.show()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing)
        assertEquals(MaterialR.id.design_bottom_sheet, (dialog.contentView!!.parent as View).id)
    }

    @Test
    fun numberInputStepsByItsMinStep() {
        val input = DecodeNumberInputLayout(activity)
        input.findViewById<View>(MaterialR.id.text_input_end_icon)!!.performClick()
        assertEquals("0.01", input.getText())
        input.setText("2")
        input.findViewById<View>(MaterialR.id.text_input_start_icon)!!.performClick()
        assertEquals("1.99", input.getText())
    }
}
