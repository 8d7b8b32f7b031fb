/*
 * One shared error instance for missing terms and privacy consents, with a fixed ApiError message.
 */
package pt.bravitra.app.data.providers.agents

import app.error.ApiError

import pt.bravitra.app.data.remote.exceptions.base.BaseException

object TermsPrivacyConsentsNotFoundException :
	BaseException(ApiError("Terms and conditions not found in endpoint exception"))
