package com.taltanix.lib.downloader

/**
 * A call's event listener: the event tasks hand its events to callListener, a CallListener2.
 */
class DefaultEventListener(val callListener: Any?)
