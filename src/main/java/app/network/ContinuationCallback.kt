/*
 * Turns a Retrofit callback or a Play services completion into the result of a suspended
 * coroutine. Each callback resumes or cancels the continuation once, with a value, an exception or
 * cancellation.
 */
package app.network

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

/**
 * Resumes [continuation] from a Retrofit call or a Play services task.
 *
 * For Retrofit calls, [kind] 1 expects a non-null body, [kind] 2 accepts a null body and any other
 * kind resumes with the whole response.
 */
internal class ContinuationCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val kind: Int,
) : Callback<Any?>, OnCompleteListener<Any?> {
  /**
   * Transport errors, such as I/O failures, reach the coroutine unchanged.
   */
  override fun onFailure(call: Call<Any?>, throwable: Throwable) {
    continuation.resumeWithException(throwable)
  }

  override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
    if (kind != 1) {
      if (kind != 2) {
        continuation.resume(response)
        return
      }
      // Kind 2 lets a successful response carry a null body. A non-2xx status, for example 404,
      // becomes an HttpException.
      if (response.isSuccessful) {
        continuation.resume(response.body())
        return
      }
      val exception = HttpException(response)
      continuation.resumeWithException(exception)
      return
    }
    if (response.isSuccessful) {
      val body = response.body()
      if (body == null) {
        // The Invocation tag supplies the service and method names for the error message.
        val invocation = call.request().tag(Invocation::class.java)!!
        val service = invocation.service()
        val method = invocation.method()
        val e = KotlinNullPointerException(
            "Response from ${service.name}.${method.name} " +
                "was null but response body type was declared as non-null")
        continuation.resumeWithException(e)
      } else {
        continuation.resume(body)
      }
    } else {
      // A non-2xx status becomes an HttpException that still holds the response.
      continuation.resumeWithException(HttpException(response))
    }
  }

  override fun onComplete(task: Task<Any?>) {
    val result = task.exception
    if (result == null) {
      // A task with no exception may still be cancelled, and then the coroutine is cancelled
      // without resuming.
      if (task.isCanceled) {
        continuation.cancel(null)
      } else {
        continuation.resume(task.result)
      }
    } else {
      continuation.resumeWithException(result)
    }
  }
}
