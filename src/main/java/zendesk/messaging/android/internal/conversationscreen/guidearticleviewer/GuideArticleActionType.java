package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer;

// Tag interface.
public interface GuideArticleActionType {
}
