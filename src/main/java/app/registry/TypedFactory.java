/*
 * Pairs a Class with the Chain stored as its factory; both fields are final.
 */
package app.registry;

import app.codec.Chain;

public final class TypedFactory {
    public final Chain factory;
    public final Class type;

    public TypedFactory(Class type, Chain chain) {
        this.type = type;
        this.factory = chain;
    }
}
