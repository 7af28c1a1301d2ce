/*
 * Immutable record tying a converter to the input and output Class it links; fields are final and
 * set only here.
 */
package app.registry;

import app.codec.ChoiceFieldStateCopier;

public final class TypeConverterEntry {
    public final ChoiceFieldStateCopier converter;
    public final Class inputType;
    public final Class outputType;

    /**
     * Argument order matters: the input type first, then the output type, then the converter.
     */
    public TypeConverterEntry(Class inputType, Class outputType, ChoiceFieldStateCopier fieldStateCopier) {
        this.inputType = inputType;
        this.outputType = outputType;
        this.converter = fieldStateCopier;
    }
}
