package com.privelio.sdk.axhttp.okhttp;

/**
 * The OkHttpClient builder and the client built from it that AXHTTPService hands out; one per
 * process. Callers lock the instance while they read or change the fields.
 */
public final class FormButtonBuilder {

    private static final FormButtonBuilder instance = new FormButtonBuilder();

    /** The OkHttpClient.Builder the client is built from, or null until one is needed. */
    public Object builder;

    /** The OkHttpClient built through the local HTTP proxy, or null until the next request. */
    public Object client;

    public static FormButtonBuilder getInstance() {
        return instance;
    }
}
