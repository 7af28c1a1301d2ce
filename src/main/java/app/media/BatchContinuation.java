/*
 * Saved state for a suspended MediaProcessor.processVideo call: invokeSuspend stores the resumed
 * value, sets the top bit of stateBits and calls processVideo again with null and zero arguments,
 * passing this object last.
 */
package app.media;

import io.trtc.tuikit.quanotra.api.AlbumMediaModel;

public final class BatchContinuation extends tc.c_2 {
    public Object first;
    public AlbumMediaModel model;
    public Object second;
    public Object state;
    public int index;
    public Object value;
    public int stateBits;
    public final MediaProcessor owner;

    public BatchContinuation(MediaProcessor owner, tc.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        stateBits |= Integer.MIN_VALUE;
        return owner.processVideo(null, null, 0, null, this);
    }
}
