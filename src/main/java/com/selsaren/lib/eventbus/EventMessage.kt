/*
 * Immutable pair of an action string and an optional payload that EventBus emits and observers
 * receive.
 */
package com.selsaren.lib.eventbus

class EventMessage(val action: String, val value: Any?)
