package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 5300: no card pair was found.
 */
class CardPairNotFoundException(apiError: ApiError) : ApiBaseException(apiError)
