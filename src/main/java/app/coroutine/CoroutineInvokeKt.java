/*
 * Starts a suspending two-argument function with a receiver value and a caller continuation. If
 * startup throws, it resumes the caller with a failure and lets the throwable escape unchecked.
 */
package app.coroutine;

import app.bridge2.Continuations;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.f_2;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.q0_2;

import pc.Result2;
import pc.ResultKt;

import sc.Continuation2;

public abstract class CoroutineInvokeKt {

    public static final void invokeSafely(Function2 function, Object obj, Continuation2 continuation) {
        try {
            try {
                // Passes the function, obj and continuation through f_2.a and then f_2.b, and
                // resumes the returned continuation with Unit.
                Continuation2 wrapped = f_2.b(f_2.a(function, obj, continuation));
                Result2.Companion companion = Result2.INSTANCE;
                Continuations.resume(Unit.INSTANCE, wrapped);
            } catch (Throwable th) {
                Throwable cause = th;
                // A q0_2 is unwrapped, so its cause is the one reported and thrown.
                if (th instanceof q0_2) {
                    cause = ((q0_2) th).getCause();
                }
                Result2.Companion companion2 = Result2.INSTANCE;
                // The failure reaches the caller's continuation before the throw below, so the
                // caller learns of it even though the exception still propagates.
                continuation.resumeWith(ResultKt.createFailure(cause));
                throw cause;
            }
        } catch (Throwable th2) {
            // Anything thrown, including the rethrown cause, passes through rethrow, so checked
            // exceptions escape without a throws clause.
            throw rethrow(th2);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the original throwable is thrown unchanged.
        // The return type only lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
