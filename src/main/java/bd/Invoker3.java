/*
 * Callback contract that takes three untyped arguments and returns an untyped result.
 */
package bd;

import pc.InvokerBase;

public interface Invoker3 extends InvokerBase  {
    Object invoke(Object p1, Object p2, Object p3);
}
