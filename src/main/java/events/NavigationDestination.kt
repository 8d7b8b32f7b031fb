package events

/**
 * Where a navigation event leads: a screen of the app that the activity receiving the event opens.
 */
interface NavigationDestination
