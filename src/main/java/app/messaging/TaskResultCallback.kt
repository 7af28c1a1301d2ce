/*
 * Turns asynchronous completions into replies on a Flutter MethodChannel result, and kind selects
 * which error code and log text apply. On the failure path, kind 4 logs and reports a
 * logout_error, and every other kind a login_error, each passing the throwable's message. On the
 * task path, a successful task sends its result for all kinds. A failed task sends an error with
 * code firebase_analytics for kind 1 and firebase_crashlytics for every other kind.
 */
package app.messaging

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.flutter.plugin.common.MethodChannel.Result as p
import zendesk.android.FailureCallback

class TaskResultCallback(
    private val result: p,
    private val kind: Int
) : OnCompleteListener<Any>, FailureCallback<Throwable> {
    override fun onFailure(error: Throwable) {
        when (kind) {
            4 -> {
                println("[ZendeskMessaging] - Logout failure : ${error.message}")
                result.error("logout_error", error.message, null)
            }
            else -> {
                println("[ZendeskMessaging] - Login failure : ${error.message}")
                result.error("login_error", error.message, null)
            }
        }
    }

    override fun onComplete(task: Task<Any>) {
        when (kind) {
            1 -> {
                if (task.isSuccessful) {
                    result.success(task.result)
                } else {
                    val exception = task.exception
                    // A null exception yields the fixed fallback text, while a non-null exception
                    // whose message is null passes null through as the error message.
                    result.error("firebase_analytics", if (exception != null) exception.message else "An unknown error occurred", null)
                }
            }
            2 -> {
                if (task.isSuccessful) {
                    result.success(task.result)
                } else {
                    val exception = task.exception
                    result.error("firebase_crashlytics", if (exception != null) exception.message else "An unknown error occurred", null)
                }
            }
            else -> {
                if (task.isSuccessful) {
                    result.success(task.result)
                } else {
                    val exception = task.exception
                    result.error("firebase_crashlytics", if (exception != null) exception.message else "An unknown error occurred", null)
                }
            }
        }
    }
}
