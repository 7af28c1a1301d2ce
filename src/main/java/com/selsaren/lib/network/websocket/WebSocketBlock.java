/*
 * Abstract Function1 that leaves invoke to concrete subclasses and adds nothing else.
 */
package com.selsaren.lib.network.websocket;

import kotlin.jvm.functions.Function1;

public abstract class WebSocketBlock implements Function1 {

}
