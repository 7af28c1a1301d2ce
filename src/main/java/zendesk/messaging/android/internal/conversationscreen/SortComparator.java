/*
 * Comparator with a mode fixed at construction. Mode 0 orders conversations newest-first by last
 * update time. Any other mode orders message data ascending by sort time.
 */
package zendesk.messaging.android.internal.conversationscreen;

import java.util.Comparator;

import app.serialization.Conversation;
import app.serialization.EssentialMessageData;

public final class SortComparator implements Comparator {
    public final int variant;

    public SortComparator(int type) {
        this.variant = type;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (variant) {
            case 0:
                    // The arguments are swapped, b before a, so later lastUpdatedAt values sort
                    // first. compareValues puts null first, so after the swap a conversation with
                    // a null time sorts last.
                    return kotlin.comparisons.ComparisonsKt.compareValues(
                            ((Conversation) b).getLastUpdatedAt(),
                            ((Conversation) a).getLastUpdatedAt()
                    );
            default:
                    // Ascending order, so a null sort time, if the getter can return one, sorts
                    // first.
                    return kotlin.comparisons.ComparisonsKt.compareValues(
                        ((EssentialMessageData) a).getSortTime(),
                        ((EssentialMessageData) b).getSortTime()
                    );
        }
    }
}
