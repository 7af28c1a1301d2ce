/*
 * Holds transcriber settings; defaults to CHINESE_ENGLISH and an empty translation list.
 */
package io.trtc.tuikit.atomicxcore.api.ai

data class TranscriberConfig(
    var sourceLanguage: SourceLanguage = SourceLanguage.CHINESE_ENGLISH,
    val translationLanguages: List<TranslationLanguage> = mutableListOf()
)
