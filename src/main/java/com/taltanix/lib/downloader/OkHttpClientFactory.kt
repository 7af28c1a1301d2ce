/*
 * Each invocation returns the builder's connection factory client, cast to OkHttpClient, so
 * another client type fails the cast.
 */
package com.taltanix.lib.downloader

import okhttp3.OkHttpClient

class OkHttpClientFactory(val builder: ClientBuilder) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        return builder.connectionFactory.client as OkHttpClient
    }

}
