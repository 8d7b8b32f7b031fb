/*
 * Turns suspend blocks into Results and back again.
 */
package core.result

import pt.bravitra.app.data.remote.exceptions.base.BaseException

/**
 * The block runs once, and only BaseException is caught as a Failure; any other throwable escapes
 * to the caller.
 */
@Suppress("TooGenericExceptionCaught")
suspend fun <T> runSuspendCatching(block: suspend () -> T): Result<T> =
    try {
        Result.Success(block())
    } catch (e: BaseException) {
        Result.Failure(e)
    }

/**
 * Gives back a Success value, or rethrows the stored error of a Failure.
 */
suspend fun <T> Result<T>.unwrapResult(): T {
    return when(this){
        is Result.Success -> this.value
        is Result.Failure -> throw error
    }
}

suspend fun <T> runSuspendCatchingAlt(block: suspend () -> T): Result<T> =
    try {
        Result.Success(block())
    } catch (e: BaseException) {
        Result.Failure(e)
    }

/**
 * Every Throwable the block throws, Exception or Error, ends up as a Failure, so this call itself
 * never throws.
 */
suspend fun <T> runSuspendCatchingAll(block: suspend () -> T): Result<T> =
    try {
        Result.Success(block())
    } catch (e: Exception) {
        Result.Failure(e)
    } catch (e: Error) {
        Result.Failure(e)
    } catch (e: Throwable) {
        Result.Failure(e)
    }
