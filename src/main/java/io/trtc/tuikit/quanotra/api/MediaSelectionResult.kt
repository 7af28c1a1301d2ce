/*
 * Outcome of toggling a selection; only SUCCESS means the selection list changed.
 */
package io.trtc.tuikit.quanotra.api

enum class MediaSelectionResult {
    SUCCESS,
    VIDEO_DURATION_EXCEEDED,
    FILE_SIZE_EXCEEDED,
    MAX_SELECTION_COUNT_EXCEEDED
}
