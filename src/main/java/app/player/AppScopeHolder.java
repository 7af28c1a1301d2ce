/*
 * Gives implementers the shared AppScope instance under the constant name R.
 */
package app.player;

public interface AppScopeHolder {
    public static final AppScope R = AppScope.INSTANCE;
}
