package com.dx.mobile.risk.internal;

import android.location.Location;
import android.location.LocationListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stands in front of an app's LocationListener: records each location it is given in LocationSink,
 * then calls the listener. A listener's failure goes to the hook's failure reporter.
 */
public final class ListenerProxy implements InvocationHandler {

    public final LocationListenerHook hook;
    public final LocationListener listener;

    public ListenerProxy(LocationListenerHook hook, LocationListener listener) {
        this.hook = hook;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (args != null && args.length == 1 && args[0] instanceof Location) {
            LocationSink.record((Location) args[0]);
        }
        try {
            return method.invoke(listener, args);
        } catch (InvocationTargetException e) {
            return hook.failureReporter.handleInvocationError(e, proxy, listener, method, args);
        }
    }
}
