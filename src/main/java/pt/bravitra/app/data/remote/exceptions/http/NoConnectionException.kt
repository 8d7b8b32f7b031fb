/*
 * Network failure subtype that keeps an ApiError plus the original throwable as its cause.
 */
package pt.bravitra.app.data.remote.exceptions.http

import app.error.ApiError

import pt.bravitra.app.data.remote.exceptions.base.NetworkBaseException

class NoConnectionException(
    apiError: ApiError,
    throwable: Throwable,
) : NetworkBaseException(apiError, throwable)
