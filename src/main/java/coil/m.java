/*
 * Coroutine exception handler registered under key b0_2.a that reports failures in the n loader's
 * coroutines.
 */
package coil;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.c0_2;

import tp.player.ThreadManager;

public final class m extends kotlin.coroutines.a_2 implements c0_2 {
    public final n a;

    public m(n loader) {
        super(b0_2.a);
        this.a = loader;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        // When the loader's e field is null, the exception is dropped without logging; otherwise
        // only the tag is logged, not the throwable.
        if (this.a.e != null) {
            ThreadManager.log("RealImageLoader");
        }
    }
}
