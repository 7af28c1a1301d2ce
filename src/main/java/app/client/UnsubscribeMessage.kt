/*
 * Unsubscribe request for one channel; as with subscribe, the optional fields have no default.
 */
package app.client

internal data class UnsubscribeMessage(
    val channel: String,
    val optionalFields: BayeuxOptionalFields,
) : BayeuxMessage
