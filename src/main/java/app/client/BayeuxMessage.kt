package app.client

/**
 * A message the realtime client sends to the Bayeux server: connect, subscribe, unsubscribe or
 * disconnect.
 */
internal sealed interface BayeuxMessage
