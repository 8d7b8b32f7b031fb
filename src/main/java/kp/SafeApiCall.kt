package kp

import kotlinx.coroutines.CancellationException
import yn.ApiResult

/** Runs [call]; what it throws (but a cancellation) comes back as an error result. */
suspend fun <T> safeApiCall(call: suspend () -> T): ApiResult<T> = try {
    ApiResult.Success(call())
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    ApiResult.Error(e)
}
