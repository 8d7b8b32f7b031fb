/*
 * Open ApiBaseException subtype that adds nothing, left open for further subclassing.
 */
package pt.bravitra.app.data.remote.exceptions.base

import app.error.ApiError

open class GenericApiException(apiError: ApiError) : ApiBaseException(apiError)
