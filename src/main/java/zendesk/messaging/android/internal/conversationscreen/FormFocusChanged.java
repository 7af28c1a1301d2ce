/*
 * Screen event that carries one focus flag. Two instances are equal exactly when their flags
 * match.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class FormFocusChanged extends ConversationScreenEvent {
    public final boolean isFocused;

    public FormFocusChanged(boolean isFocused) {
        this.isFocused = isFocused;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Null or any other type compares unequal, so a plain ConversationScreenEvent never equals
        // this event.
        if (!(o instanceof FormFocusChanged)) return false;

        FormFocusChanged that = (FormFocusChanged) o;

        return isFocused == that.isFocused;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: two events with the same flag always hash alike.
        return Boolean.hashCode(isFocused);
    }

    @Override
    public String toString() {
        return "FormFocusChanged(isFocused=" + isFocused + ")";
    }
}
