package events

/** An event of a step of the sign-in, onboarding and phone flows, for its screen's flow handler. */
interface IntroEvent
