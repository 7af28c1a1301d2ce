/*
 * Drives the conversation fragment's setup while its view lifecycle is at least CREATED. It runs
 * the load coroutine and waits for it, then refreshes the view model's theme. While STARTED, it
 * builds the screen coordinator and launches the form-field and conversation-state coroutines. All
 * state lives on the fragment, which this class reads and writes directly.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.Manifest
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.extension.buildMessagingTheme
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

internal class ConversationCreatedCollector(
    private val fragment: ConversationFragment
) {

    internal suspend operator fun invoke() {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // The block reruns each time the view lifecycle reaches CREATED and is cancelled when the
        // lifecycle drops below CREATED.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // The job is kept on the fragment as loadJob, and join suspends until loading ends, so
            // isLoaded is only read after the load coroutine has finished.
            fragment.loadJob = launch { ConversationFragmentLoadCoroutine(fragment)() }

            fragment.loadJob?.join()

            // If loading did not set isLoaded, no later step runs in this pass.
            if (!fragment.isLoaded) return@repeatOnLifecycle

            val conversationScreenViewModel = fragment.conversationScreenViewModel
            if (conversationScreenViewModel != null) {
                val context = fragment.requireContext()
                val messagingSettings = fragment.messagingSettings
                val userLightColors = fragment.userLightColors
                val userDarkColors = fragment.userDarkColors
                val newTheme = buildMessagingTheme(
                    context,
                    messagingSettings,
                    userLightColors,
                    userDarkColors
                )
                // The theme is rebuilt from the fragment's settings and colors on each pass, but
                // screen state is only updated when the new theme differs from the current one.
                if (conversationScreenViewModel.screenState.value.messagingTheme != newTheme) {
                    conversationScreenViewModel
                        .screenState
                        .update { currentState ->
                            currentState.copy(messagingTheme = newTheme)
                        }
                }
            }

            if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return@repeatOnLifecycle

            // This nested block runs on every STARTED and is cancelled on stop, so the coordinator
            // is rebuilt and both coroutines are relaunched on each start.
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val viewModel = fragment.conversationScreenViewModel
                if (viewModel != null) {
                    val sdkSettings = fragment.sdkSettingsLazy.value

                    fragment.coordinator = ConversationScreenCoordinator(
                        fragment.conversationView,
                        fragment.actionHandler,
                        fragment.nativeLoader,
                        fragment.attachMenuHandler,
                        fragment.uriHandler,
                        fragment.webViewUriHandler,
                        sdkSettings,
                        fragment.lifecycleScope,
                        viewModel,
                        fragment.messagingSettings,
                        fragment.retryHandler,
                        fragment.permissionRequester,
                        fragment.attachmentIntentLauncher,
                    )

                    launch { FormFieldRefreshCoroutine(fragment)() }

                    launch { ConversationStateCollectorCoroutine(fragment)() }
                }

                // On API 33 and above this asks for notification permission on every start;
                // permissionRequester must be a MessagingActivity, or the cast throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    (fragment.permissionRequester as MessagingActivity)
                        .requestPermission(Manifest.permission.POST_NOTIFICATIONS, null)
                }
            }
        }
    }
}
