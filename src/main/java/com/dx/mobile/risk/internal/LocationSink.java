package com.dx.mobile.risk.internal;

import android.content.Context;
import android.location.Location;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

/**
 * Where the SDK's location hook delivers locations: register puts LocationListenerHook in front of
 * the app's LocationManager service, and every location that passes through it is recorded here.
 */
public final class LocationSink {

    /** The last location the app received, or null. */
    public static volatile Location last;

    public static void record(Location location) {
        last = location;
    }

    /**
     * Replaces the LocationManager's service with a proxy through LocationListenerHook; a service
     * already proxied is left as it is. Fails when the context is unset or the service can't be
     * reached.
     */
    public static synchronized void register(RiskSdkImpl sdk) throws ReflectiveOperationException {
        Object manager = sdk.context.getSystemService(Context.LOCATION_SERVICE);
        Field field = ChoiceFieldRendering.findField(manager.getClass(), "mService");
        field.setAccessible(true);
        Object service = field.get(manager);
        if (service == null || Proxy.isProxyClass(service.getClass())) {
            return;
        }
        field.set(manager, Proxy.newProxyInstance(LocationSink.class.getClassLoader(),
                service.getClass().getInterfaces(), new LocationListenerHook(sdk, service)));
    }
}
