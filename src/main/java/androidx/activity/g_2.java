/*
 * Runnable whose int selects the action: 0 calls ComponentActivity$onBackPressedDispatcher$2.b,
 * and any other value calls ComponentActivity.F, each with the stored activity.
 */
package androidx.activity;

public final class g_2 implements Runnable {
    public final int a;
    public final ComponentActivity b;

    public g_2(ComponentActivity componentActivity, int i) {
        this.a = i;
        this.b = componentActivity;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ComponentActivity$onBackPressedDispatcher$2.b(this.b);
                break;
            default:
                ComponentActivity.F(this.b);
                break;
        }
    }
}
