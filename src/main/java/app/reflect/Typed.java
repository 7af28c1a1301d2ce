/*
 * Contract for objects that report a ClassKey through a single getType method.
 */
package app.reflect;

public interface Typed {
    public ClassKey getType();
}
