package app.background;

/** Key object whose instances are all equal to each other. */
public final class ClassKey {

    public final String className = ClassKey.class.getName();

    @Override
    public final boolean equals(Object o) {
        // Any two instances are equal, so only one can serve as a key. hashCode agrees by using
        // the class hash.
        if (o instanceof ClassKey) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        return ClassKey.class.hashCode();
    }
}
