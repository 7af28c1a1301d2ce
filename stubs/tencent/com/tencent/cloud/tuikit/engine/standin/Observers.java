// Stand-in helper: the observer list of one engine client (in-memory; see README).
package com.tencent.cloud.tuikit.engine.standin;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Observers of one client; a notification runs later on the main looper, for the observers still added then. */
public final class Observers<T> {
    private final CopyOnWriteArrayList<T> list = new CopyOnWriteArrayList<>();

    public void add(T observer) {
        if (observer != null && !list.contains(observer)) list.add(observer);
    }

    public void remove(T observer) {
        list.remove(observer);
    }

    public void notify(Consumer<T> event) {
        RoomServer.get().post(() -> {
            for (T observer : list) {
                if (list.contains(observer)) event.accept(observer);
            }
        });
    }
}
