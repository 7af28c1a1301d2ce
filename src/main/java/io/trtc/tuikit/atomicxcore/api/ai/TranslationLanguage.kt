/*
 * Enumerates the fifteen translation target languages, each with a two-letter code in value;
 * TranscriberMessage keys its translations by these.
 */
package io.trtc.tuikit.atomicxcore.api.ai

enum class TranslationLanguage(val value: String) {
    CHINESE("zh"),
    ENGLISH("en"),
    VIETNAMESE("vi"),
    JAPANESE("ja"),
    KOREAN("ko"),
    INDONESIAN("id"),
    THAI("th"),
    PORTUGUESE("pt"),
    ARABIC("ar"),
    SPANISH("es"),
    FRENCH("fr"),
    MALAY("ms"),
    GERMAN("de"),
    ITALIAN("it"),
    RUSSIAN("ru");
}
