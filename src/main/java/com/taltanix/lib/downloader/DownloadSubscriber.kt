package com.taltanix.lib.downloader

/**
 * The downloader's own observer: it sees the events of every call the downloader runs.
 */
open class DownloadSubscriber : ShoppingFormListener
