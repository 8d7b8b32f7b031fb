package app.singletons

/** A flow that a screen takes part in: the screen lists the flows it waits for and hears when one of them completes. */
interface InteractionSource
