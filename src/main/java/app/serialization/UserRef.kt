package app.serialization

/** Anything that stands for a user by its id. */
interface UserRef {
    val id: String
}
