/*
 * Optional ext and id values a Bayeux message may carry; both default to null.
 */
package app.client

data class BayeuxOptionalFields(val ext: String? = null, val id: String? = null)
