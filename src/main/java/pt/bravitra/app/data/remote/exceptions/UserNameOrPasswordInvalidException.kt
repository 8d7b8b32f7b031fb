package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

/**
 * Backend code 5007 on phone change: the phone number or password is wrong.
 */
class UserNameOrPasswordInvalidException(apiError: ApiError) : ApiBaseException(apiError)
