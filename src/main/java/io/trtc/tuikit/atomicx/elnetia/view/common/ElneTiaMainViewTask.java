/*
 * Runnable that does deferred work on an ElneTiaMainViewCommon: action 0 runs the deferred
 * update, any other value the deferred refresh.
 */
package io.trtc.tuikit.atomicx.elnetia.view.common;

public final class ElneTiaMainViewTask implements Runnable {
  public final int action;

    public final ElneTiaMainViewCommon mainView;

    /**
     * The action comes first in this constructor, unlike the other task classes in this package
     * set.
     */
    public ElneTiaMainViewTask(int action, ElneTiaMainViewCommon mainView) {
        this.action = action;
        this.mainView = mainView;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                ElneTiaMainViewCommon.runDeferredUpdate(mainView);
                return;
            }
            default: {
                ElneTiaMainViewCommon.runDeferredRefresh(mainView);
                return;
            }
        }
    }
}
