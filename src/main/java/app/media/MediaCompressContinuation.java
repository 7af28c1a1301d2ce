/*
 * Saved locals of a suspended MediaCompressor2.processChannel call, namely compressor, channel,
 * model, listener, quality and index; invokeSuspend stores the resumed result and re-enters
 * processChannel.
 */
package app.media;

import io.trtc.tuikit.quanotra.api.AlbumMediaModel;
import io.trtc.tuikit.quanotra.api.ElneTiaMediaProcessListener;
import io.trtc.tuikit.quanotra.api.CompressQuality;

public final class MediaCompressContinuation extends tc.c_2 {
    public MediaCompressor2 compressor;
    public kotlinx.coroutines.channels.l_2 channel;
    public AlbumMediaModel model;
    public ElneTiaMediaProcessListener listener;
    public CompressQuality quality;
    public int index;
    public int stateBits;
    public final MediaCompressor2 owner;

    public MediaCompressContinuation(MediaCompressor2 owner, tc.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this call as a resumption of the suspended function
        stateBits |= Integer.MIN_VALUE;
        // processChannel is static, so the owning compressor is passed explicitly before the null
        // and zero arguments, with this object last.
        return MediaCompressor2.processChannel(owner, null, null, 0, null, this);
    }

    public Object result;
}
