/*
 * Holds one BannerState, created with the instance and never reassigned.
 */
package app.banner

class BannerViewState {
    val state = BannerState()
}
