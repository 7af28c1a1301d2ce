/*
 * Holds a Kotlin Lazy built from HttpClientFactory's companion instance, computed on first access.
 */
package app.httpclient;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SharedState {

    public static final Lazy sharedState = LazyKt.lazy(HttpClientFactory.Companion.getInstance());
}
