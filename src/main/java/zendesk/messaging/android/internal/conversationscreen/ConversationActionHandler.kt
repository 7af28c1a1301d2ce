/*
 * Turns one untyped callback argument into a coordinator or view-model action, with the
 * constructor's kind choosing how the argument is cast and used. Kinds 2 and 3 are permission
 * results: they report the outcome and, on grant, open the camera or the gallery. Kinds 4 and 5
 * upload files, and kind 6 routes a ConversationAction by its subtype. Every branch casts p0
 * without checking, so an argument of the wrong type throws ClassCastException.
 */
package zendesk.messaging.android.internal.conversationscreen

import actions.CarouselAction
import actions.ConversationAction
import actions.LinkAction
import actions.PassiveAction
import actions.WebViewAction
import java.util.Objects
import kotlinx.coroutines.launch
import files.LocalAttachment as CapturedPhoto
import app.serialization.EssentialMessageData
import app.serialization.FileContent
import messaging.screen.ContentType

// Handles the coordinator's callbacks; kind selects which one this instance serves.
internal class ConversationActionHandler(
    private val coordinator: ConversationScreenCoordinator,
    private val kind: Int
) : (Any?) -> Any {

    /**
     * Kind 0 returns the FormDisplayedFieldsCallback it builds, and every other kind returns Unit.
     */
    override fun invoke(p0: Any?): Any =
        when (kind) {
            0 -> FormDisplayedFieldsCallback(p0 as String, coordinator)

            2 -> {
                val granted = p0 as Boolean
                // On denial only RequestDenied is dispatched and nothing is launched.
                if (!granted) {
                    coordinator.conversationScreenViewModel.dispatchAction(RequestDenied)
                } else {
                    coordinator.conversationScreenViewModel.dispatchAction(RequestGranted)
                    // The grant is dispatched before the camera opens, so the view model sees it
                    // first.
                    coordinator.launchCamera()
                }
                Unit
            }

            3 -> {
                val granted = p0 as Boolean
                if (!granted) {
                    coordinator.conversationScreenViewModel.dispatchAction(RequestDenied)
                } else {
                    coordinator.conversationScreenViewModel.dispatchAction(RequestGranted)
                    // This uses the same order as kind 2 but opens the gallery instead.
                    coordinator.launchGallery()
                }
                Unit
            }

            4 -> {
                val capturedPhoto = p0 as CapturedPhoto
                // Wrapping the photo in a one-element list lets a single capture share the
                // uploadFiles path that kind 5 uses.
                val uploads = listOf(capturedPhoto)
                // launch returns at once, so invoke returns before the upload runs, and upload
                // failures surface in the coordinator's scope rather than here.
                coordinator.coroutineScope.launch {
                    coordinator.uploadFiles(uploads)
                }
                Unit
            }

            5 -> {
                // Element types are not checked here, and the list goes to uploadFiles as given.
                val selectedFiles = p0 as List<*>
                coordinator.coroutineScope.launch {
                    coordinator.uploadFiles(selectedFiles)
                }
                Unit
            }

            6 -> {
                val action = p0 as ConversationAction
                when (action) {
                    is CarouselAction -> {
                        with(this) {
                            Objects.toString(action)
                            // Carousel actions go to the URI handler with CAROUSEL content and a
                            // false flag.
                            coordinator.uriHandler.onConversationResult(
                                action.conversationId,
                                ContentType.CAROUSEL,
                                false,
                                action.role
                            )
                        }
                    }

                    is LinkAction -> {
                        with(this) {
                            val url = action.url
                            val text = action.text
                            // openLink runs in a new coroutine, so invoke does not wait for it;
                            // url and text are read before the launch.
                            coordinator.coroutineScope.launch {
                                coordinator.openLink(url, text)
                            }
                        }
                        Unit
                    }

                    is WebViewAction -> {
                        with(this) {
                            Objects.toString(action)
                            coordinator.webViewUriHandler.onEvent(
                                action.conversationId,
                                action.event,
                                ContentType.WEBVIEW_MESSAGE_ACTION,
                                action.role
                            )
                        }
                    }

                    is PassiveAction -> {
                        // Passive and unrecognised actions reach no coordinator call.
                        with(this) {
                            Objects.toString(action)
                        }
                    }

                    else -> {
                        with(this) {
                            Objects.toString(action)
                        }
                    }
                }
                Unit
            }

            else -> {
                // Any kind outside 0 and 2 to 6 expects a message carrying file content.
                val message = p0 as EssentialMessageData
                // The cast result is unused; the cast only throws when content is not FileContent,
                // so FileMessageSelected is dispatched for file messages alone.
                message.content as FileContent
                coordinator.conversationScreenViewModel.dispatchAction(FileMessageSelected(message))
                Unit
            }
        }

}
