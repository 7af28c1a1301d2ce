/*
 * Exposes one shared, stateless GuideArticleCommandType instance, INSTANCE, created when the class
 * loads.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer;

public final class GuideArticleBackAction implements GuideArticleCommandType {
    public static final GuideArticleBackAction INSTANCE = new GuideArticleBackAction();
}
