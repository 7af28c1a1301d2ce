/*
 * Filled once when the class loads. Each of the six ReceiptStatus constants gets a distinct case
 * number from 1 to 6, so no ordinal is left at the array's default 0.
 */
package app.launch;

/** Maps {@link ReceiptStatus} ordinals to switch case indices. */
public abstract class ReceiptStatusMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ReceiptStatus.values().length];
        // Example: NONE has ordinal 5 and maps to case 1, while INBOUND has ordinal 0 and maps to
        // case 2.
        mapping[ReceiptStatus.NONE.ordinal()] = 1;
        mapping[ReceiptStatus.INBOUND.ordinal()] = 2;
        mapping[ReceiptStatus.OUTBOUND_SENT.ordinal()] = 3;
        mapping[ReceiptStatus.OUTBOUND_SENDING.ordinal()] = 4;
        mapping[ReceiptStatus.OUTBOUND_FAILED.ordinal()] = 5;
        mapping[ReceiptStatus.INBOUND_FAILED.ordinal()] = 6;
        $EnumSwitchMapping$0 = mapping;
    }
}
