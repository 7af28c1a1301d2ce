/*
 * Suspension state for MediaCompressor.processFromUri. It stores the model, the input and output
 * values, and an owner reference between suspensions.
 */
package app.media;

import io.trtc.tuikit.quanotra.api.AlbumMediaModel;

import tc.ContinuationImpl;

public final class MediaLoadContinuation extends ContinuationImpl {
    /**
     * The compressor that processFromUri is re-entered on. It is separate from the mutable owner
     * field below.
     */
    public final MediaCompressor owner2;
    public AlbumMediaModel model;
    public Object input;
    public Object output;
    public MediaCompressor owner;
    public Object result;
    public int label;

    public MediaLoadContinuation(MediaCompressor thisRef, ContinuationImpl cont) {
        super(cont);
        this.owner2 = thisRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks a resume, so processFromUri continues from this object's
        // fields rather than from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return owner2.processFromUri(null, null, null, this);
    }
}
