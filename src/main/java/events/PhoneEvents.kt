package events

/** The new phone number was accepted: on to its SMS validation. */
enum class CreatePhoneEvents : IntroEvent { NEXT }

/** The number to change is known: on to the PIN that confirms it is the user's. */
enum class UpdatePhoneEvents : IntroEvent { NEXT }
