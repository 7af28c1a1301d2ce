package conversation.rest.model

import kotlinx.serialization.json.JsonElement

/** Free-form JSON metadata keyed by name. */
internal typealias JsonMap = Map<String, JsonElement>
