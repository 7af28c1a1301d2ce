/*
 * Runnable that carries a handler and a parameter map and, when run, forwards both to one of four
 * listener notifications picked by an action code: items selected, progress, completed or failed.
 */
package io.trtc.tuikit.atomicx.elnetia;

import java.util.LinkedHashMap;

public final class ElneTiaListenerTask implements Runnable {
  /**
   * The constructor stores this reference as given and run passes that same object on; nothing
   * here reads or copies it.
   */
  public final LinkedHashMap params;

    public final int action;

    public final ElneTiaHandler handler;

    public ElneTiaListenerTask(ElneTiaHandler handler, LinkedHashMap params,
                                                  int action) {
        this.action = action;
        this.handler = handler;
        this.params = params;
    }

    @Override
    public final void run() {
        // Codes 0 to 2 map to fixed notifications; any other value reports failure.
        switch (action) {
            case 0: {
                ElneTiaHandler$createElneTiaListener$1.notifyItemsSelected(handler, params);
                return;
            }
            case 1: {
                ElneTiaHandler$createElneTiaListener$1.notifyProgress(handler, params);
                return;
            }
            case 2: {
                ElneTiaHandler$createElneTiaListener$1.notifyCompleted(handler, params);
                return;
            }
            default: {
                ElneTiaHandler$createElneTiaListener$1.notifyFailed(handler, params);
                return;
            }
        }
    }
}
