/*
 * SelectFieldStateCopier subclass whose two constructors both pass 0 upward.
 */
package sequences;

public class DefaultSequence extends SelectFieldStateCopier {
    public DefaultSequence() {
        super(0);
    }

    public DefaultSequence(int i) {
        super(0);
    }
}
