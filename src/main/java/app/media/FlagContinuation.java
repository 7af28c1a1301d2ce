/*
 * Suspension state that resumes MediaStoreLoader.queryMedia after a suspension.
 */
package app.media;

import tc.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public final MediaStoreLoader owner;
    public Object result;
    public int label;

    public FlagContinuation(MediaStoreLoader thisRef, ContinuationImpl cont) {
        super(cont);
        this.owner = thisRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks a resume. queryMedia then continues through this
        // continuation instead of using the false flags.
        this.label |= Integer.MIN_VALUE;
        return owner.queryMedia(false, false, this);
    }
}
