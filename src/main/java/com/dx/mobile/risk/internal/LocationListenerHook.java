package com.dx.mobile.risk.internal;

import android.location.Location;
import android.location.LocationListener;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import strings.StringTable;

/**
 * Proxy handler that forwards every call to target. For two method names it first swaps the
 * listener inside matching transport arguments for a ListenerProxy.
 */
public class LocationListenerHook implements InvocationHandler {

    public final FailureReporter failureReporter;
    public final Object target;
    private static final String encodedStrings = "cmVxdWVzdExvY2F0aW9uVXBkYXRlcw==~YW5kcm9pZC5sb2NhdGlvbi5Mb2NhdGlvbk1hbmFnZXIkTG9jYXRpb25MaXN0ZW5lclRyYW5zcG9ydA==~cmVnaXN0ZXJMb2NhdGlvbkxpc3RlbmVy~bUxpc3RlbmVy~YW5kcm9pZC5sb2NhdGlvbi5Mb2NhdGlvbk1hbmFnZXIkTGlzdGVuZXJUcmFuc3BvcnQ=~";

    public LocationListenerHook(FailureReporter failureReporter, Object obj) {
        this.failureReporter = failureReporter;
        this.target = obj;
    }

    @Override
    public Object invoke(Object sourceDevice, Method method, Object[] onMethodNameChanged) throws Throwable {
        if (method.getName().equals(StringTable.lookup(0, encodedStrings).toString()) || method.getName().equals(StringTable.lookup(114, encodedStrings).toString())) {
            // Wraps the listener held by each matching transport argument; the first failure stops the wrapping
            try {
                // For a call with no arguments the array is null. The exception that causes is
                // swallowed below, and the call is still forwarded.
                int length = onMethodNameChanged.length;
                for (int i = 0; i < length; i++) {
                    Object arg = onMethodNameChanged[i];
                    if (arg == null) {
                        continue;
                    }
                    String name = arg.getClass().getName();

                    if (!StringTable.lookup(160, encodedStrings).toString().equals(name) && !StringTable.lookup(33, encodedStrings).toString().equals(name)) {
                        continue;
                    }

                    Field field = ChoiceFieldRendering.findField(arg.getClass(), StringTable.lookup(147, encodedStrings).toString());
                    field.setAccessible(true);
                    LocationListener listener = (LocationListener) field.get(arg);
                    // Already-proxied listeners are skipped so repeated registrations do not stack
                    // wrappers. A null listener throws here and stops the wrapping.
                    if (Proxy.isProxyClass(listener.getClass())) {
                        continue;
                    }
                    Class clazz = LocationListenerHook.class;
                    Object proxyInstance = Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{LocationListener.class}, new ListenerProxy(this, listener));
                    field.set(arg, proxyInstance);
                }
            } catch (Exception e) {
            }
        }
        try {
            Object invoke = method.invoke(this.target, onMethodNameChanged);
            // Location results are recorded, then returned unchanged to the caller.
            if (invoke instanceof Location) {
                LocationSink.record((Location) invoke);
            }
            return invoke;
        } catch (InvocationTargetException e) {
            // When the target throws, the failure goes to failureReporter and the call returns
            // null unless the reporter throws.
            this.failureReporter.handleInvocationError(e, sourceDevice, this.target, method, onMethodNameChanged);

        }
        return null;
    }
}
