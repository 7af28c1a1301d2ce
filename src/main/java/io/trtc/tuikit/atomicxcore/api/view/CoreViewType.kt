/*
 * Two core view kinds, PLAY_VIEW and PUSH_VIEW, with no data attached.
 */
package io.trtc.tuikit.atomicxcore.api.view

enum class CoreViewType {
    PLAY_VIEW,
    PUSH_VIEW
}
