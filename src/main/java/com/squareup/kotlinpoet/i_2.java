/*
 * Models a raw type with type arguments, optionally nested under an enclosing type. c writes the
 * enclosing or raw type and then the arguments, a rebuilds the same shape with new annotations and
 * nullability, and the main constructor rejects an empty argument list unless an enclosing type is
 * given.
 */
package com.squareup.kotlinpoet;

import java.util.Collection;
import java.util.List;

import kotlin.collections.b0_2;
import kotlin.collections.m0;

public final class i_2 extends m {
    public static final int i;

    public final m g;
    public final a_2 h;
    public final List f;

    static {
        i = 0;
    }

    public i_2(i_2 enclosingType, a_2 rawType, List typeArguments) {
        // Passes false for nullability and m0.a for annotations.
        this(enclosingType, rawType, typeArguments, false, m0.a);
    }

    @Override
    public final m a(List annotations, boolean nullable) {
        a_2 rawType = this.h;
        List typeArguments = this.f;
        return new i_2(g, rawType, typeArguments, nullable, annotations);
    }

    // Writes the (enclosing or raw) type, then the type arguments in angle brackets.
    @Override
    public final e_2 c(e_2 out) {
        a_2 rawType = this.h;
        m enclosingType = this.g;
        // With an enclosing type, the raw type contributes only its e() text after a dot: if the
        // enclosing type writes Outer and rawType.e() returns Inner, the output is Outer.Inner.
        if (enclosingType != null) {
            enclosingType.d();
            enclosingType.c(out);
            out.a("." + rawType.e(), false);
        } else {
            rawType.d();
            rawType.c(out);
        }
        List typeArguments;
        List list = typeArguments = this.f;
        if (!((Collection) typeArguments).isEmpty()) {
            out.a("<", false);
            int index = 0;
            for (Object item : list) {
                int nextIndex = index + 1;
                // index turns negative only after int overflow; then b0_2.p() runs, and if it
                // returns, throw null raises NullPointerException.
                if (index < 0) {
                    b0_2.p();
                    throw null;
                }
                m arg = (m) item;
                if (index > 0) {
                    out.a(", ", false);
                }
                arg.d();
                arg.c(out);
                // For arguments X and Y, where only Y has its c field true, the output is <X, Y?>.
                if (arg.c) {
                    out.a("?", false);
                }
                index = nextIndex;
            }
            out.a(">", false);
        }
        return out;
    }

    public i_2(m enclosingType, a_2 rawType, List typeArgs, boolean nullable, List annotations) {
        super(annotations, nullable);
        this.g = enclosingType;
        this.h = rawType;
        Collection collection = (Collection) typeArgs;
        f = q.c(collection);
        // So new i_2(null, raw, an empty list) throws, while an enclosing type with no arguments
        // is allowed and renders with no angle brackets.
        if (collection.isEmpty() && enclosingType == null) {
            String message = "no type arguments: " + rawType;
            throw new IllegalArgumentException(message.toString());
        }
    }
}
