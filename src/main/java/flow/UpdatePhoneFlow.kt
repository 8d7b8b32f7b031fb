package flow

/** The steps of changing the phone number that a screen answers: its SMS validation, done. */
enum class UpdatePhoneFlow : AppFlow { SMS_VALIDATION }
