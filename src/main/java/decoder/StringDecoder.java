package decoder;

/**
 * The decoder of the strings that the bundled risk SDK (com.dx.mobile.risk) keeps encoded. It is
 * missing from the source, and the strings stay encoded: this class has the signature its callers
 * use and decodes nothing.
 */
public final class StringDecoder {

    public static CharSequence decode(int offset, String table) {
        throw new UnsupportedOperationException("the risk SDK's strings stay encoded: there is no decoder for them");
    }
}
