package clientinfo

import kotlinx.serialization.Serializable

/** What part of the SDK raised an analytics event; told apart by getTypeName. */
@Serializable
sealed class SerializableValue

@Serializable
data class ConversationExtension(val id: String, val name: String) : SerializableValue()

@Serializable
data class Article(val id: String) : SerializableValue()

@Serializable
data class CustomizationApi(val id: String) : SerializableValue()

@Serializable
data class ShowMessaging(val text: String) : SerializableValue()

@Serializable
data object Default : SerializableValue()
