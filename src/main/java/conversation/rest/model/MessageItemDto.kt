package conversation.rest.model

/** A message the server echoes back after a send: the same shape as any received message. */
internal typealias MessageItemDto = MessageDto
