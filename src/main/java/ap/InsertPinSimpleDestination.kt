package ap

import events.NavigationDestination

/** The PIN screen that opens an app link once the PIN is right; the event's data is the link. */
object InsertPinSimpleDestination : NavigationDestination
