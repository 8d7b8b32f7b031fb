package managers

import app.session.WeltaNexRepository

/** The PIN's recovery by e-mail. */
typealias PinRecoveryManager = WeltaNexRepository
