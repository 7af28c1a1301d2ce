package com.selsaren.client.base.widget

import android.text.Editable
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.composer.MessageComposerConfig
import app.form.ComposerState
import com.selsaren.business.live.TextWatcherHandler
import com.google.android.material.R as MaterialR
import core.EglCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import zendesk.ui.android.conversation.composer.MessageComposerView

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

    @Test
    fun composerWatchersTypeOnNonBlankTextAndClearTheAttachmentOnEmptyText() {
        var typed = 0
        val composer = MessageComposerView(activity)
        composer.e = MessageComposerConfig(EglCore().apply { first = composer.e.onSendMessage; second = composer.e.onTextChanged; third = { typed++ }; fourth = composer.e.onComposerAction; fifth = composer.e.state })
        val field = composer.c
        field.setText("  ")
        assertEquals(0, typed)
        field.setText("hi")
        assertEquals(1, typed)
        val state = ComposerState().apply { attachmentButtonState = "menu" }
        TextWatcherHandler(state, 5).afterTextChanged(Editable.Factory.getInstance().newEditable("x"))
        assertEquals("menu", state.attachmentButtonState)
        TextWatcherHandler(state, 5).afterTextChanged(Editable.Factory.getInstance().newEditable(""))
        assertNull(state.attachmentButtonState)
    }
}
