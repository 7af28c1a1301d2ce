package links

/** Where a URL that the conversation screen opens comes from. */
enum class ShareUrlSource {
    BROWSER,
}
