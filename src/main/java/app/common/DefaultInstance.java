/*
 * Provides one shared InstanceSource object through the static INSTANCE field.
 */
package app.common;

public final class DefaultInstance implements InstanceSource {

    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
