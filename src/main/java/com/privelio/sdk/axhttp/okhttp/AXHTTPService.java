package com.privelio.sdk.axhttp.okhttp;

import com.privelio.sdk.service.AXLocalProxy;
import com.privelio.sdk.service.AXService;

import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.OkHttpClient;

public class AXHTTPService {

    /**
     * Set OkHttpClient Builder, and you can add Custom Interceptor or some no implement methods such as addNetworkInterceptor, addInterceptor.<br/>
     * Usage:<br/>
     * <br/>import com.privelio.sdk.axhttp.okhttp.AXHTTPService;<br/>
     * <br/>OkHttpClient.Builder builder = new OkHttpClient.Builder();<br/>
     * <br/>builder.addInterceptor(new ExampleInterceptor);<br/>
     * <br/>AXHTTPService.setOkHttpClientBuilder(builder);<br/>
     */
    public static void setOkHttpClientBuilder(OkHttpClient.Builder builder) {
        // Replacing the builder also drops the cached client, so the next getOkHttpClient builds
        // from the new builder. Both fields change under the same lock that readers take.
        FormButtonBuilder instance = FormButtonBuilder.getInstance();
        synchronized (instance) {
            instance.builder = builder;
            instance.client = null;
        }
    }

    /**
     * Get OkHttpClient that can be used for get/post requests, you can Set OkHttpBuilder and clear it at your own will.
     * <br/>Returns null when the local HTTP proxy is not available.
     */
    public static OkHttpClient getOkHttpClient() {
        FormButtonBuilder instance = FormButtonBuilder.getInstance();
        synchronized (instance) {
            try {
                // The client is built lazily and then reused until setOkHttpClientBuilder or
                // clearOkHttpClient sets it back to null.
                if ((OkHttpClient) instance.client == null) {
                    if ((OkHttpClient.Builder) instance.builder == null) {
                        instance.builder = new OkHttpClient.Builder();
                    }
                    AXLocalProxy localProxy = AXService.getLocalHTTPProxy();
                    // No client is cached while the local HTTP proxy is missing, so a later call
                    // tries again once the proxy exists.
                    if (localProxy == null) {
                        return null;
                    } else {
                        OkHttpClient.Builder builder = (OkHttpClient.Builder) instance.builder;
                        Proxy tProxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(localProxy.getIp(), localProxy.getPort()));
                        // The builder drops its route database only when the proxy address differs
                        // from the one already on it; an unchanged address keeps it.
                        builder.proxy(tProxy);
                        instance.client = ((OkHttpClient.Builder) instance.builder).build();
                    }
                    return (OkHttpClient) instance.client;
                } else {
                    return (OkHttpClient) instance.client;
                }
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Clear OkHttpClient for your own will.<br/>
     * You can execute this method when you change the OkHttpClient builder, the OkHttpClient will use the new builder next time you use it, normally should be executed together with setOkHttpClientBuilder method.<br/>
     */
    public static void clearOkHttpClient() {
        FormButtonBuilder instance = FormButtonBuilder.getInstance();
        synchronized (instance) {
            instance.client = null;
        }
    }
}
