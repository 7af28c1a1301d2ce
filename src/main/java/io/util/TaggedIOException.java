/*
 * IOException wrapper carrying a Serializable tag, so a caught throwable can be matched against a
 * tag with hasTag.
 */
package io.util;

import java.io.IOException;
import java.io.Serializable;

public final class TaggedIOException extends WrappedIOException {
    private static final long serialVersionUID = -6994123481142850163L;
    private final Serializable tag;

    public TaggedIOException(IOException cause, Serializable tag) {
        super(cause.getMessage(), cause);
        this.tag = tag;
    }

    public static boolean hasTag(Object tag, Throwable throwable) {
        // False for a null tag or any other throwable type; tags are compared with equals.
        return tag != null && (throwable instanceof TaggedIOException) && tag.equals(((TaggedIOException) throwable).tag);
    }

    @Override
    public final synchronized IOException getCause() {
        // The cast holds because the constructor takes the cause as an IOException.
        return (IOException) super.getCause();
    }
}
