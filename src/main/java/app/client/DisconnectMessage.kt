/*
 * Disconnect request data that holds only optional fields, which default to null.
 */
package app.client

internal data class DisconnectMessage(
    val optionalFields: BayeuxOptionalFields = BayeuxOptionalFields(),
) : BayeuxMessage
