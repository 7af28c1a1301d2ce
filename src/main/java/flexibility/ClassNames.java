package flexibility;

import names.QualifiedName;

/**
 * Holds shared qualified names; javaLangClass names the java.lang.Class type.
 */
public abstract class ClassNames {
    public static final QualifiedName javaLangClass = new QualifiedName("java.lang.Class");
}
