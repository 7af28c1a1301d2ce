package settings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether several attachments may be sent at once; from AttachmentsRulesDtoSerializer's element. */
@Serializable
@SerialName("zendesk.android.settings.internal.model.AttachmentsRulesDto")
internal data class AttachmentsRulesDto(@SerialName("multi_attachments") val multiAttachments: Boolean)
