/*
 * Kinds of media an album item can be, including an UNKNOWN kind.
 */
package io.trtc.tuikit.quanotra.api

enum class ElneTiaMediaType {
    PHOTO,
    LIVE_PHOTO,
    VIDEO,
    UNKNOWN,
}
