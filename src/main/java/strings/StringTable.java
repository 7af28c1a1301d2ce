package strings;

/**
 * The string table lookup of the bundled risk SDK's native loader and location hook, whose
 * strings are kept encoded. It is missing from the source, and the strings stay encoded: this
 * class has the signature its callers use and decodes nothing.
 */
public final class StringTable {

    public static CharSequence lookup(int offset, String table) {
        throw new UnsupportedOperationException("the risk SDK's strings stay encoded: there is no decoder for them");
    }
}
