/*
 * Builds a lookup table, indexed by MessageContentType ordinal, that gives each of ten content
 * types a fixed branch number from 1 to 10 for a switch. The table is filled once, when the class
 * is initialized, and is not rewritten by this class afterwards.
 */
package zendesk.messaging.android.internal.conversationscreen;

import messagecontent.MessageContentType;

// Maps MessageContentType ordinals to switch branch numbers.
public abstract class MessageContentWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's length so every ordinal is a valid index; a constant not listed
        // below keeps the default 0.
        int[] mapping = new int[MessageContentType.values().length];
        // Each assignment has its own try, so a constant missing at run time throws
        // NoSuchFieldError, is skipped with its slot left at 0, and the remaining entries are
        // still filled.
        try {
            mapping[MessageContentType.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MessageContentType.LOCATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MessageContentType.CAROUSEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MessageContentType.UNSUPPORTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MessageContentType.TEXT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MessageContentType.FILE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MessageContentType.FILE_UPLOAD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MessageContentType.FORM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MessageContentType.FORM_RESPONSE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MessageContentType.IMAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
