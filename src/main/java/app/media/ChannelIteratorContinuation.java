/*
 * Keeps the channel, iterator and resumed value of a suspended MediaCompressor2.sendToChannel
 * call; on resumption it records the value, sets the top bit of stateBits and calls sendToChannel
 * again with null and itself.
 */
package app.media;

import java.util.Iterator;

public final class ChannelIteratorContinuation extends tc.c_2 {
    public kotlinx.coroutines.channels.k_2 channel;
    public Iterator iterator;
    public Object value;
    public int stateBits;
    public final MediaCompressor2 owner;

    public ChannelIteratorContinuation(MediaCompressor2 owner, tc.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        stateBits |= Integer.MIN_VALUE;
        return owner.sendToChannel(null, this);
    }
}
