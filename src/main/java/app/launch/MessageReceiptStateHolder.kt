/*
 * Takes the builder's state once; later setter calls on that builder leave it unchanged.
 */
package app.launch

internal class MessageReceiptStateHolder(builder: MessageReceiptStateBuilder) {
    val state: MessageReceiptState = builder.state
}
