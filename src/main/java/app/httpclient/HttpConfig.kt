package app.httpclient

object HttpConfig {
    /** Threads that run downloads at once. */
    const val corePoolSize = 4
}
