package core.result

import pt.bravitra.app.data.remote.exceptions.base.BaseException

/**
 * Only BaseException becomes a Failure; any other exception or error propagates to the caller.
 */
@Suppress("TooGenericExceptionCaught")
suspend fun runSuspendCatching(block: suspend () -> Any?): Result =
    try {
        Result.Success(block())
    } catch (e: BaseException) {
        Result.Failure(e)
    }

suspend fun Result.unwrapResult(): Any? {
    return when(this){
        is Result.Success -> this.value
        is Result.Failure -> throw error
    }
}

suspend fun runSuspendCatchingAlt(block: suspend () -> Any?): Result =
    try {
        Result.Success(block())
    } catch (e: BaseException) {
        Result.Failure(e)
    }

/**
 * Every Throwable, including Errors and coroutine cancellation, becomes a Failure, so nothing
 * propagates.
 */
suspend fun runSuspendCatchingAll(block: suspend () -> Any?): Result =
    try {
        Result.Success(block())
    } catch (e: Exception) {
        Result.Failure(e)
    } catch (e: Error) {
        Result.Failure(e)
    } catch (e: Throwable) {
        Result.Failure(e)
    }
