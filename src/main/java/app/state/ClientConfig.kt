/*
 * Casts a DispatchHandler's payload and target into typed, nullable fields when constructed.
 */
package app.state

import plugin.bridge.DispatchHandler

internal class ClientConfig(builder: DispatchHandler) {

    val handler = builder.payload as Function1<*, *>?
    val headerState = builder.target as ConversationExtensionHeaderState?
}
