package events

/** Something that happened in the app, for the screen showing to act on. */
interface AppEvent
