package managers

import app.session.OAuthRepository

/** The session's tokens. */
typealias OAuthManager = OAuthRepository
