package conversation.rest.model

import kotlinx.serialization.Serializable

/** How a carousel shows its images; written from DisplaySettingsDtoSerializer's element. */
@Serializable
internal data class DisplaySettings(val imageAspectRatio: String?)
