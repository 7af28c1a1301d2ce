/*
 * Coroutine body that decodes a thumbnail for a uri and media type through the loader and records
 * the outcome under a key. It first returns the canceled marker when kotlinx.coroutines.i0_2.t
 * returns false for the scope; otherwise any Throwable from decodeThumbnail is wrapped and turned
 * into the canceled or failed marker. A BitmapItem goes into the loader's memory cache, a failure
 * adds the key to its active keys, and a cancellation stores nothing; the same result is returned
 * in every case.
 */
package app.media;

import android.net.Uri;
import android.os.CancellationSignal;

import io.trtc.tuikit.quanotra.api.ElneTiaMediaType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThumbnailLoadCoroutine extends tc.i_2 implements Function2 {
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope for the check before decoding.
     */
    public Object scope;
    public final ThumbnailLoader loader;
    public final String key;
    public final Uri uri;
    public final ElneTiaMediaType mediaType;
    public final CancellationSignal signal;

    public ThumbnailLoadCoroutine(ThumbnailLoader loader, String key, Uri uri, ElneTiaMediaType mediaType, CancellationSignal signal, sc.a_2 continuation) {
        super(2, continuation);
        this.loader = loader;
        this.key = key;
        this.uri = uri;
        this.mediaType = mediaType;
        this.signal = signal;
    }

    @Override
    public final sc.a_2 create(Object scope, sc.a_2 continuation) {
        ThumbnailLoadCoroutine coroutine = new ThumbnailLoadCoroutine(loader, key, uri, mediaType, signal, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ThumbnailLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (sc.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        LoadOutcome failed = LoadOutcome.failed;
        LoadOutcome canceled = LoadOutcome.canceled;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        pc.u.b(result);
        // Checked before decoding, so a load whose scope fails this test never touches the decoder
        // or the caches.
        if (!kotlinx.coroutines.i0_2.t((kotlinx.coroutines.CoroutineScope) scope)) {
            return canceled;
        }
        ThumbnailLoader loader = this.loader;
        Uri uri = this.uri;
        ElneTiaMediaType mediaType = this.mediaType;
        CancellationSignal signal = this.signal;
        Object decoded;
        try {
            pc.s.a_2 resultRef = pc.s.a;
            // Catching Throwable means even Errors from the decoder end up as a value wrapped by
            // pc.u.a rather than escaping the coroutine.
            decoded = loader.decodeThumbnail(uri, mediaType, signal);
        } catch (Throwable error) {
            pc.s.a_2 resultRef = pc.s.a;
            decoded = pc.u.a(error);
        }
        // a failed decode counts as canceled when the signal was canceled
        if (pc.s.a(decoded) != null) {
            if (signal.isCanceled()) {
                decoded = canceled;
            } else {
                decoded = failed;
            }
        }
        // The cast holds only if decodeThumbnail returns a LoadResult; the markers substituted
        // above already are one.
        LoadResult loadResult = (LoadResult) decoded;
        String key = this.key;
        loader.getClass();
        if (loadResult instanceof BitmapItem) {
            loader.getMemoryCache().put(key, ((BitmapItem) loadResult).getBitmap());
        } else if (loadResult.equals(failed)) {
            loader.getActiveKeys().add(key);
        } else {
            boolean ignored = loadResult.equals(canceled);
        }
        return loadResult;
    }
}
