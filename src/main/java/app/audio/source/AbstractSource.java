/*
 * Base source with a mutable BytesSource field; its constructor passes 0 to AbstractBase.
 */
package app.audio.source;

import common.AbstractBase;

public abstract class AbstractSource extends AbstractBase {
    public BytesSource origin;

    public AbstractSource() {
        super(0);
    }
}
