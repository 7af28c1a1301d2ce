/*
 * Creates one process-wide coroutine scope for background media work.
 */
package app.media;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public abstract class ScopeHolder {
    public static final CoroutineScope scope;

    static {
        // A supervisor job keeps one failing child from cancelling its siblings. The IO dispatcher
        // runs the work on threads meant for blocking calls.
        Job job = SupervisorKt.SupervisorJob(null);
        scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
    }
}
