/*
 * Describes the state of the extension sheet (items, query, title, selected theme and subtitle),
 * read through abstract getters and rebuilt through the abstract copyWith. copy$default builds a
 * new state from an existing one by calling copyWith, taking every value from the state except the
 * selection and subtitle, which the mask chooses.
 */
package zendesk.messaging.android.internal.conversationscreen.conversationextension;

import java.util.List;
import ak.MessagingTheme;

public abstract class ExtensionSheetState {
    /**
     * Set by the constructor; getItems is abstract, so a subclass may return a list other than
     * this field.
     */
    public final List items;

    public ExtensionSheetState(List items) {
        this.items = items;
    }

    public abstract String getTitle();

    // Copies the state, keeping the current selection and subtitle where the mask bits (8, 16) are set.
    public static ExtensionSheetState copy$default(ExtensionSheetState state, MessagingTheme selected, String subtitle, int mask) {
        // Items, query and title always come from the state. For example, mask 24 keeps both old
        // values, mask 8 keeps the selection but uses the given subtitle, and mask 0 uses both
        // arguments.
        return state.copyWith(state.getItems(), state.getQuery(), state.getTitle(),
                (mask & 8) != 0 ? state.getSelected() : selected,
                (mask & 16) != 0 ? state.getSubtitle() : subtitle);
    }

    /**
     * Subclasses return the state built from these five values; copy$default relies on this call
     * for every copy it makes.
     */
    public abstract ExtensionSheetState copyWith(List items, String query, String title, MessagingTheme selected, String subtitle);

    public abstract MessagingTheme getSelected();

    public abstract String getSubtitle();

    public abstract List getItems();

    public abstract String getQuery();
}
