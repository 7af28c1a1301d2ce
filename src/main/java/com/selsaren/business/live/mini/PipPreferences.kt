/*
 * Keeps live picture-in-picture settings in a preference store named live_pip: whether the mode
 * was ever enabled and the last dismissal time in milliseconds.
 */
package com.selsaren.business.live.mini

import prefs.PreferenceStore
import prefs.booleanPref
import prefs.longPref

/**
 * 直播画中画的独立偏好设置。
 */
class PipPreferences(name: String) : PreferenceStore(name) {

    /** 是否曾启用过画中画模式 */
    var hasEverEnabled: Boolean by booleanPref()

    /** 上次关闭时间戳（毫秒） */
    var lastDismissedAtMs: Long by longPref()

    companion object {
        val instance = PipPreferences("live_pip")
    }
}
