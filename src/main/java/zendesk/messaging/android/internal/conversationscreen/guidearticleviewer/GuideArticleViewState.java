/*
 * Abstract state for the guide article viewer, made of items, a title and a selected
 * MessagingTheme. Subclasses supply the getters and copyWith, which returns a state built from
 * those three values.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer;

import java.util.List;
import ak.MessagingTheme;

public abstract class GuideArticleViewState {
    /**
     * Set once by the constructor; getItems is abstract and need not return this field.
     */
    public final List items;

    public GuideArticleViewState(List items) {
        this.items = items;
    }

    public abstract List getItems();

    public abstract String getTitle();

    public abstract GuideArticleViewState copyWith(List items, String title, MessagingTheme selected);

    public abstract MessagingTheme getSelected();
}
