/*
 * One transcribed segment, identified by segmentId; most fields are var and translationTexts is a
 * mutable map, so instances change in place.
 */
package io.trtc.tuikit.atomicxcore.api.ai

data class TranscriberMessage(
    val segmentId: String,
    var speakerUserId: String = "",
    var speakerUserName: String = "",
    var sourceText: String = "",
    val translationTexts: MutableMap<TranslationLanguage, String> = mutableMapOf(),
    var timestamp: Long = 0,
    var isCompleted: Boolean = false
)
