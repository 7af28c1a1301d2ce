package identity

/** Who watches a live room: a signed-in user or a guest; routeValue is its route argument "identity". */
enum class LiveIdentity(val routeValue: String) {
    USER("user"),
    GUEST("guest");

    fun isGuest(): Boolean = this == GUEST

    companion object {
        /** A missing or unknown route value is a signed-in user. */
        fun fromRouteValue(value: String?): LiveIdentity = entries.firstOrNull { it.routeValue == value } ?: USER
    }
}
