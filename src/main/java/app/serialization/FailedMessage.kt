/*
 * Represents message content whose status is FAILED, encoded under the discriminator "failed"
 * together with its failure reason.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("failed")
data class FailedMessage(
    val failure: FailureType,
) : FailableMessageContent(MessageStatusType.FAILED) {
    /**
     * Shows only the failure, under the label Failed.
     */
    override fun toString(): String = "Failed(failure=$failure)"
}
