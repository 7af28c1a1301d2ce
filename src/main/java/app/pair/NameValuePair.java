/*
 * Immutable name and value strings; the constructor accepts null for either.
 */
package app.pair;

public final class NameValuePair {

    public final String name;
    public final String value;

    public NameValuePair(final String name, final String value) {
        this.name = name;
        this.value = value;
    }

}
