/*
 * Marker interface whose only contract is getType, inherited from Typed.
 */
package app.reflect;

public interface ImageItem extends Typed {}
