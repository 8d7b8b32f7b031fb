/*
 * Open BaseException subtype whose only constructor requires an ApiError.
 */
package pt.bravitra.app.data.remote.exceptions.base

import app.error.ApiError

open class ApiBaseException(apiError: ApiError) : BaseException(apiError)
