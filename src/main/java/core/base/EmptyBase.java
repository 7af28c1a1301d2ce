/*
 * Abstract Subscriber base that declares no members of its own.
 */
package core.base;

import components.Subscriber;

public abstract class EmptyBase implements Subscriber {}
