/*
 * Streamable, Named contract that also exposes its backing Store.
 */
package contracts;

import naming.Named;
import streams.Store;
import streams.Streamable;

public interface Source extends Streamable, Named {
  Store getStore();
}
