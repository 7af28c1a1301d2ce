/*
 * SequenceHelperBase subclass whose two constructors both pass 0 upward.
 */
package sequences;

public class DefaultSequenceHelper extends SequenceHelperBase {
    public DefaultSequenceHelper() {
        super(0);
    }

    public DefaultSequenceHelper(int i) {
        super(0);
    }
}
