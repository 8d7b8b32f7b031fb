/*
 * BaseException subtype that needs both an ApiError and the underlying throwable as cause.
 */
package pt.bravitra.app.data.remote.exceptions.base

import app.error.ApiError

open class NetworkBaseException(
    apiError: ApiError,
    throwable: Throwable,
) : BaseException(apiError, throwable)
