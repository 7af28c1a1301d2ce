package app.serialization

import kotlinx.serialization.Serializable

/** The author of a message. */
@Serializable
data class Author(
    val id: String,
    val type: AuthorType,
    val subroles: List<String>,
    val displayName: String,
    val avatarUrl: String?,
)
