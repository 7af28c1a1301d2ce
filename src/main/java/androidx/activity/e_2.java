/*
 * Runnable whose int selects a static callback on the stored object: 0 for a
 * ReportFullyDrawnExecutorImpl, 1 for a ComponentDialog, any other value for a FullyDrawnReporter.
 * A mismatched object type throws ClassCastException.
 */
package androidx.activity;

public final class e_2 implements Runnable {
    public final int a;
    public final Object b;

    public e_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ComponentActivity.ReportFullyDrawnExecutorImpl.a((ComponentActivity.ReportFullyDrawnExecutorImpl) this.b);
                break;
            case 1:
                ComponentDialog.b((ComponentDialog) this.b);
                break;
            default:
                FullyDrawnReporter.a((FullyDrawnReporter) this.b);
                break;
        }
    }
}
