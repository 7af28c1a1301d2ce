package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer;

/**
 * Declares no methods. Implementations are told apart only by their type.
 */
public interface GuideArticleCommandType { // NOPMD - Tag interface
}
