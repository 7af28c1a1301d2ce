package com.selsaren.lib.flutter;

import kotlinx.coroutines.u0_2;

@SuppressWarnings("all")
public abstract class AppScope {

    /**
     * Created once when the class loads. The field is not final, so it can be reassigned.
     */
    public static eg.d_2 scope;

    static {
        gg.f_2 defaultDispatcher = u0_2.a;
        scope = kotlinx.coroutines.i0_2.c(eg.o.a);
    }
}
