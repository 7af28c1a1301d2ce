package com.selsaren.client.base.widget

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.R as MaterialR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DecodeTextInputLayoutTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun typingShowsTheClearIconWhichEmptiesTheField() {
        val input = DecodeTextInputLayout(activity)
        val text = input.editText!!
        assertFalse(input.isEndIconVisible)
        text.setText("abc")
        assertTrue(input.isEndIconVisible)
        assertEquals(3, text.selectionStart)
        input.findViewById<android.view.View>(MaterialR.id.text_input_end_icon)!!.performClick()
        assertEquals("", text.text.toString())
        assertFalse(input.isEndIconVisible)
    }

    @Test
    fun aSuffixKeepsTheEndIconAsItIs() {
        val input = DecodeTextInputLayout(activity)
        input.setSuffixTextDefaultStyle("USD")
        input.editText!!.setText("12")
        assertFalse(input.isEndIconVisible)
    }
}
