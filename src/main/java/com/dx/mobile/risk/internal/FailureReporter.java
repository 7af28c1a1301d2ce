package com.dx.mobile.risk.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Handles an exception thrown through a proxied call: returns the value to hand back, or throws.
 */
public interface FailureReporter {

    Object handleInvocationError(InvocationTargetException e, Object proxy, Object thiz, Method method,
                                 Object[] args) throws Throwable;
}
