package tp.player;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/** Guards a loading request's read offset: written under its write lock, read under its read lock. */
public final class RequestTracker extends ReentrantReadWriteLock {
}
