package app.httpclient;

import lazy.LazyHolder;
import lazy.Lazies;

public abstract class SharedState {

    /**
     * All callers share this one holder built from HttpClientFactory.instance.
     */
    public static final LazyHolder sharedState = Lazies.of(HttpClientFactory.instance);
}
