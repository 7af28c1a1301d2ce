/*
 * Single-method interface that takes a Kotlin one-argument function as its listener.
 */
package app.callback2;

import kotlin.jvm.functions.Function1;

public interface ResultCallback {
    void setListener(Function1 listener);
}
