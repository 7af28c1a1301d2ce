package com.selsaren.plugin_uikit

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.selsaren.plugin_uikit.alert.DecodeDialog
import com.selsaren.plugin_uikit.button.DecodeButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TestActivityTest {
    private fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun buttonOpensTheDialogAndItsCancelIconDismissesIt() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        tap(activity.findViewById<DecodeButton>(R.id.db1)!!)
        val dialog = activity.supportFragmentManager.findFragmentByTag("1") as DecodeDialog
        assertEquals("this is title", dialog.mDatabind.tvTitle.text.toString())
        assertTrue(dialog.mDatabind.progressBar.visibility == View.VISIBLE)
        dialog.mDatabind.ivCancel.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun dialogButtonsCallTheirListenersUnlessDisabled() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val clicks = mutableListOf<Int>()
        val dialog = DecodeDialog().apply {
            leftText = "no"; rightText = "yes"
            negativeButtonListener = View.OnClickListener { clicks += it.id }
            positiveButtonListener = View.OnClickListener { clicks += it.id }
        }
        dialog.show(activity.supportFragmentManager, "d")
        ShadowLooper.idleMainLooper()
        tap(dialog.mDatabind.btLeft)
        tap(dialog.mDatabind.btRight)
        assertEquals(listOf(R.id.bt_left, R.id.bt_right), clicks)
        assertFalse(dialog.mDatabind.tvTitle.visibility == View.VISIBLE)
        dialog.mDatabind.btRight.buttonState = app.ui.button.ButtonState.Disable
        tap(dialog.mDatabind.btRight)
        assertEquals(2, clicks.size)
    }
}
