package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend codes 5000 and 5200 on loyalty card calls: the card does not exist.
 */
class CardNotFoundException(apiError: ApiError) : ApiBaseException(apiError)
