package com.privelio.sdk.axhttp.retrofit;

import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class AXHTTPService {

    /**
     * Set OkHttpClient Builder, and you can add Custom Interceptor or some no implement methods such as addNetworkInterceptor, addInterceptor.<br/>
     * Usage:<br/>
     * <br/>import com.privelio.sdk.axhttp.retrofit.AXHTTPService;<br/>
     * <br/>OkHttpClient.Builder builder = new OkHttpClient.Builder();<br/>
     * <br/>builder.addInterceptor(new ExampleInterceptor);<br/>
     * <br/>AXHTTPService.setOkHttpClientBuilder(builder);<br/>
     */
    public static void setOkHttpClientBuilder(OkHttpClient.Builder builder) {
        Request2 instance = Request2.getInstance();
        synchronized (instance) {
            instance.builder = builder;
            instance.client = null;
            // Each cached Retrofit holds the previous client, so the cache is emptied along with
            // it.
            instance.retrofits = new HashMap<>();
        }
    }

    /**
     * Get Retrofit with AXHttp OkHttpClient<br/>
     * Returns null when no OkHttpClient is available.<br/>
     */
    public static Retrofit getRetrofit(Retrofit.Builder builder) {
        Request2 instance = Request2.getInstance();
        synchronized (instance) {
            // Retrofits are cached per Retrofit.Builder instance; passing the same builder again
            // returns the same Retrofit until the map is replaced.
            Retrofit retrofit2 = (Retrofit) ((HashMap) instance.retrofits).get(builder);
            if (retrofit2 == null) {
                OkHttpClient client = instance.getOkHttpClient();
                // A null client is not cached, so a later call retries.
                if (client == null) {
                    return null;
                }
                // The caller's builder is changed in place: its call factory becomes the shared
                // client.
                builder.callFactory(client);
                retrofit2 = builder.build();
                ((HashMap) instance.retrofits).put(builder, retrofit2);
            }
            return retrofit2;
        }
    }

    /**
     * Clear Retrofit and OkHttpClient for your own will.<br/>
     * You can execute this method when you change the Builder, the Retrofit will use the new builder next time you use it, normally should be executed together with setOkHttpClientBuilder method.<br/>
     */
    public static void clearRetrofitMap() {
        Request2 instance = Request2.getInstance();
        synchronized (instance) {
            // Resetting both the map and the client makes the next getRetrofit build a fresh
            // client and fresh Retrofits.
            instance.retrofits = new HashMap<>();
            synchronized (instance) {
                instance.client = null;
            }
        }
    }
}
