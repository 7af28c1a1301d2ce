/*
 * Eagerly created singleton, alongside a separately assignable static helper field.
 */
package app.holder;

public final class SharedInstance {

    public static final SharedInstance instance;

    public static ActiveSnackbar helper;

    static {
        instance = new SharedInstance();
    }

}
