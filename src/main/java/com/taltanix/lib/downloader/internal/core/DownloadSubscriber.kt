package com.taltanix.lib.downloader.internal.core

import com.taltanix.lib.downloader.ShoppingFormListener

/**
 * The downloader's own observer: it sees the events of every call the downloader runs.
 */
open class DownloadSubscriber : ShoppingFormListener
