/*
 * Keeps the model of a suspended MediaCompressor.processOriginal call; invokeSuspend records the
 * resumed result, sets the top bit of stateBits and calls processOriginal again with two nulls and
 * itself.
 */
package app.media;

import io.trtc.tuikit.quanotra.api.AlbumMediaModel;

public final class MediaRunnerContinuation extends tc.c_2 {
    public AlbumMediaModel model;
    public int stateBits;
    public final MediaCompressor runner;

    public MediaRunnerContinuation(MediaCompressor runner, tc.c_2 continuation) {
        super(continuation);
        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateBits |= Integer.MIN_VALUE;
        return runner.processOriginal(null, null, this);
    }

    public Object result;
}
