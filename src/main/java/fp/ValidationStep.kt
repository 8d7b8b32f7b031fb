package fp

/** A step of validating a phone number for sign-in. */
sealed interface ValidationStep

/** The phone number is entered and checked. */
data object PhoneStep : ValidationStep

/** The code sent by SMS to a new number is entered. */
data object CodeStep : ValidationStep

/** The terms and privacy consent are accepted. */
data object ConsentStep : ValidationStep
