/*
 * Defines four distinct, stateless GuideArticleActionType values, created in the static block in
 * order FIRST, SECOND, THIRD, FOURTH. With no fields or equals override, they differ only by
 * reference.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer;

public final class GuideArticleActionImpl implements GuideArticleActionType {
    public static final GuideArticleActionImpl FIRST;
    public static final GuideArticleActionImpl FOURTH;
    public static final GuideArticleActionImpl THIRD;
    public static final GuideArticleActionImpl SECOND;

    static {
        FIRST = new GuideArticleActionImpl();
        SECOND = new GuideArticleActionImpl();
        THIRD = new GuideArticleActionImpl();
        FOURTH = new GuideArticleActionImpl();
    }
}
