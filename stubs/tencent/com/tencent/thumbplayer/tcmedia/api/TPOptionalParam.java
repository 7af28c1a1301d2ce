// Stand-in for the Tencent ThumbPlayer class TPOptionalParam (not served; native). See README.
package com.tencent.thumbplayer.tcmedia.api;

/**
 * An optional player setting: its type says which value it holds (2 a long, 4 a queue of ints).
 */
public class TPOptionalParam {

    /** A long value. */
    public static class OptionalParamLong {
        public long value;
    }

    /** A queue of int values. */
    public static class OptionalParamQueueInt {
        public int[] queueValue;
    }

    private int paramType;
    private final OptionalParamLong paramLong = new OptionalParamLong();
    private final OptionalParamQueueInt paramQueueInt = new OptionalParamQueueInt();

    public int getParamType() {
        return paramType;
    }

    public OptionalParamLong getParamLong() {
        return paramLong;
    }

    public OptionalParamQueueInt getParamQueueInt() {
        return paramQueueInt;
    }
}
