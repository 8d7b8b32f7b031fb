package screens

import events.Event

/** Tells the open loyalty screens to close. */
class FinishScreen : Event()
