/*
 * Thread factory whose kind value picks the name and daemon setting of every thread it creates.
 */
package app.risk;

import java.util.concurrent.ThreadFactory;


public final class TokenThreadFactory implements ThreadFactory {
    public final int kind;

    public TokenThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // Kind 0 makes a daemon thread that will not keep the JVM alive; any other kind inherits
        // daemon status from the creating thread.
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable, "dx-finger-token");
                thread.setDaemon(true);
                return thread;
            default:
                // Tika's SimpleThreadPoolExecutor thread factory.
                return new Thread(runnable, "Tika Executor Thread");
        }
    }
}
