/*
 * Callback contract that takes seven untyped arguments and returns an untyped result.
 */
package bd;

import pc.InvokerBase;

public interface Invoker7 extends InvokerBase {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7);
}
