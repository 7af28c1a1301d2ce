package com.tencent.timpush.fcm

/**
 * Merged holder class; kind picks its role. Kind 5 is the downloader's connection factory: it
 * carries the OkHttpClient that downloads run on.
 */
class a_2(@JvmField val client: Any?, @JvmField val kind: Int)
