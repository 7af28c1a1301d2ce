/*
 * Unpacks EglCore's five positional slots into the composer's callbacks and state, so whoever
 * fills the slots must follow this order.
 */
package app.composer

import core.EglCore

class MessageComposerConfig(builder: EglCore) {
    val onSendMessage: (String) -> Unit = builder.first as (String) -> Unit
    val onTextChanged: (String) -> Unit = builder.second as (String) -> Unit
    val onTyping: () -> Unit = builder.third as () -> Unit
    val onComposerAction: (Any?) -> Unit = builder.fourth as (Any?) -> Unit
    val state: MessageComposerState = builder.fifth as MessageComposerState
}
