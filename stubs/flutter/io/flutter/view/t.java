// Stand-in for the Flutter embedding's locale string attribute (R8 name t; the engine is not
// served): a LOCALE span whose language tag is d.
package io.flutter.view;

public class t extends v {
    public String d;
}
