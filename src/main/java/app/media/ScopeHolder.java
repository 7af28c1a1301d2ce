package app.media;

import app.bridge2.FlutterBridgeHandler;

import kotlinx.coroutines.k2_2;

import gg.ContextElement;
import gg.CoroutineContextRef;

public abstract class ScopeHolder {
    public static final FlutterBridgeHandler scope;

    static {
        k2_2 job = kotlinx.coroutines.i0_2.f();
        CoroutineContextRef dispatcher = kotlinx.coroutines.u0_2.a;
        // Built once when the class loads; every user shares this scope and its job.
        scope = kotlinx.coroutines.i0_2.c(kotlin.coroutines.f_2.d(job, ContextElement.INSTANCE));
    }
}
