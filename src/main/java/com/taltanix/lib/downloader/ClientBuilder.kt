package com.taltanix.lib.downloader

import com.tencent.timpush.fcm.a_2
import java.util.concurrent.Executor

/**
 * Settings a Downloader is made from.
 */
class ClientBuilder {
    lateinit var eventListenerFactory: EventListenerFactory
    lateinit var connectionFactory: a_2
    lateinit var executor: Executor
    var interceptors: MutableList<Interceptor2> = ArrayList()
}
