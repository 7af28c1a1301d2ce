package runtime

/** The value that Outcome.valueOf gives for a failed Result. */
class Failure(@JvmField val exception: Throwable)
