package zendesk.conversationkit.android.internal.user

import zendesk.conversationkit.android.DataResult
import zendesk.conversationkit.android.internal.UserLocaleAction
import zendesk.conversationkit.android.internal.UserSettingsResult

/**
 * Class implementing user settings action.
 *
 * @property processor The processor instance retrieving data from data-sources.
 * @property action The action containing data for this request.
 */
internal class UserSettingsActionLambda(
    private val processor: UserActionProcessor,
    private val action: UserLocaleAction
) {
    /**
     * Fetches locale settings for the action's user id and value, then fetches that user.
     *
     * @return The result of this operation stored in an object.
     */
    suspend fun settings(): UserSettingsResult {
        processor.repository.run {
            // Locale settings are fetched first, so a failure here skips the user fetch.
            val localeSettings = fetchLocaleSettings(action.userId, action.settingKey)
            // first() throws NoSuchElementException when items is empty; only the first item's
            // ageSeconds is used.
            return UserSettingsResult(
                action.userId,
                fetchUser(action.userId),
                localeSettings.items.first().ageSeconds,
                DataResult(localeSettings.items)
            )
        }
    }
}
