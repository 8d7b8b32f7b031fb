package navigation

import ap.PinEvent
import events.NavigationDestination

/** Where a PIN screen's view model leads: the screen goes on by the [event]. */
enum class Destination(val event: PinEvent) : NavigationDestination {
    ONBOARDING(PinEvent.OnboardingFlow)
}
