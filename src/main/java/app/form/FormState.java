/*
 * Immutable value holding a form's colors as int values plus two flags, pending and hasFailed.
 * Equality, hashing and toString all cover the same eleven fields, so two states built from equal
 * arguments are equal, hash alike and print alike, which makes them usable as map keys or for
 * change checks.
 */
package app.form;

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
        // Any single differing field makes the states unequal.
        if (this.colorAccent != formState.colorAccent || this.onErrorColor != formState.onErrorColor || this.focusedFieldBorderColor != formState.focusedFieldBorderColor || this.fieldBorderColor != formState.fieldBorderColor || this.fieldBackgroundColor != formState.fieldBackgroundColor || this.onActionColor != formState.onActionColor || this.inputTextColor != formState.inputTextColor || this.labelTextColor != formState.labelTextColor || this.backgroundColor != formState.backgroundColor || this.pending != formState.pending || this.hasFailed != formState.hasFailed) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order: start with colorAccent, then for each next field
        // multiply the running value by 31 and add its hash, with int overflow wrapping silently.
        // Boolean.hashCode gives 1231 for true and 1237 for false. Example: all colors 0 and both
        // flags false give 0 after the ints, then 0*31+1237 = 1237 for pending, then 1237*31+1237
        // = 39584 for hasFailed.
        return Boolean.hashCode(this.hasFailed) + (Boolean.hashCode(this.pending) + (Integer.hashCode(this.backgroundColor) + (Integer.hashCode(this.labelTextColor) + (Integer.hashCode(this.inputTextColor) + (Integer.hashCode(this.onActionColor) + (Integer.hashCode(this.fieldBackgroundColor) + (Integer.hashCode(this.fieldBorderColor) + (Integer.hashCode(this.focusedFieldBorderColor) + (Integer.hashCode(this.onErrorColor) + Integer.hashCode(this.colorAccent) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = unnamed.ComposeHelpers.builderIntPair(this.colorAccent, "FormState(colorAccent=", this.onErrorColor, ", onErrorColor=", ", focusedFieldBorderColor=");
        // Fields follow in constructor-parameter order, each after its own label.
        sb.append(this.focusedFieldBorderColor).append(", fieldBorderColor=").append(this.fieldBorderColor).append(", fieldBackgroundColor=");
        sb.append(this.fieldBackgroundColor).append(", onActionColor=").append(this.onActionColor).append(", inputTextColor=");
        sb.append(this.inputTextColor).append(", labelTextColor=").append(this.labelTextColor).append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", pending=");
        sb.append(this.pending);
        sb.append(", hasFailed=");
        return unnamed.ComposeHelpers.appendBooleanString(sb, this.hasFailed, ")");
    }

    /**
     * Arguments are stored as given, with no range or color check.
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
