/*
 * A single shared instance with a fixed ApiError, thrown and matched by identity.
 */
package pt.bravitra.app.data.remote.exceptions.consents

import app.error.ApiError

import pt.bravitra.app.data.remote.exceptions.base.BaseException

object ConsentsInUserNotFoundException : BaseException(ApiError("ConsentsInUserNotFoundException"))
