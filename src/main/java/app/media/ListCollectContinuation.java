/*
 * Stores the locals of a suspended MediaCompressor2.compressMedia call, including the listener and
 * an ArrayList held in collected; invokeSuspend records the result, sets the top bit of stateBits
 * and calls compressMedia again with null and zero arguments and itself.
 */
package app.media;

import io.trtc.tuikit.quanotra.api.ElneTiaMediaProcessListener;

import java.util.ArrayList;

public final class ListCollectContinuation extends tc.c_2 {
    public Object first;
    public Object second;
    public ElneTiaMediaProcessListener listener;
    public ArrayList collected;
    public int index;
    public Object result;
    public int stateBits;
    public final MediaCompressor2 owner;

    public ListCollectContinuation(MediaCompressor2 owner, sc.a_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateBits |= Integer.MIN_VALUE;
        return owner.compressMedia(null, null, 0, null, this);
    }
}
