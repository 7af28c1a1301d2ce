package settings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The app's messaging settings; from AppSettingsDtoSerializer's element. */
@Serializable
@SerialName("zendesk.android.settings.internal.model.AppSettingsDto")
internal data class AppSettingsDto(val multiConvoEnabled: Boolean)
