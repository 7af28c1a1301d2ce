/*
 * Two-argument coroutine body that, given a scope, bundles its captured compressor, channel,
 * quality, short side and listener into a new ProcessJobCoroutine and passes it with that scope to
 * kotlinx.coroutines.i0_2.w. It returns Unit once that call returns.
 */
package app.media;

import io.trtc.tuikit.quanotra.api.ElneTiaMediaProcessListener;
import io.trtc.tuikit.quanotra.api.CompressQuality;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompressLaunchLambda extends tc.i_2 implements Function2 {
    /**
     * Set only by create; an instance built straight from the constructor has a null scope, which
     * invokeSuspend would then cast and pass on.
     */
    public Object scope;
    public final MediaCompressor2 compressor;
    public final kotlinx.coroutines.channels.k_2 channel;
    public final CompressQuality quality;
    public final int shortSide;
    public final ElneTiaMediaProcessListener listener;

    public CompressLaunchLambda(MediaCompressor2 compressor, kotlinx.coroutines.channels.k_2 channel, CompressQuality quality, int shortSide, ElneTiaMediaProcessListener listener, sc.a_2 continuation) {
        super(2, continuation);
        this.compressor = compressor;
        this.channel = channel;
        this.quality = quality;
        this.shortSide = shortSide;
        this.listener = listener;
    }

    @Override
    public final sc.a_2 create(Object scope, sc.a_2 continuation) {
        CompressLaunchLambda lambda = new CompressLaunchLambda(compressor, channel, quality, shortSide, listener, continuation);
        lambda.scope = scope;
        return lambda;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation goes through create, so repeated calls run on separate instances; a
        // scope that is not a CoroutineScope fails the cast with ClassCastException.
        return ((CompressLaunchLambda) create((kotlinx.coroutines.CoroutineScope) scope, (sc.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        pc.u.b(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        MediaCompressor2 compressor = this.compressor;
        kotlinx.coroutines.channels.k_2 channel = this.channel;
        CompressQuality quality = this.quality;
        int shortSide = this.shortSide;
        ElneTiaMediaProcessListener listener = this.listener;
        gg.f_2 context = kotlinx.coroutines.u0_2.a;
        // launches the processing job on a background dispatcher
        kotlinx.coroutines.i0_2.w(coroutineScope, gg.e_2.a, null, new ProcessJobCoroutine(compressor, channel, quality, shortSide, listener, null), 2);
        return Unit.INSTANCE;
    }
}
