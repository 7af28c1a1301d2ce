/*
 * Maps enum ordinals to case numbers. The first table covers ButtonPosition, with CLOSE as 1 and
 * BACK as 2; the second covers a_2, from IDLE as 1 to SUCCESS as 4 in declaration order. Any other
 * constant maps to 0.
 */
package zendesk.ui.android.conversation.conversationextension;

import header.ButtonPosition;

public abstract class f_2 {

    public static final int[] $EnumSwitchMapping$0;

    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] iArr = new int[ButtonPosition.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is caught so its slot
        // stays 0.
        try {
            iArr[ButtonPosition.CLOSE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ButtonPosition.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
        // Sized by a_2's constant count, so each of its four values has a slot.
        int[] iArr2 = new int[a_2.values().length];
        try {
            iArr2[a_2.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[a_2.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[a_2.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[a_2.SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
