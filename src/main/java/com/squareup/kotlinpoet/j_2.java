/*
 * Extends the standard SimpleTypeVisitor7 without overriding any visit method.
 */
package com.squareup.kotlinpoet;

import java.util.LinkedHashMap;

import javax.lang.model.util.SimpleTypeVisitor7;

public final class j_2 extends SimpleTypeVisitor7 {
    public j_2(LinkedHashMap map) {
    }
}
