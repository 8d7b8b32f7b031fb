package navigation

import events.Event

/** The app opens locked: the lock screen, in front of the link the app was opened with if any. */
class LinkEvent : Event()
