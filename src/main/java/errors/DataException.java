package errors;

/**
 * Checked exception carrying only a message; callers must catch or declare it.
 */
public final class DataException extends Exception {
    public DataException(String str) {
        super(str);
    }
}
