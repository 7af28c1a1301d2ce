/*
 * Works as a one-argument function that builds receipt state for a field label: mode 0 returns
 * that state itself, and every other mode returns it wrapped in a MessageReceiptStateHolder.
 */
package app.form

import app.launch.ReceiptStatus as MessageReceiptPosition
import app.launch.MessageReceiptState
import app.launch.MessageReceiptStateBuilder
import app.launch.MessageReceiptStateHolder
import zendesk.ui.android.conversation.form.FieldView

class FieldStateUpdater(
    val label: String,
    val view: FieldView,
    val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(state: Any?): Any? {
        return when (mode) {
            // Builds a fresh failed-receipt state labelled with the field's error color
            0 -> MessageReceiptState().copy(
                label = label,
                iconColor = view.e.descriptor.onErrorColor,
                labelColor = view.e.descriptor.onErrorColor,
                messageReceiptPosition = MessageReceiptPosition.INBOUND_FAILED
            )
            else -> {
                val builder = MessageReceiptStateBuilder()
                // Reuses mode 0 to build the state; mode 0 ignores its argument, so the builder's
                // previous state never affects the result.
                builder.state = FieldStateUpdater(label, view, 0).invoke(builder.state) as MessageReceiptState
                MessageReceiptStateHolder(builder)
            }
        }
    }
}
