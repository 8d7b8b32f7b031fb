package hn

import app.session.UserProfileRepository
import jn.EmailResult
import validators.EmailValidator

/** Checks the e-mail of the user's profile, as the server holds it. */
class EmailManager(private val userProfileRepository: UserProfileRepository) {
    suspend fun validate(): EmailResult {
        val email = userProfileRepository.getUserProfileSuspend().getOrNull()?.email.orEmpty()
        return if (EmailValidator.isValid(email)) EmailResult.Valid else EmailResult.Invalid
    }
}
