package app.guestsession

/** What scheduleExpiryCheck does next: retry the renewal, or give up once the expiry has passed. */
enum class RenewAction { RETRY, WAIT_FOR_EXPIRY }
