// Stand-in for the Flutter embedding's accessibility string attribute (R8 name v; the engine is not
// served): a span of a semantics label from a to b, of type c.
package io.flutter.view;

public class v {
    public int a;
    public int b;
    public Type c;

    /** SPELLOUT reads the span character by character; LOCALE reads it in another language. */
    public enum Type {
        SPELLOUT,
        LOCALE
    }
}
