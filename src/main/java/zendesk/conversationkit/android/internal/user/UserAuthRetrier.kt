/*
 * Runs a network call with token checks and retries for authentication failures.
 * executeWithAuthRetry first decodes the current token. If the token is expired, or if the call
 * fails with HTTP 401, it goes to retryOnFailure. That method alternates between retryAfterDelay,
 * which refreshes the token under a shared lock, and re-running the block, until it succeeds or
 * retryCount reaches the policy maximum. retryCount and retryAllowed are mutable state shared by
 * all these methods across calls. Every error path goes through toErrorResult, which also
 * disconnects the Faye client.
 */
package zendesk.conversationkit.android.internal.user

import errors.ExpiredTokenException
import expiration.isExpired
import app.jwt.JwtJsonConverter
import kotlinx.coroutines.withTimeout
import locking.LockFactory
import model.RestRetryPolicy
import results.getOrThrow
import retrofit2.HttpException
import java.util.concurrent.CancellationException
import zendesk.conversationkit.android.DataResult
import zendesk.conversationkit.android.Failure
import zendesk.conversationkit.android.internal.ErrorResult
import zendesk.conversationkit.android.internal.ResultPayload
import zendesk.conversationkit.android.internal.UserIdResult
import zendesk.conversationkit.android.internal.faye.SunCoFayeClient
import zendesk.conversationkit.android.internal.user.data.UserDataSource

internal class UserAuthRetrier(
    val userActionProcessorRepository: UserDataSource,
    val sunCoFayeClient: SunCoFayeClient,
    val restRetryPolicy: RestRetryPolicy,
  ) {

  /**
   * Number of retry attempts made so far, compared against restRetryPolicy.maxRetries.
   */
  var retryCount = 0

  /**
   * Whether a retried call has completed successfully.
   */
  var retryAllowed = false

  val jwtDecoder = JwtJsonConverter()

  /**
   * A single lock per instance, so concurrent retries wait for one token refresh instead of each
   * fetching their own.
   */
  val scope = LockFactory.create()

  /**
   * Returns the block's payload, a retry outcome, or a refreshed-token result. Any HTTP status
   * other than 401 or 403 is rethrown.
   */
  suspend fun executeWithAuthRetry(
    block: suspend () -> ResultPayload,
  ) =
    try {
      val tokenResponse = userActionProcessorRepository.remote.fetchToken()
      val token = tokenResponse.token

      val userData =
        if (token != null) {
          jwtDecoder.parseJwt(token).getOrThrow()
        } else {
          null
        }

      // A missing token is treated as not expired, so the block runs directly.
      if (userData != null && userData.isExpired()) {
        if (retryCount < restRetryPolicy.maxRetries) {
          // Cleared before retrying so the retry loop in retryOnFailure is allowed to start.
          retryAllowed = false
          retryOnFailure(ExpiredTokenException(), block)
        } else {
          block()
        }
      } else {
        block()
      }
    } catch (ex: HttpException) {
      when (ex.code()) {
        // 401 triggers token refresh and re-running of the block.
        401 -> {
          retryOnFailure(ex, block)
        }
        403 -> {
          // Obtain a new token and return it
          // without retrying
          refreshSession(ex)
        }
        else -> throw ex
      }
    }

  /**
   * When the remote reports being logged in, this only returns an error result. Otherwise it marks
   * the session expired, drops the Faye connection, and fetches a fresh token.
   */
  suspend fun refreshSession(ex: HttpException): ResultPayload {
    return if (userActionProcessorRepository.remote.isLoggedIn()) {
      toErrorResult(ex)
    } else {
      userActionProcessorRepository.remote.markExpired(true)
      sunCoFayeClient.disconnect()
      val tokenResponse = userActionProcessorRepository.remote.fetchToken()
      val token = tokenResponse.token

      if (token != null) {
        // Returns the new token without retrying the call.
        UserIdResult(token)
      } else {
        toErrorResult(ex)
      }
    }
  }

  /**
   * Recurses until the fetched token is absent or not expired, or until retryCount reaches
   * maxRetries. Each pass that refreshes the token under the lock raises retryCount by exactly
   * one.
   */
  tailrec suspend fun retryAfterDelay(
    ex: Exception,
  ) {
    val tokenResponse = userActionProcessorRepository.remote.fetchToken()
    val token = tokenResponse.token

    val userData =
      if (token != null) {
        jwtDecoder.parseJwt(token).getOrThrow()
      } else {
        null
      }

    if (userData != null && userData.isExpired()) {
      if (retryCount < restRetryPolicy.maxRetries) {
        // Taking the lock suspends until the other refresh releases it. The token is then
        // rechecked by the recursive call below.
        if (scope.isLocked) {
          // Wait for the refresh in progress to finish.
          scope.lock()
          try {
          } finally {
            scope.unlock(null)
          }
        } else {
          scope.lock()
          try {
            try {
              // The refresh must finish within the policy delay, converted to milliseconds. For
              // example, delay 2 with unit SECONDS allows 2000 ms.
              val result =
                withTimeout(
                  restRetryPolicy.unit.toMillis(
                    restRetryPolicy.delay
                  )
                ) {
                  userActionProcessorRepository.remote.markExpired(true)
                  val retryToken = userActionProcessorRepository.remote.fetchToken().token
                  if (retryToken != null) {
                    retryAllowed = true
                    retryToken
                  } else {
                    val failedResult = toErrorResult(ex).result
                    throw ReConnectionException(failedResult.toString())
                  }
                }
              userActionProcessorRepository.subscribeConversation(result)
              // Counts refreshes that produced a token and resubscribed the conversation; failed
              // attempts are counted in the catch below.
              retryCount++
            } catch (e: Exception) {
              // Check and rethrow CancellationException
              if (e is CancellationException) throw e
              retryCount++
            }
          } finally {
            scope.unlock(null)
          }
        }

        // enable recursive retry
        retryAfterDelay(ex)
      }
    }
  }

  /**
   * A null block yields an error result immediately. The loop stops after a successful run, which
   * resets the counter, or when retries are exhausted, in which case the last exception is
   * rethrown.
   */
  suspend fun retryOnFailure(
    ex: Exception,
    block: (suspend () -> ResultPayload)? = null,
  ): ResultPayload? {
    // Without a call to repeat there is nothing to retry.
    if (block == null) return toErrorResult(ex)

    var result: ResultPayload? = null
    while (retryCount < restRetryPolicy.maxRetries && !retryAllowed) {
      // Used to add one retry only when retryAfterDelay did not already count this round. For
      // example, with max 3, an unexpired token leaves the count at 0, so a failed block raises it
      // to 1.
      val countBefore = retryCount
      retryAfterDelay(ex)
      try {
        result = block()
        retryAllowed = true
        retryCount = 0
      } catch (e: Exception) {
        // Check and rethrow CancellationException
        if (e is CancellationException) throw e
        retryAllowed = false
        if (retryCount == countBefore) retryCount++
        if (retryCount >= restRetryPolicy.maxRetries) throw e
      }
    }
    return if (!retryAllowed) toErrorResult(ex) else result
  }

  /**
   * Always disconnects the Faye client. A null error yields a DataResult(Unit) payload instead of
   * a Failure.
   */
  fun toErrorResult(error: Exception?): ErrorResult {
    sunCoFayeClient.disconnect()
    val errorResult = if (error != null) Failure(error) else DataResult(Unit)
    return ErrorResult(errorResult)
  }
}
