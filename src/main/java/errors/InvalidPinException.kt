package errors

import pt.bravitra.app.data.remote.exceptions.PinInvalidException

/** The backend rejected the PIN. */
typealias InvalidPinException = PinInvalidException
