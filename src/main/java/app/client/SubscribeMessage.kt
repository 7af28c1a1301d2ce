/*
 * Subscribe request for one channel; optional fields have no default and must be given.
 */
package app.client

internal data class SubscribeMessage(
    val channel: String,
    val optionalFields: BayeuxOptionalFields,
) : BayeuxMessage
