package app.notify

import pt.bravitra.app.data.remote.models.response.Consent
import pt.bravitra.app.data.remote.models.user.ConsentUserVersion

/**
 * Maps [ConsentUserVersion] to [Consent], leaving the remaining fields at their defaults.
 */
fun ConsentUserVersion.toConsent() = Consent(version, typeString)
