// Stands in for ThumbPlayer's codec reuse answer (Tencent's player SDK, not served).
package reuse

enum class ReuseResult {
    KEEP_CODEC_RESULT_NO,
    KEEP_CODEC_RESULT_YES,
}
