/*
 * Abstract Component base keeping the Delegate given at construction.
 */
package core.base;

import components.Component;
import delegates.Delegate;

public abstract class HolderBase implements Component {

  public final Delegate delegate;

  public HolderBase(Delegate delegate) {
    this.delegate = delegate;
  }
}
