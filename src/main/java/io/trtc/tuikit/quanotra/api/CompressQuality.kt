/*
 * Two compression levels; the store passes one unless the original-file flag is on.
 */
package io.trtc.tuikit.quanotra.api

enum class CompressQuality {
    STANDARD,
    HIGH
}
