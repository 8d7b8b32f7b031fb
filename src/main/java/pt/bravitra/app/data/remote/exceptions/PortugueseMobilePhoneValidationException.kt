package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 1022: the number is not a valid Portuguese mobile phone.
 */
class PortugueseMobilePhoneValidationException(apiError: ApiError) : ApiBaseException(apiError)
