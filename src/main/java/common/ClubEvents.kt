package common

import events.AppEvent

/** Asks the clubs screen to open the baby club. */
object OpenBabyClubEvent : AppEvent

/** Asks the clubs screen to open the wine club. */
object OpenWineClubEvent : AppEvent
