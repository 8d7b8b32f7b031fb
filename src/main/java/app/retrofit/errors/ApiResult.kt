package app.retrofit.errors

import pt.bravitra.app.data.remote.exceptions.base.BaseException

/**
 * The outcome of a call made through ApiService.safeApiCall: the body, or the exception the call
 * was mapped to.
 */
sealed class ApiResult<out T> {
    data class ApiResultSuccess<out T>(val data: T) : ApiResult<T>()

    data class ApiResultError(val exception: BaseException) : ApiResult<Nothing>()
}
