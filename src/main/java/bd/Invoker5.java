/*
 * Callback contract that takes five untyped arguments and returns an untyped result.
 */
package bd;

import pc.InvokerBase;

public interface Invoker5 extends InvokerBase  {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
