package pt.bravitra.app.data.remote.exceptions.consents

import pt.bravitra.app.data.remote.exceptions.base.BaseException

/**
 * Shared singleton with no ApiError argument; match it by identity or type.
 */
object UserNotFoundException : BaseException()
