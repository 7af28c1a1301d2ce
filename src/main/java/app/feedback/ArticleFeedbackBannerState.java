/*
 * Immutable holder for three int colours of a feedback banner, with value equality, hashing and a
 * readable string form built from those colours.
 */
package app.feedback;

import unnamed.ComposeHelpers;

public final class ArticleFeedbackBannerState {

    public final int textColor;
    public final int backgroundColor;
    public final int buttonColor;

    public ArticleFeedbackBannerState(int textColor, int backgroundColor, int buttonColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.buttonColor = buttonColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleFeedbackBannerState)) {
            return false;
        }
        ArticleFeedbackBannerState articleFeedbackBannerState = (ArticleFeedbackBannerState) obj;
        // All three colours must match, so equal objects also produce equal hash codes.
        if (this.textColor == articleFeedbackBannerState.textColor && this.backgroundColor == articleFeedbackBannerState.backgroundColor && this.buttonColor == articleFeedbackBannerState.buttonColor) {
            return true;
        }
        return false;
    }

    /**
     * Folds text, background and button colours with factor 31, then multiplies once more; for
     * colours 1, 2, 3 this gives ((1*31+2)*31+3)*31 = 31806.
     */
    public final int hashCode() {
        return (Integer.hashCode(this.buttonColor) + (Integer.hashCode(this.backgroundColor) + Integer.hashCode(this.textColor) * 31) * 31) * 31;
    }

    public final String toString() {
        // The helper gets the text and background colours with their labels; the button colour and
        // the closing text are appended afterwards.
        StringBuilder builder = ComposeHelpers.builderIntPair(this.textColor, "ArticleFeedbackBannerState(textColor=", this.backgroundColor, ", backgroundColor=", ", buttonColor=");
        return builder.append(this.buttonColor).append(", options=null)").toString();
    }
}
