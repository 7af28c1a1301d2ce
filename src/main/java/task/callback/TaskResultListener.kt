/*
 * Resumes a suspended coroutine when a Play services Task completes. The result is cast to String
 * when resultType is 0 and to Long otherwise, or null is passed if the task was not successful.
 */
package task.callback

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TaskResultListener(val continuation: Continuation<Any?>, val resultType: Int) :
    OnCompleteListener<Any?> {
    override fun onComplete(taskResult: Task<Any?>) {
        when (resultType) {
            // 0: the task yields a String, any other type a Long
            0 -> continuation.resume(if (taskResult.isSuccessful) taskResult.result as String? else null)
            else -> continuation.resume(if (taskResult.isSuccessful) taskResult.result as Long? else null)
        }
    }
}
