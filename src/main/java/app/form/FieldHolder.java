/*
 * Base for form field models that give a descriptor and a position and hold one object from
 * construction.
 */
package app.form;

import descriptor.FieldDescriptor;

public abstract class FieldHolder {

    public final Object FHolder;

    public abstract FieldDescriptor getDescriptor();

    public abstract int getPosition();

    public FieldHolder(Object obj) {
        this.FHolder = obj;
    }
}
