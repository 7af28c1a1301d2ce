/*
 * Suspension state for MediaCompressor.processEditedBitmap. Its fields keep the listener, the
 * inputs and outputs, the start time, the quality and the media list across suspensions.
 */
package app.media;

import io.trtc.tuikit.quanotra.api.ElneTiaMediaProcessListener;
import io.trtc.tuikit.quanotra.api.CompressQuality;

import tc.ContinuationImpl;

public final class CompressContinuation extends ContinuationImpl {
    public ElneTiaMediaProcessListener listener;
    public final MediaCompressor owner;
    public Object output;
    public Object input;
    public long startTime;
    public Object result;
    /**
     * Holds the resume point. When resumed, the sign bit is added, so label 1 becomes -2147483647.
     */
    public int label;
    public CompressQuality quality;
    public Object mediaList;

    public CompressContinuation(MediaCompressor thisRef, ContinuationImpl cont) {
        super(cont);
        this.owner = thisRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit marks this as a resume, so processEditedBitmap can tell it apart from a
        // first call made with a fresh continuation.
        this.label |= Integer.MIN_VALUE;
        // The continuation object itself is passed, so the state comes from these fields and not
        // from the null arguments.
        return owner.processEditedBitmap(null, null, null, null, this);
    }
}
