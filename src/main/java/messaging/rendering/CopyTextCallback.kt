package messaging.rendering

import app.messaging2.CallbackAdapter

/** A tap on a cell's Copy menu item hands the cell's text on (was androidx.navigation.h_2 kind 22). */
internal class CopyTextCallback(private val callback: CallbackAdapter) : (String) -> Unit {

    override fun invoke(text: String) = callback(text)
}
