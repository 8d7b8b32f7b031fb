package events

/** The app's bus of screen events, under the name the older screens give it. */
typealias EventBus = eventbus.AppEventBus
