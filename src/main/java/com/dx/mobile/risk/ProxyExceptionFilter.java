package com.dx.mobile.risk;

import java.lang.reflect.Method;

/**
 * Sees each exception thrown through a call the SDK proxies; returns the throwable to rethrow, or
 * null to swallow it.
 */
public interface ProxyExceptionFilter {

    Throwable filter(Throwable t, Object proxy, Object thiz, Method method, Object[] args) throws Throwable;
}
