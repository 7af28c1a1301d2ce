package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

/** What the viewer tells its view model through its input: Initialize once the viewer's view is there. */
enum class GuideArticleViewModelEventType { Initialize }
