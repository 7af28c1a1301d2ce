package app.form;

/**
 * Immutable set of colors and two flags for one form rendering. Two states are equal only when all
 * eleven fields match.
 */
public final class FormState {

    public final int backgroundColor;
    public final int colorAccent;
    public final int fieldBackgroundColor;
    public final int focusedFieldBorderColor;
    public final boolean hasFailed;
    public final int inputTextColor;
    public final int labelTextColor;
    public final int onActionColor;
    public final int onErrorColor;
    public final boolean pending;

    public final int fieldBorderColor;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormState)) {
            return false;
        }
        FormState formState = (FormState) obj;
        // Every field takes part; a new field must be added here and in hashCode.
        if (this.colorAccent != formState.colorAccent || this.onErrorColor != formState.onErrorColor || this.focusedFieldBorderColor != formState.focusedFieldBorderColor || this.fieldBorderColor != formState.fieldBorderColor || this.fieldBackgroundColor != formState.fieldBackgroundColor || this.onActionColor != formState.onActionColor || this.inputTextColor != formState.inputTextColor || this.labelTextColor != formState.labelTextColor || this.backgroundColor != formState.backgroundColor || this.pending != formState.pending || this.hasFailed != formState.hasFailed) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals by folding the same eleven fields, starting from colorAccent
        // times 31, then taking each following field with multiplier 31 and adding hasFailed last.
        return Boolean.hashCode(this.hasFailed) + unnamed.ComposeHelpers.hashBoolean(this.pending, androidx.compose.foundation.b_2.c(this.backgroundColor, androidx.compose.foundation.b_2.c(this.labelTextColor, androidx.compose.foundation.b_2.c(this.inputTextColor, androidx.compose.foundation.b_2.c(this.onActionColor, androidx.compose.foundation.b_2.c(this.fieldBackgroundColor, androidx.compose.foundation.b_2.c(this.fieldBorderColor, androidx.compose.foundation.b_2.c(this.focusedFieldBorderColor, androidx.compose.foundation.b_2.c(this.onErrorColor, Integer.hashCode(this.colorAccent) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The fields are listed in constructor order, with the builder reused across the helper
        // calls.
        StringBuilder sb = unnamed.ComposeHelpers.startBuilder(this.colorAccent, "FormState(colorAccent=", this.onErrorColor, ", onErrorColor=", ", focusedFieldBorderColor=");
        androidx.fragment.app.j_2.x(sb, this.focusedFieldBorderColor, ", fieldBorderColor=", this.fieldBorderColor, ", fieldBackgroundColor=");
        androidx.fragment.app.j_2.x(sb, this.fieldBackgroundColor, ", onActionColor=", this.onActionColor, ", inputTextColor=");
        androidx.fragment.app.j_2.x(sb, this.inputTextColor, ", labelTextColor=", this.labelTextColor, ", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", pending=");
        sb.append(this.pending);
        sb.append(", hasFailed=");
        return unnamed.ComposeHelpers.appendBooleanString(sb, this.hasFailed, ")");
    }

    /**
     * Colors are plain ints. pending and hasFailed are independent flags, so both can be true at
     * once.
     */
    public FormState(int colorAccent, int onErrorColor, int focusedFieldBorderColor, int fieldBorderColor, int fieldBackgroundColor, int onActionColor, int inputTextColor, int labelTextColor, int backgroundColor, boolean pending, boolean hasFailed) {
        this.colorAccent = colorAccent;
        this.onErrorColor = onErrorColor;
        this.focusedFieldBorderColor = focusedFieldBorderColor;
        this.fieldBorderColor = fieldBorderColor;
        this.fieldBackgroundColor = fieldBackgroundColor;
        this.onActionColor = onActionColor;
        this.inputTextColor = inputTextColor;
        this.labelTextColor = labelTextColor;
        this.backgroundColor = backgroundColor;
        this.pending = pending;
        this.hasFailed = hasFailed;
    }
}
