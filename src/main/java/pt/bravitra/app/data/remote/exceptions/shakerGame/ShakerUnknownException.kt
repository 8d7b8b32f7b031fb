/*
 * ApiBaseException subtype carrying the given ApiError; callers tell cases apart by type.
 */
package pt.bravitra.app.data.remote.exceptions.shakerGame

import app.error.ApiError

import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

class ShakerUnknownException(apiError: ApiError) : ApiBaseException(apiError)
