package app.serialization

/** A message of a conversation: EssentialMessageData is its fullest form. */
typealias Message = EssentialMessageData
