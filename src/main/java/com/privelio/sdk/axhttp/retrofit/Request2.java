package com.privelio.sdk.axhttp.retrofit;

import com.privelio.sdk.service.AXLocalProxy;
import com.privelio.sdk.service.AXService;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;

import okhttp3.OkHttpClient;

/**
 * The state behind the Retrofit AXHTTPService: the OkHttpClient builder, the client built from it
 * through the local HTTP proxy, and the Retrofits made per Retrofit.Builder; one per process.
 * Callers lock the instance while they read or change the fields.
 */
public final class Request2 {

    private static final Request2 instance = new Request2();

    public OkHttpClient.Builder builder;

    public OkHttpClient client;

    public HashMap<Object, Object> retrofits = new HashMap<>();

    public static Request2 getInstance() {
        return instance;
    }

    /**
     * Builds the client lazily through the local HTTP proxy and reuses it until it is cleared.
     * Returns null, caching nothing, while the local HTTP proxy is not available.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            if (builder == null) {
                builder = new OkHttpClient.Builder();
            }
            AXLocalProxy localProxy = AXService.getLocalHTTPProxy();
            if (localProxy == null) {
                return null;
            }
            builder.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(localProxy.getIp(), localProxy.getPort())));
            client = builder.build();
        }
        return client;
    }
}
