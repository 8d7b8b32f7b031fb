package navigation

import events.Event

/** The app opens on its first tabs for a user who has not signed in: the walkthrough or the phone number. */
class TabEvent : Event()
