package ap

import events.IntroEvent

/** The user's e-mail is missing or not valid. */
object EmailErrorEvent : IntroEvent

/** The user's e-mail is verified. */
object EmailVerifiedEvent : IntroEvent

/** Cards were found for the user: on to their resume. */
object CalvaVoEvent : IntroEvent

/** No card was found for the user. */
object NoPrideRelEvent : IntroEvent

/** The events of the older PIN flows' steps. */
object IntroEvents {
    /** The flow's step is done: leave it. */
    data object Close : IntroEvent
}
