/*
 * Keeps the state of a suspended ConfigInitializer.fetchAppConfig call. The label, result and
 * L$/I$ fields carry its progress and locals across suspension, and invokeSuspend re-enters
 * fetchAppConfig with this same object.
 */
package com.selsaren.lib.config;

import tc.c_2;

public final class InitConfigContinuation extends c_2 {
    int label;
    Object result;
    Object L$0;

    Object L$1;
    Object L$2;
    int I$0;
    int I$1;
    int I$2;
    int I$3;
    final ConfigInitializer this$0;

    public InitConfigContinuation(ConfigInitializer configInitializer, c_2 continuation) {
        super(continuation);
        this.this$0 = configInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, then sets the top bit of label while keeping its lower bits,
        // before passing itself back to fetchAppConfig.
        this.label |= Integer.MIN_VALUE;
        return ConfigInitializer.fetchAppConfig(this.this$0, (this));
    }
}
