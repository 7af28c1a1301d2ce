/*
 * Suspension state for ThumbnailLoader.loadThumbnail2. It keeps the media object, a media buffer,
 * the media type and a Serializable value between suspensions.
 */
package app.media;

import io.trtc.tuikit.quanotra.api.ElneTiaMediaType;

import java.io.Serializable;

import tc.ContinuationImpl;

public final class MediaTypeContinuation extends ContinuationImpl {
    public final ThumbnailLoader owner;
    public ThumbnailLoader input;
    public Object result;
    public int label;
    public Serializable serializable;
    public Object media;
    public Object mediaBuffer;
    public ElneTiaMediaType mediaType;

    public MediaTypeContinuation(ThumbnailLoader thisRef, ContinuationImpl cont) {
        super(cont);
        this.owner = thisRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // loadThumbnail2 is static, so the loader is passed explicitly. The sign-bit label tells
        // it to resume from these fields.
        return ThumbnailLoader.loadThumbnail2(owner, null, null, null, null, this);
    }
}
