/*
 * Updates a user's metadata through the data source, using the id and metadata carried by the
 * action.
 */
package zendesk.conversationkit.android.internal.user

import zendesk.conversationkit.android.internal.EmptyResult
import zendesk.conversationkit.android.internal.UserMetadataAction
import zendesk.conversationkit.android.internal.user.data.UserDataSource

internal class UpdateUserMetadataAction(
    private val repository: UserDataSource,
    private val action: UserMetadataAction
) {
    suspend operator fun invoke(): EmptyResult {
        // Whatever updateMetadata returns is dropped, so callers get only EmptyResult or a thrown
        // exception.
        return repository.updateMetadata(action.userId, action.metadata)
            .let { EmptyResult }
    }
}
