package com.dx.mobile.risk.internal;

import java.lang.reflect.Field;

/**
 * Field lookup for the SDK's hooks.
 */
public final class ChoiceFieldRendering {

    /**
     * The field declared as name by clazz or the nearest superclass.
     */
    public static Field findField(Class<?> clazz, String name) throws NoSuchFieldException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
