/*
 * Banner variant plus its background, content and focused-border colors.
 */
package app.messaging2

data class WaitTimeBannerState(
    val type: BannerType,
    val backgroundColor: Int,
    val onBackgroundColor: Int,
    val focusedBorderColor: Int,
)
