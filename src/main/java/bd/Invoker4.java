/*
 * Callback contract that takes four untyped arguments and returns an untyped result.
 */
package bd;

import pc.InvokerBase;

public interface Invoker4 extends InvokerBase  {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
