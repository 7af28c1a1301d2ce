/*
 * Connect request data; the handshake and connect steps each hold their own optional fields, both
 * null by default.
 */
package app.client

internal data class ConnectMessage(
    val supportedConnectionTypes: List<String> = emptyList(),
    val handshakeOptionalFields: BayeuxOptionalFields = BayeuxOptionalFields(),
    val connectOptionalFields: BayeuxOptionalFields = BayeuxOptionalFields()
) : BayeuxMessage
