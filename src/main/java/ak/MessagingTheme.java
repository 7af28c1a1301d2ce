/*
 * Immutable value holder for twenty-six int color slots, with equals, hashCode and toString based
 * on every slot. Instances are built positionally through a single constructor, and DEFAULT is a
 * shared instance with every color set to 0. Equality and hashing read exactly the same fields,
 * and no field can change after construction, so a theme can serve as a map key or be compared to
 * detect a change.
 */
package ak;


public final class MessagingTheme {
    /**
     * Assigned once in the static block below and never changed afterwards, because every field is
     * a final int.
     */
    public static final MessagingTheme DEFAULT;
    /**
     * Fields are declared in alphabetical order, but the constructor, equals, hashCode and
     * toString all follow constructor order. A new color has to be added to all four, or equality,
     * hashing and printed output will silently ignore it.
     */
    public final int actionColor;
    public final int backgroundColor;
    public final int cardColor;
    public final int disabledColor;
    public final int elevatedColor;
    public final int errorColor;
    public final int iconColor;
    public final int inboundMessageColor;
    public final int inputColor;
    public final int messageColor;
    public final int notifyColor;
    public final int onActionColor;
    public final int onBackgroundColor;
    public final int onBusinessMessageColor;
    public final int onCardColor;
    public final int onElevatedColor;
    public final int onErrorColor;
    public final int onInputColor;
    public final int onMessageColor;
    public final int onNotifyColor;
    public final int onPrimaryColor;
    public final int onSecondaryAction;
    public final int onSuccessColor;
    public final int primaryColor;
    public final int secondaryActionColor;
    public final int successColor;

    static {
        // One zero fills all twenty-six arguments. DEFAULT therefore equals any theme whose colors
        // are all 0, and its hashCode is 0.
        int i = 0;
        DEFAULT = new MessagingTheme(i, i, i, i, i, i, i, i, i, i, i, i, i, i, i, i, i, i, i, i, i, i, i, i, i, i);
    }

    /**
     * All twenty-six arguments are ints in a fixed positional order, so swapping two of them still
     * compiles and only shows up as wrong colors. Note that onInputColor comes before inputColor,
     * and that inboundMessageColor is followed by onBusinessMessageColor.
     */
    public MessagingTheme(int primaryColor, int onPrimaryColor, int messageColor, int onMessageColor, int actionColor, int onActionColor, int inboundMessageColor, int onBusinessMessageColor, int cardColor, int onCardColor, int backgroundColor, int onBackgroundColor, int elevatedColor, int onElevatedColor, int notifyColor, int onNotifyColor, int successColor, int onSuccessColor, int errorColor, int onErrorColor, int disabledColor, int iconColor, int secondaryActionColor, int onSecondaryAction, int onInputColor, int inputColor) {
        // Each argument is copied into the field of the same name with no range check, so any int,
        // negative ones included, is stored as given.
        this.primaryColor = primaryColor;
        this.onPrimaryColor = onPrimaryColor;
        this.messageColor = messageColor;
        this.onMessageColor = onMessageColor;
        this.actionColor = actionColor;
        this.onActionColor = onActionColor;
        this.inboundMessageColor = inboundMessageColor;
        this.onBusinessMessageColor = onBusinessMessageColor;
        this.cardColor = cardColor;
        this.onCardColor = onCardColor;
        this.backgroundColor = backgroundColor;
        this.onBackgroundColor = onBackgroundColor;
        this.elevatedColor = elevatedColor;
        this.onElevatedColor = onElevatedColor;
        this.notifyColor = notifyColor;
        this.onNotifyColor = onNotifyColor;
        this.successColor = successColor;
        this.onSuccessColor = onSuccessColor;
        this.errorColor = errorColor;
        this.onErrorColor = onErrorColor;
        this.disabledColor = disabledColor;
        this.iconColor = iconColor;
        this.secondaryActionColor = secondaryActionColor;
        this.onSecondaryAction = onSecondaryAction;
        this.onInputColor = onInputColor;
        this.inputColor = inputColor;
    }

    /**
     * A same-reference call returns true at once. Null and objects of any other type fail the
     * instanceof test and give false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessagingTheme)) {
            return false;
        }
        MessagingTheme messagingTheme = (MessagingTheme) obj;
        // A single differing color makes the themes unequal. Each field is read once with a plain
        // int comparison, in constructor order.
        if (this.primaryColor != messagingTheme.primaryColor || this.onPrimaryColor != messagingTheme.onPrimaryColor || this.messageColor != messagingTheme.messageColor || this.onMessageColor != messagingTheme.onMessageColor || this.actionColor != messagingTheme.actionColor || this.onActionColor != messagingTheme.onActionColor || this.inboundMessageColor != messagingTheme.inboundMessageColor || this.onBusinessMessageColor != messagingTheme.onBusinessMessageColor || this.cardColor != messagingTheme.cardColor || this.onCardColor != messagingTheme.onCardColor || this.backgroundColor != messagingTheme.backgroundColor || this.onBackgroundColor != messagingTheme.onBackgroundColor || this.elevatedColor != messagingTheme.elevatedColor || this.onElevatedColor != messagingTheme.onElevatedColor || this.notifyColor != messagingTheme.notifyColor || this.onNotifyColor != messagingTheme.onNotifyColor || this.successColor != messagingTheme.successColor || this.onSuccessColor != messagingTheme.onSuccessColor || this.errorColor != messagingTheme.errorColor || this.onErrorColor != messagingTheme.onErrorColor || this.disabledColor != messagingTheme.disabledColor || this.iconColor != messagingTheme.iconColor || this.secondaryActionColor != messagingTheme.secondaryActionColor || this.onSecondaryAction != messagingTheme.onSecondaryAction || this.onInputColor != messagingTheme.onInputColor || this.inputColor != messagingTheme.inputColor) {
            return false;
        }
        return true;
    }

    /**
     * Example: DEFAULT hashes to 0, because every step computes (0 + 0) * 31. With real colors the
     * intermediate products overflow and wrap around in int arithmetic without raising an error.
     */
    public int hashCode() {
        // Fields are folded in constructor order, with primaryColor innermost, (field + inner) * 31
        // at each step, and inputColor's hash added last. The hash uses only fields that equals
        // compares, so equal themes always hash alike.
        return Integer.hashCode(this.inputColor) + (this.onInputColor + (this.onSecondaryAction + (this.secondaryActionColor + (this.iconColor + (this.disabledColor + (this.onErrorColor + (this.errorColor + (this.onSuccessColor + (this.successColor + (this.onNotifyColor + (this.notifyColor + (this.onElevatedColor + (this.elevatedColor + (this.onBackgroundColor + (this.backgroundColor + (this.onCardColor + (this.cardColor + (this.onBusinessMessageColor + (this.inboundMessageColor + (this.onActionColor + (this.actionColor + (this.onMessageColor + (this.messageColor + Integer.hashCode(this.primaryColor) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    /**
     * Produces MessagingTheme(name=value, ...) in constructor order, with each color printed as a
     * signed decimal int, so values with the top bit set appear as negative numbers. For example,
     * DEFAULT prints every slot as =0.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("MessagingTheme(primaryColor=");
        builder.append(this.primaryColor);
        builder.append(", onPrimaryColor=");
        builder.append(this.onPrimaryColor);
        builder.append(", messageColor=");
        builder.append(this.messageColor);
        builder.append(", onMessageColor=");
        builder.append(this.onMessageColor);
        builder.append(", actionColor=");
        builder.append(this.actionColor);
        builder.append(", onActionColor=");
        builder.append(this.onActionColor);
        builder.append(", inboundMessageColor=");
        builder.append(this.inboundMessageColor);
        builder.append(", onBusinessMessageColor=");
        builder.append(this.onBusinessMessageColor);
        builder.append(", cardColor=");
        builder.append(this.cardColor);
        builder.append(", onCardColor=");
        builder.append(this.onCardColor);
        builder.append(", backgroundColor=");
        builder.append(this.backgroundColor);
        builder.append(", onBackgroundColor=");
        builder.append(this.onBackgroundColor);
        builder.append(", elevatedColor=");
        builder.append(this.elevatedColor);
        builder.append(", onElevatedColor=");
        builder.append(this.onElevatedColor);
        builder.append(", notifyColor=");
        builder.append(this.notifyColor);
        builder.append(", onNotifyColor=");
        builder.append(this.onNotifyColor);
        builder.append(", successColor=");
        builder.append(this.successColor);
        builder.append(", onSuccessColor=");
        builder.append(this.onSuccessColor);
        builder.append(", errorColor=");
        builder.append(this.errorColor);
        builder.append(", onErrorColor=");
        builder.append(this.onErrorColor);
        builder.append(", disabledColor=");
        builder.append(this.disabledColor);
        builder.append(", iconColor=");
        builder.append(this.iconColor);
        builder.append(", secondaryActionColor=");
        builder.append(this.secondaryActionColor);
        builder.append(", onSecondaryAction=");
        builder.append(this.onSecondaryAction);
        builder.append(", onInputColor=");
        builder.append(this.onInputColor);
        builder.append(", inputColor=");
        // The last value is followed by the closing parenthesis that ends the list.
        return builder.append(this.inputColor).append(')').toString();
    }
}
