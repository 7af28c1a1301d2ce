/*
 * Listener contract over coil.request.g_2 whose a, onCancel, onStart and onSuccess default to
 * no-ops, so implementers override only what they need.
 */
package coil;

public interface c_2 extends coil.request.g_2 {
    /**
     * T is a shared b_2 instance created when the interface initializes.
     */
    b_2 T = new b_2();

    @Override
    default void a() {}

    @Override
    default void onCancel() {}

    @Override
    default void onStart() {}

    @Override
    default void onSuccess() {}
}
