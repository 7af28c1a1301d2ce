/*
 * Task2 implementation that carries a single immutable int value.
 */
package app.editor;

public final class ValueHolder implements Task2 {
    public final int value;

    public ValueHolder(int value) {
        this.value = value;
    }
}
