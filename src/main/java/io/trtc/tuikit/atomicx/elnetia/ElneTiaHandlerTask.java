/*
 * Runnable that calls one of two static ElneTiaHandler callbacks on the stored handler, chosen
 * by an action code fixed when the task is built.
 */
package io.trtc.tuikit.atomicx.elnetia;

public final class ElneTiaHandlerTask implements Runnable {
  public final int action;

    public final ElneTiaHandler handler;

    public ElneTiaHandlerTask(ElneTiaHandler handler, int action) {
        this.action = action;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Action 0 runs the deferred task; every other value, not only 1, notifies cancellation.
        switch (action) {
            case 0: {
                ElneTiaHandler.runDeferredTask(handler);
                return;
            }
            default: {
                ElneTiaHandler$createElneTiaListener$1.notifyCancelled(handler);
                return;
            }
        }
    }
}
