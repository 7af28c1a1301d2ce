package com.bumptech.glide

import com.blankj.utilcode.util.GsonUtils
import com.selsaren.lib.network.websocket.WSManager
import com.selsaren.lib.network.websocket.WebSocketManager
import com.tencent.mmkv.MMKV
import hosts.HostItem
import hosts.UrlNormalizer

/**
 * The env host: [a] is the API base URL, [b] the env's name. [r] reads them from the host item
 * that the Dart side's onDevHostChange stored through [a], else from the system property of the
 * same key (how a start on this machine points the app at its server), and hands the host's web
 * socket to WSManager as its channel.
 */
object e_2 {
    private const val HOST_KEY = "dev_host"

    @JvmField
    var a: String = "http://localhost/"

    @JvmField
    var b: String = ""

    @JvmStatic
    fun a(hostJson: String) {
        // A host item that does not parse is refused before it is stored.
        GsonUtils.fromJson(hostJson, HostItem::class.java).hostData.apiHost
        MMKV.defaultMMKV().encode(HOST_KEY, hostJson)
        r()
    }

    /** The messaging SDK's user as the host app sees it: logged in with a JWT, or anonymous. */
    @JvmStatic
    fun M(user: model.User) = zendesk.android.AuthenticatedUser(
        user.id, user.externalId,
        if (user.jwt != null) zendesk.android.AuthenticationType.Jwt else zendesk.android.AuthenticationType.Anonymous,
    )

    @JvmStatic
    fun r() {
        val json = MMKV.defaultMMKV().decodeString(HOST_KEY) ?: System.getProperty(HOST_KEY) ?: return
        val item = GsonUtils.fromJson(json, HostItem::class.java)
        a = url(item.hostData.apiHost, "https", true)
        b = item.hostName
        val socketUrl = url(item.hostData.socketHost, "wss", false)
        if (socketUrl.isBlank() || WSManager.channels.containsKey(socketUrl)) return
        // The env has one socket: the previous env's channel is closed and dropped.
        if (WSManager.config.autoDisconnectSameType) {
            WSManager.channels.values.forEach { it.disconnect() }
            WSManager.channels.clear()
        }
        WSManager.channels[socketUrl] = WebSocketManager(socketUrl)
    }

    /**
     * A host given with its own scheme keeps it; otherwise [scheme] is used.
     */
    private fun url(host: String, scheme: String, trailingSlash: Boolean): String {
        val own = UrlNormalizer.schemePattern.find(host.trim())?.groupValues?.get(1)?.lowercase()
        return UrlNormalizer.normalizeUrl(host, own ?: scheme, trailingSlash)
    }
}
