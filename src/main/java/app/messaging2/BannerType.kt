package app.messaging2

/** What the wait-time banner of the conversation screen shows; [HiddenBannerType] shows none. */
abstract class BannerType

object HiddenBannerType : BannerType()
